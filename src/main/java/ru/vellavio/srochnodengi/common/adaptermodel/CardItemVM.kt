/*
 * Holds one stored payment card, with Gson mapping each JSON key onto a constructor field through
 * field-level SerializedName. It implements both marker interfaces, so it fits either card list,
 * and Serializable lets it be passed whole. Only prime, select, position, confirmation and
 * isInstallmentAvailable can change after creation.
 */
package ru.vellavio.srochnodengi.common.adaptermodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CardItemVM(

        @field:SerializedName("id") val id: Int,
        @field:SerializedName("created") val created: String,
        @field:SerializedName("modified") val modified: String,
        @field:SerializedName("prime") var prime: Boolean,
        @field:SerializedName("first_six") val first_six: String,
        @field:SerializedName("last_four") val last_four: String,
        @field:SerializedName("holder") val holder: String,
        @field:SerializedName("due_date") val due_date: String,
        @field:SerializedName("select") var select: Boolean = false,
        @field:SerializedName("position") var position: Int,
        @field:SerializedName("confirmation") var confirmation: String,
        @field:SerializedName("available_installment") var isInstallmentAvailable: Boolean
) : CardBaseVM, SelectCardBaseVM, Serializable {

    /**
     * Masks the middle digits: first_six "123456" and last_four "7890" give "123456••••••7890".
     */
    fun getNumber(): String {
        return first_six + "••••••" + last_four
    }

}
