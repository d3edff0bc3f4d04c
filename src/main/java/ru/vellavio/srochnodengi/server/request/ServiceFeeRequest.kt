/*
 * Gson body holding one nullable amount under the key amount.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

class ServiceFeeRequest(
        @SerializedName("amount") val amount: Double?
)
