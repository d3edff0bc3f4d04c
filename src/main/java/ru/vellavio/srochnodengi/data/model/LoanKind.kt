/*
 * Mutable data holders for two kinds of loan request, a new loan and an increase, under one sealed
 * parent.
 */
package ru.vellavio.srochnodengi.data.model

import org.joda.time.DateTime
import ru.vellavio.srochnodengi.utils.LoanActionScreen

/**
 * Sealed, so a when over LoanKind needs only these two branches to be exhaustive.
 */
sealed class LoanKind {

    data class LoanModelNew(
        var summ: Double,
        var day: Int,
        var percent: Double,
        var date: DateTime,
        var cardId: Int,
        var isProtectionSuccessful: Boolean = false, //успешно ли была произведена защита
        var birthdayActionIsAvailavle: Boolean = false,
        var isServicePriceIncluded: Boolean = false
    ) : LoanKind()

    data class LoanModelIncrease(
        var card: Int,
        var day: Int,
        var summ: Double,
        var countDay: Int,
        var nextScreen: LoanActionScreen,
        var isServicePriceIncluded: Boolean = false
    ) : LoanKind()
}
