/*
 * Gson model of a discount in which both the type code and the interest discount may be null.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so it can be held inside other serializable models.
 */
data class Discounts(
        @SerializedName("discount_type")
        val discountType: Int?,
        @SerializedName("maturity_interest_discount")
        val maturityInterestDiscount: Double?
):Serializable
