/*
 * Tells the MVP library that the fragment has one LOCAL presenter field named "presenter" with no
 * tag. The presenter is created through the fragment's providePresenter and written back to the
 * field in bind.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SuccessPaymentFragment$$PresentersBinder` : PresenterBinder<SuccessPaymentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SuccessPaymentFragment>> {
        val presenters = ArrayList<PresenterField<SuccessPaymentFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SuccessPaymentFragment>("presenter",
            PresenterType.LOCAL, null, SuccessPaymentPresenter::class.java) {
        override fun bind(target: SuccessPaymentFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes a presenter of any other type.
            target.presenter = presenter as SuccessPaymentPresenter
        }

        override fun providePresenter(delegated: SuccessPaymentFragment): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }

}
