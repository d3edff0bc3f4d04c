/*
 * Stands between the cards presenter and its attached views by wrapping each CardsTabView call in
 * a command object. Each command goes to the command queue first and then runs on every attached
 * view. The command's strategy decides whether it is kept for replay when a view attaches later.
 * As a result, list and progress updates survive view recreation, while a message is delivered
 * only once.
 */
package ru.vellavio.srochnodengi.ui.main.cards

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM
import ru.vellavio.srochnodengi.server.response.CardResp

class `CardsTabView$$State`: MvpViewState<CardsTabView>(),CardsTabView {


    override fun initRv(cards: List<CardBaseVM>, contract_id: Int?) {
        val command = InitRvCommand(cards, contract_id)
        // beforeApply runs even when no view is attached, so the queue can hold the command, as
        // its strategy allows, for a view that attaches later.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
        } else {
            for (view in mViews) {
                view.initRv(cards, contract_id)
            }
            // afterApply runs only once views have actually received the call. For a one-execution
            // command, this is where it leaves the queue.
            mViewCommands.afterApply(command)
        }
    }


    override fun showProgress(flag: Boolean) {
        val command = ShowProgressCommand(flag)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
        } else {
            for (view in mViews) {
                view.showProgress(flag)
            }
            mViewCommands.afterApply(command)
        }
    }
    override fun initRv2(cards: List<CardResp>) {
        val command = InitRv2Command(cards)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
        } else {
            for (view in mViews) {
                view.initRv2(cards)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
        } else {
            for (view in mViews) {
                view.closeKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: String, title: String) {
        val command = ShowMessageCommand(message, title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
        } else {
            for (view in mViews) {
                view.showMessage(message, title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view that attaches later replays each initRv in
     * order and ends on the latest list.
     */
    inner class InitRvCommand(val cards: List<CardBaseVM>, val contract_id: Int?): ViewCommand<CardsTabView>("initRv", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsTabView) {
            mvpView.initRv(cards, contract_id)
        }
    }

    /**
     * Also appended on every call, so a reattached view replays showProgress(true) and then
     * showProgress(false), ending hidden if both were sent.
     */
    inner class ShowProgressCommand(val flag: Boolean): ViewCommand<CardsTabView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsTabView) {
            mvpView.showProgress(flag)
        }
    }
    inner class InitRv2Command(val cards: List<CardResp>): ViewCommand<CardsTabView>("initRv2", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CardsTabView) {
            mvpView.initRv2(cards)
        }
    }

    /**
     * SkipStrategy keeps nothing, so a keyboard close sent while no view is attached is lost.
     */
    inner class CloseKeyboardCommand: ViewCommand<CardsTabView>("closeKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: CardsTabView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Kept until it has been delivered once, so a message sent with no view attached appears on
     * the next attach and is not replayed after that.
     */
    inner class ShowMessageCommand(val message: String, val title: String): ViewCommand<CardsTabView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardsTabView) {
            mvpView.showMessage(message, title)
        }
    }
}
