/*
 * Gson model of a document list with a count and its parsed result entries.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

data class DocsResponse(
        @SerializedName("count")
        val count: Int,
        @SerializedName("results")
        val results: List<Result>
)
