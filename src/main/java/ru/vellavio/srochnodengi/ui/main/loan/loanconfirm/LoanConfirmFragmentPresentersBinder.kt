/*
 * Links LoanConfirmFragment's presenter field to the MVP library. getPresenterFields reports one
 * LOCAL, untagged LoanConfirmPresenter field. The library gets the instance from the fragment's
 * providePresenter and then writes it back through bind.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LoanConfirmFragment$$PresentersBinder` : PresenterBinder<LoanConfirmFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<LoanConfirmFragment>> {
        var presenters: MutableList<PresenterField<LoanConfirmFragment>> = mutableListOf()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<LoanConfirmFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LoanConfirmPresenter::class.java
    ) {
        override fun bind(target: LoanConfirmFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing back the instance that providePresenter
            // created.
            target.presenter = presenter as LoanConfirmPresenter
        }

        override fun providePresenter(delegated: LoanConfirmFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
