/*
 * Each constant carries its wire string twice: in value for code to read, and in SerializedName
 * for Gson.
 */
package ru.vellavio.srochnodengi.common.enum_

import com.google.gson.annotations.SerializedName

enum class LoanType constructor(val value: String) {

    @SerializedName("new_loan")
    NEW_LOAN("new_loan"),

    @SerializedName("new_prol")
    PROLONGATION("new_prol"),

    @SerializedName("new_part")
    ADD_SUM("new_part")

}
