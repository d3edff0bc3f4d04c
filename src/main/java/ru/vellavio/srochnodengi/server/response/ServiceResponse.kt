/*
 * Gson model of a service with a buy-button label and an options list, each option priced with its
 * own days and descriptions.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * buttonName is read from the JSON key button_buy.
 */
data class ServiceResponse(
        @SerializedName("service_id") val serviceId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("priority") val priority: Int,
        @SerializedName("button_buy") val buttonName: String,
        @SerializedName("options") val options: List<Option>
) : Serializable {
    /**
     * One element of the options array; price parses as Double and days as Int.
     */
    data class Option(
            @SerializedName("id") val id: Int,
            @SerializedName("name") val name: String,
            @SerializedName("description") val description: String,
            @SerializedName("description_long") val descriptionLong: String,
            @SerializedName("priority") val priority: Int,
            @SerializedName("price") val price: Double,
            @SerializedName("days") val days: Int
    ) : Serializable
}
