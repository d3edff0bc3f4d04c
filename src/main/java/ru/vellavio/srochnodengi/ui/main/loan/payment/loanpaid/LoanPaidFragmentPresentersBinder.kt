/*
 * Tells the MVP library how to fill LoanPaidFragment's presenter field. A single PresenterField
 * entry describes the field, and the library asks that entry to create a presenter and then to
 * assign it to the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LoanPaidFragment$$PresentersBinder` : PresenterBinder<LoanPaidFragment>() {

    override fun getPresenterFields(): List<PresenterField<LoanPaidFragment>> {
        val presenterFields = ArrayList<PresenterField<LoanPaidFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the field named presenter as a LOCAL presenter of class LoanPaidPresenter with no
     * tag.
     */
    inner class presenterBinder : PresenterField<LoanPaidFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LoanPaidPresenter::class.java
    ) {
        override fun bind(target: LoanPaidFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as LoanPaidPresenter
        }

        override fun providePresenter(delegated: LoanPaidFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
