/*
 * Gson body carrying a single email address under the key email.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class ReferenceRequest(
        @SerializedName("email") val email: String

)
