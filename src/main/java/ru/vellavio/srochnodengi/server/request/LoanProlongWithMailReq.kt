/*
 * Prolong request body: days plus a required non-null services list, with platform defaulting to
 * 2.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class LoanProlongWithMailReq(
    @SerializedName("days") val days: Int,
    @SerializedName("services") val services: List<Service>,
    @SerializedName("platform") val platform: Int = 2)
