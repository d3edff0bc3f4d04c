/*
 * Gson body for prolonging a loan by days; services default to empty and platform to 2.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class LoanProlongWithNoMailReq(

    @SerializedName("days")
    val days: Int,
    @SerializedName("services")
    val services: List<Service> = listOf(),
    @SerializedName("platform")
    val platform: Int = 2
)
