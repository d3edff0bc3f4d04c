/*
 * Gson model of a service offer with its option id, percentage, insured sum and rejection text.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A plain class, not a data class, so equals compares references; days arrives as a string here.
 */
class ServiceNewResponse(
    @SerializedName("service_id")
    val serviceId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("dop_name")
    val dopName: String,
    @SerializedName("dop_procent")
    val dopProcent: Int,
    @SerializedName("options_id")
    val optionsId: Int,
    @SerializedName("sum_insured")
    val sumInsured: Double,
    @SerializedName("days")
    val days: String,
    @SerializedName("text_reject")
    val rejectionText: String
) : Serializable
