/*
 * Gson model of a numeric range with a minimum and a maximum, both stored as doubles.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so it can be passed by Java serialization.
 */
data class Increase(
        @SerializedName("min_value")
        val min_value: Double,
        @SerializedName("max_value")
        val max_value: Double
):Serializable
