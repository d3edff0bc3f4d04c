/*
 * Gson model of an entry with id, name and priority; description and pct are nullable, so the JSON
 * may omit them.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProtectionResp(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name : String,
    @SerializedName("priority") val priority: Int,
    @SerializedName("description") val description: Description?,
    @SerializedName("pct") val pct: Double?

) : Serializable{

    /**
     * Parsed from the "description" object; risk is a JSON array of strings.
     */
    data class Description(
        @SerializedName("days")
        val days: Int,
        @SerializedName("risk")
        val risk: List<String>,
        @SerializedName("sum")
        val sum: Int
    ) : Serializable

}
