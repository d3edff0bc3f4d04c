/*
 * Describes a service by its name and priority, with a list of options that each carry a price and
 * an end date, all parsed from JSON by Gson.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MyServiceResp(
        @SerializedName("service_id") val serviceId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("priority") val priority: Int,
        @SerializedName("options") val options: List<Option>
): Serializable {
    /**
     * The end date is kept as a raw string, and no date parsing happens here.
     */
    data class Option(
            @SerializedName("id") val id: Int,
            @SerializedName("name") val name: String,
            @SerializedName("description") val description: String,
            @SerializedName("priority") val priority: Int,
            @SerializedName("price") val price: Double,
            @SerializedName("end_date") val endDate: String
    ): Serializable
}
