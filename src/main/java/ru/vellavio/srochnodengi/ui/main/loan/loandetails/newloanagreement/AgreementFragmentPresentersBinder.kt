/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single
 * descriptor with a local presenter and a null tag. Its providePresenter delegates to
 * AgreementFragment.providePresenter, and bind stores the result in the fragment's presenter
 * field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `AgreementFragment$$PresentersBinder` : PresenterBinder<AgreementFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AgreementFragment>> {

        val presenters = ArrayList<PresenterField<AgreementFragment>>()

        presenters.add(presenterBinder())

        return presenters

    }


    inner class presenterBinder : PresenterField<AgreementFragment>("presenter", PresenterType.LOCAL, null, AgreementPresenter::class.java) {

        override fun bind(target: AgreementFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns AgreementPresenter instances.
            target.presenter = presenter as AgreementPresenter
        }


        override fun providePresenter(delegated: AgreementFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }


    }

}
