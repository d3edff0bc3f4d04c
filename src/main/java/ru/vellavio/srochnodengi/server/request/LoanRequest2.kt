/*
 * Gson body for a loan request with a fractional amount and optional services, defaulting to null;
 * each nested Service pairs a service_id with one chosen Option of id and price.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class LoanRequest2(
        @SerializedName("days")
        val days: Int,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("card")
        val card: Int,
        @SerializedName("fin_protection_id")
        val finProtectionId: Int = 0,
        @SerializedName("service")
        val services: List<Service>? = null,
        @SerializedName("platform")
        val platform: Int = 2
)
{
    /**
     * Serialized under the JSON key "options", yet it holds a single Option object, not a list.
     */
    data class Service(
        @SerializedName("service_id")
        val id: Int,
        @SerializedName("options")
        val option: Option
    ) {

        data class Option(
                @SerializedName("id")
                val id: Int,
                @SerializedName("price")
                val price: Double
        )
    }
}
