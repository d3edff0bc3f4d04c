/*
 * Tells the MVP library which field of ProlongPercentFragment holds a presenter and how to create
 * and assign it. The single entry names the presenter field as a local presenter with no tag, of
 * class ProlongPercentPresenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ProlongPercentFragment$$PresentersBinder` : PresenterBinder<ProlongPercentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ProlongPercentFragment>> {
        val presentersList = ArrayList<PresenterField<ProlongPercentFragment>>()
        presentersList.add(presenterBinder())
        return presentersList
    }

    inner class presenterBinder : PresenterField<ProlongPercentFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProlongPercentPresenter::class.java
    ) {
        /**
         * Creation goes through the fragment's own providePresenter, so the presenter receives the
         * LoanData from the arguments.
         */
        override fun providePresenter(delegated: ProlongPercentFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: ProlongPercentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProlongPercentPresenter
        }
    }
}
