/*
 * Supplies the generated view state for the prolongation term presenter, so view commands pass
 * through a replayable state.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ProlongationTermPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProlongationTermView$$State`()
}
