/*
 * Request body pairing a phone string with a code string as JSON.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class TokenRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String
)
