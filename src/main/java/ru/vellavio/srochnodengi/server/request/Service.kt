/*
 * Gson body pairing a service_id with one nested Option, sent under the key options.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class Service(
        @SerializedName("service_id")val id: Int,
        @SerializedName("options") val option: Option
)
