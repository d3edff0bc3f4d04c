/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields reports one
 * local-type field named "presenter". Its providePresenter hands creation to the fragment's own
 * factory method, and bind writes the resulting instance into the fragment's lateinit field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProlongationTermFragment$$PresentersBinder` : PresenterBinder<ProlongationTermFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProlongationTermFragment>> {
        val presenters = ArrayList<PresenterField<ProlongationTermFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<ProlongationTermFragment>("presenter", PresenterType.LOCAL, null, ProlongationTermPresenter::class.java) {

        override fun bind(target: ProlongationTermFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because this field is declared with ProlongationTermPresenter as
            // its presenter class.
            target.presenter = presenter as ProlongationTermPresenter
        }

        override fun providePresenter(delegated: ProlongationTermFragment): MvpPresenter<*> =
                delegated.providePresenter()
    }
}
