/*
 * Serializable description of a chosen loan action; only the card field can be reassigned after
 * creation.
 */
package ru.vellavio.srochnodengi.data.model

import java.io.Serializable
import ru.vellavio.srochnodengi.utils.LoanActionScreen

data class LoanActionModel(
    var card: Int,
    val day: Int,
    val summ: Double,
    val countDay: Int,
    val protectionId: Int = 0,
    val nextScreen: LoanActionScreen
): Serializable
