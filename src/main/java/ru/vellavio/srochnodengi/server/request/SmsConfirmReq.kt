/*
 * Gson body holding only the LoanType, serialized under the key type.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName
import ru.vellavio.srochnodengi.common.enum_.LoanType

data class SmsConfirmReq(
        @SerializedName("type") val type: LoanType
)
