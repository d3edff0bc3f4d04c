/*
 * Gson body sending a single integer under the key type.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName

data class StepDogovorReq(
        @SerializedName("type") val type: Int
)
