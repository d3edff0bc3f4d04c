/*
 * Tells Moxy how to create and assign LoanInfoFragment's single presenter. It lists one field,
 * gets the presenter from the fragment's providePresenter and writes it back into the fragment's
 * presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LoanInfoFragment$$PresentersBinder` : PresenterBinder<LoanInfoFragment>() {

    override fun getPresenterFields(): List<PresenterField<LoanInfoFragment>> {
        val presenters = mutableListOf<PresenterField<LoanInfoFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL with a null tag ties the presenter to this fragment's own delegate, so it is not
     * shared.
     */
    inner class presenterBinder : PresenterField<LoanInfoFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            LoanInfoPresenter::class.java) {

        override fun bind(target: LoanInfoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LoanInfoPresenter
        }

        override fun providePresenter(delegated: LoanInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
