/*
 * Sits between the presenter and the attached views. Each call is wrapped in a command, recorded
 * by mViewCommands under that command's strategy, and then sent to every attached view. When no
 * view is attached, the method returns right after recording, so the command can be replayed to a
 * view that attaches later. afterApply runs only after a real delivery.
 */
package ru.vellavio.srochnodengi.ui.main.info

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `InfoTabView$$State` : MvpViewState<InfoTabView>(),
    InfoTabView {
  override fun closeKeyboard() {
    val closeKeyboardCommand = CloseKeyboardCommand()
    mViewCommands.beforeApply(closeKeyboardCommand)
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.closeKeyboard()
    }

    // afterApply lets the strategy keep or drop the command once it has been delivered.
    mViewCommands.afterApply(closeKeyboardCommand)
  }

  override fun showMessage(message: String, title: String) {
    val showMessageCommand = ShowMessageCommand(message, title)
    mViewCommands.beforeApply(showMessageCommand)
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.showMessage(message, title)
    }

    mViewCommands.afterApply(showMessageCommand)
  }

  override fun showProgress(flag: Boolean) {
    val showProgressCommand = ShowProgressCommand(flag)
    mViewCommands.beforeApply(showProgressCommand)
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.showProgress(flag)
    }

    mViewCommands.afterApply(showProgressCommand)
  }

  /**
   * Under SkipStrategy the command is not stored, so it is never replayed to a view that attaches
   * later.
   */
  inner class CloseKeyboardCommand : ViewCommand<InfoTabView>("closeKeyboard",
      SkipStrategy::class.java) {
    override fun apply(mvpView: InfoTabView) {
      mvpView.closeKeyboard()
    }
  }

  /**
   * Under OneExecutionStateStrategy the command is removed after one delivery, so a view that
   * attaches again does not show the same dialog a second time.
   */
  inner class ShowMessageCommand(val message: String, val title: String) : ViewCommand<InfoTabView>(
      "showMessage", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: InfoTabView) {
      mvpView.showMessage(message, title)
    }
  }

  /**
   * Under AddToEndStrategy every call is appended, so a view that attaches later gets each
   * progress change in order, for example true and then false.
   */
  inner class ShowProgressCommand(val flag: Boolean) : ViewCommand<InfoTabView>("showProgress",
      AddToEndStrategy::class.java) {
    override fun apply(mvpView: InfoTabView) {
      mvpView.showProgress(flag)
    }
  }
}
