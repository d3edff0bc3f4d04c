/*
 * Contract for the main screen: which loan fragment the tabs host, a return to the start screen,
 * and a loan status banner.
 */
package ru.vellavio.srochnodengi.ui.main

import ru.vellavio.srochnodengi.common.BaseView

interface MainView : BaseView {

    enum class LoanFragmentType {
        NEW_LOAN, LOAN_INFO, EMPTY_LOAN
    }

    fun initTabs(info: LoanFragmentType, initialTab: MainActivity.InitialTab)

    fun openStartActivity()

    fun showBanner(statusText: String, status: String, date: String, rate: String)

}
