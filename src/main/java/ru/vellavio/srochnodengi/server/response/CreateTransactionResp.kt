/*
 * Gson model of the reply to creating a transaction. It holds a secure key, a secure URL, an
 * integer transaction id, a term URL and a secured flag.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so it can be passed by Java serialization.
 */
data class CreateTransactionResp(
        @SerializedName("secure_key")
        val secureKey: String,
        @SerializedName("secure_url")
        val secureUrl: String,
        @SerializedName("cp_transaction_id")
        val cpTransactionId: Int,
        @SerializedName("term_url")
        val termUrl: String,
        @SerializedName("secured")
        val secured: Boolean
) : Serializable
