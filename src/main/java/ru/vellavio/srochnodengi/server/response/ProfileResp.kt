package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the profile response. A field missing from the JSON comes through as null.
 */
data class ProfileResp(
        @SerializedName("email")
        val email: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("phone")
        val phone: String?
)
