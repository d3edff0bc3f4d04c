/*
 * Gson body sending one phone number under the key phone.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class SmsCodeRequest(
        @SerializedName("phone") val phone: String

)
