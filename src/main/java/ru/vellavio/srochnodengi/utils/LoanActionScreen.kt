/*
 * Two loan actions, PROLONGATE and INCREASE, as a closed set of values.
 */
package ru.vellavio.srochnodengi.utils

enum class LoanActionScreen {
    PROLONGATE,
    INCREASE
}
