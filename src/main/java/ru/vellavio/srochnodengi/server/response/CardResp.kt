/*
 * Card record: a numeric id, plus first six digits, last four digits, holder and due date, each
 * kept as a string.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class CardResp(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_six")
    val first_six: String,
    @SerializedName("last_four")
    val last_four: String,
    @SerializedName("holder")
    val holder: String,
    @SerializedName("due_date")
    val due_date: String
)
