/*
 * Installment kinds read from JSON. Each SerializedName maps its JSON string to its constant, and
 * value holds the same string for use in code.
 */
package ru.vellavio.srochnodengi.server.response

import com.google.gson.annotations.SerializedName

enum class InstallmentType(val value: String) {
    @SerializedName("pdl_dog")
    PDL_DOG("pdl_dog"),
    @SerializedName("pdl_prol")
    PDL_PROL("pdl_prol"),
    @SerializedName("pdl_part")
    PDL_PART("pdl_part"),
    @SerializedName("microinst_dog")
    MICROINST_DOG("microinst_dog"),
    @SerializedName("inst_dog")
    INST_DOG("inst_dog")
}
