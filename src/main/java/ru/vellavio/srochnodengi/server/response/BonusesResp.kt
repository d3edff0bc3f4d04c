/*
 * Bonus data in which every field is nullable, so an absent key leaves null; only bonus_balance is
 * renamed (to bonusBalance), and the other keys keep their names.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class BonusesResp(
        @SerializedName("attracted")
        val attracted: Int?,
        @SerializedName("bonus_balance")
        val bonusBalance: Double?,
        @SerializedName("friends")
        val friends: String?,
        @SerializedName("payout")
        val payout: String?,
        @SerializedName("share")
        val share: String?
)
