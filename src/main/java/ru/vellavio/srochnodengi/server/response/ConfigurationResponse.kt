/*
 * Gson model of a configuration reply that carries two public id strings.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @SerializedName("public_id")
    val public_id: String,
    @SerializedName("sf_public_id")
    val sf_public_id: String

)
