/*
 * Tells Moxy how to fill InputCardFragment.presenter. getPresenterFields returns one LOCAL field
 * with a null tag; its providePresenter delegates to the fragment's own providePresenter, and its
 * bind stores the result in the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Tells Moxy which field receives the presenter and how that presenter is built.
 */
class `InputCardFragment$$PresentersBinder` : PresenterBinder<InputCardFragment>() {

    override fun getPresenterFields(): List<PresenterField<InputCardFragment>> {
        val presenterFields = ArrayList<PresenterField<InputCardFragment>>()
        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<InputCardFragment>(
        "presenter", PresenterType.LOCAL, null, InputCardPresenter::class.java
    ) {
        override fun bind(target: InputCardFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter passed in is not an InputCardPresenter.
            target.presenter = presenter as InputCardPresenter
        }

        override fun providePresenter(delegated: InputCardFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
