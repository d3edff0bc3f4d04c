/*
 * Loan increase request body like the mail variant, except that card is an Int and services
 * default to an empty list rather than null.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class LoanIncreaseWithNoMailReq(
    @SerializedName("days") val days: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("card") val card: Int,
    @SerializedName("services") val services: List<Service>? = listOf(),
    @SerializedName("platform") val platform: Int = 2) {

    /**
     * Each service sends its id as service_id and a single Option object under the plural key
     * options.
     */
    data class Service(
        @SerializedName("service_id") val id: Int,
        @SerializedName("options") val option: Option
    ) {

        data class Option(
            @SerializedName("id") val id: Int,
            @SerializedName("price") val price: Double
        )
    }
}
