/*
 * Gson model holding the single token string from a JSON reply; not Serializable.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class TokenResponse(
        @SerializedName("token")
        val token: String
)
