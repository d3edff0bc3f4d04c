/*
 * Tells Moxy how to fill NewCardFragment's presenter field. getPresenterFields returns a list with
 * one field description. That description's providePresenter asks the fragment for a new
 * NewCardPresenter, and its bind casts the presenter it is handed and stores it in the fragment's
 * lateinit field.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewCardFragment$$PresentersBinder` : PresenterBinder<NewCardFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewCardFragment>> {
        val presenterFields = ArrayList<PresenterField<NewCardFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<NewCardFragment>("presenter", PresenterType.LOCAL, null, NewCardPresenter::class.java) {
        override fun bind(target: NewCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewCardPresenter
        }

        override fun providePresenter(delegated: NewCardFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
