/*
 * Connects the fragment's presenter field to its presenter. getPresenterFields returns one
 * PresenterField describing the field "presenter": local type, no tag, class PaymentLoanPresenter.
 * That field's providePresenter delegates creation to the fragment. bind writes the resulting
 * instance back into the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PaymentLoanFragment$$PresentersBinder` : PresenterBinder<PaymentLoanFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaymentLoanFragment>> {
        val result = mutableListOf<PresenterField<PaymentLoanFragment>>()
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<PaymentLoanFragment>("presenter", PresenterType.LOCAL, null, PaymentLoanPresenter::class.java) {

        override fun bind(target: PaymentLoanFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as PaymentLoanPresenter
        }

        override fun providePresenter(delegated: PaymentLoanFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
