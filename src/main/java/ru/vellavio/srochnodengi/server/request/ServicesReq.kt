/*
 * Gson body giving amount, days and LoanType. Because the defaulted platform comes before type,
 * callers must either pass type by name or supply platform positionally.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName
import ru.vellavio.srochnodengi.common.enum_.LoanType

class ServicesReq(
        @SerializedName("amount")   val amount: Double,
        @SerializedName("days")     val days: Int,
        @SerializedName("platform") val platform: Int = 2,
        @SerializedName("type")     val type: LoanType
)
