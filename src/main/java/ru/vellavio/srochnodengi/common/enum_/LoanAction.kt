/*
 * Four plain constants with no values attached; their ordinals follow declaration order.
 */
package ru.vellavio.srochnodengi.common.enum_

enum class LoanAction {
        PAYMENT, PROLONGATION, INCREASE, FIRST_ONE
}
