/*
 * Supplies BirthdayPresenter's view state; each call returns a new BirthdayView$$State for the
 * presenter to use.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BirthdayPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BirthdayView$$State`()
    }
}
