/*
 * Connects SelectCardFragment's presenter field to the MVP library: one local presenter field
 * named "presenter" of type SelectCardPresenter, created through the fragment's providePresenter
 * and assigned back through bind.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `SelectCardFragment$$PresentersBinder` : PresenterBinder<SelectCardFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SelectCardFragment>> {
        val presenters = ArrayList<PresenterField<SelectCardFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
            PresenterField<SelectCardFragment>("presenter", PresenterType.LOCAL, null, SelectCardPresenter::class.java) {
        override fun bind(target: SelectCardFragment?, presenter: MvpPresenter<*>?) {
            // The target must be non-null, and the presenter must be a SelectCardPresenter or the
            // cast throws.
            target!!.presenter = presenter as SelectCardPresenter
        }

        override fun providePresenter(delegated: SelectCardFragment?): MvpPresenter<*> {
            // Creation is delegated to the fragment so that the presenter receives its router and
            // Param.
            return delegated!!.providePresenter()
        }
    }
}
