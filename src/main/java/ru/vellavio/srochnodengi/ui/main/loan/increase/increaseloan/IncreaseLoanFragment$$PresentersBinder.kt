/*
 * Tells Moxy how to build and assign the fragment's single presenter. It declares one LOCAL field
 * named presenter, created through the fragment's providePresenter and written back into
 * IncreaseLoanFragment.presenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IncreaseLoanFragment$$PresentersBinder` : PresenterBinder<IncreaseLoanFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IncreaseLoanFragment>> {
        val presenters = arrayListOf<PresenterField<IncreaseLoanFragment>>()

        val field0 = presenterBinder()

        presenters.add(field0)
        return presenters
    }

    inner class presenterBinder : PresenterField<IncreaseLoanFragment>("presenter", PresenterType.LOCAL, null, IncreaseLoanPresenter::class.java) {


        override fun bind(delegated: IncreaseLoanFragment, presenter: MvpPresenter<*>) {
            // The cast matches the IncreaseLoanPresenter class given to the field, which is what
            // providePresenter returns.
            delegated.presenter = presenter as IncreaseLoanPresenter
        }

        override fun providePresenter(delegated: IncreaseLoanFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
