/*
 * Gson body carrying a single confirmation code under the JSON key code.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class LoanConfirmRequest(
    @SerializedName("code") val code: String
)
