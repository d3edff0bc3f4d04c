/*
 * Lets Moxy find and build the presenter of TransactionWebViewFragment. getPresenterFields returns
 * one entry. That entry's bind writes the presenter into the fragment's presenter field, and its
 * providePresenter calls the fragment's own providePresenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Tells Moxy which field receives the presenter and how that presenter is built.
 */
class `TransactionWebViewFragment$$PresentersBinder` : PresenterBinder<TransactionWebViewFragment>() {

    override fun getPresenterFields(): List<PresenterField<TransactionWebViewFragment>> {
        val presenterFields = ArrayList<PresenterField<TransactionWebViewFragment>>()
        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * LOCAL ties the presenter to this fragment instance instead of sharing it globally.
     */
    inner class presenterBinder : PresenterField<TransactionWebViewFragment>(
        "presenter", PresenterType.LOCAL, null, TransactionWebViewPresenter::class.java
    ) {
        override fun bind(target: TransactionWebViewFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws if Moxy passes a presenter of any other class.
            target.presenter = presenter as TransactionWebViewPresenter
        }

        override fun providePresenter(delegated: TransactionWebViewFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
