/*
 * Ask-screen view contract: BaseView plus a title and the sums with and without the service price.
 */
package ru.vellavio.srochnodengi.ui.main.loan.ask

import ru.vellavio.srochnodengi.common.BaseView

interface AskView: BaseView {
    fun showTittle(tittle: String)
    fun showIncludePrice(amount: Double, servicePrice: Double)

}
