/*
 * Gson model holding one string bound to the JSON key code.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class CodeResponse (
        @SerializedName("code") val code: String)
