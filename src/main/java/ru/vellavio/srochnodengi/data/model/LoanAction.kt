/*
 * Mutable holder of loan action parameters; defaults are zero days, card -1 and INCREASE.
 */
package ru.vellavio.srochnodengi.data.model

import ru.vellavio.srochnodengi.utils.LoanActionScreen

class LoanAction(
    var days: Int = 0,
    var countDay: Int = 0,
    var cardId: Int = -1,
    var action: LoanActionScreen = LoanActionScreen.INCREASE
)
