/*
 * Generic Gson model for one page of a cursor-paginated list of T.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

/**
 * next and previous are nullable strings. results is an empty list when the model is built in code
 * without it.
 */
data class CursorPaginationResp<T>(
        @SerializedName("results")
        var results: List<T> = emptyList(),
        @SerializedName("next")
        val next: String?,
        @SerializedName("previous")
        val previous: String?
)
