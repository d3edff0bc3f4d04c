/*
 * Banner data; Gson fills the email property from the JSON key "type", and the four text fields
 * are nullable, so missing keys leave them null.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class BannerResp(
    @SerializedName("type")
    val email: String,
    @SerializedName("text1") val text1: String?,
    @SerializedName("text2") val text2: String?,
    @SerializedName("text3") val text3: String?,
    @SerializedName("text4") val text4: String?
)
