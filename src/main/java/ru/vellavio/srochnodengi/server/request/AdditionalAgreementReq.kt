/*
 * Gson request body whose additionals list is serialized under the JSON key documents, each entry
 * an id with an agreement flag.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class AdditionalAgreementReq(
        @SerializedName("documents") val additionals: List<Additional>
) {
    data class Additional(
            @SerializedName("id") val id: Long,
            @SerializedName("agreement") val agreement: Boolean
    )
}
