/*
 * Gson model pairing integer bounds min_value and max_value; both are var, so callers may reassign
 * them.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Prolongation(
    @SerializedName("min_value")
    var min_value: Int,
    @SerializedName("max_value")
    var max_value: Int
) : Serializable
