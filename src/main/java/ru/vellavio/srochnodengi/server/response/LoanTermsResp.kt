/*
 * Parses loan terms into a top-level default flag plus an optional list of documents, each with
 * its own required and default flags.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoanTermsResp(
        @SerializedName("default") val `default`: Boolean,
        @SerializedName("documents") val documents: List<AdditionalResp>?
): Serializable {
    /**
     * Both classes implement Serializable, so the document list can be serialized together with
     * its parent.
     */
    data class AdditionalResp(
            @SerializedName("id") val id: Long,
            @SerializedName("title") val title: String,
            @SerializedName("url") val url: String?,
            @SerializedName("param") val param: String?,
            @SerializedName("required") val isRequired: Boolean,
            @SerializedName("default") val default: Boolean
    ): Serializable
}
