/*
 * Contract with a single no-argument callback, changeLoan, for implementers to handle.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan

interface ChangeLoanListener {
    fun changeLoan()
}
