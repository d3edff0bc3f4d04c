/*
 * Tells Moxy how to build and inject AskFragment's presenter. It declares a single LOCAL field
 * named presenter, creates it through the fragment's providePresenter and assigns it back onto the
 * fragment by cast.
 */
package ru.vellavio.srochnodengi.ui.main.loan.ask

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `AskFragment$$PresentersBinder` : PresenterBinder<AskFragment>() {

    /**
     * LOCAL ties the presenter to this fragment's delegate, and the null tag leaves the tag to the
     * library default.
     */
    inner class presenterBinder : PresenterField<AskFragment>("presenter", PresenterType.LOCAL, null, AskPresenter::class.java) {
        override fun bind(target: AskFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares AskPresenter::class.java as the presenter
            // class.
            target.presenter = presenter as AskPresenter
        }

        override fun providePresenter(delegated: AskFragment) = delegated.providePresenter()

    }

    override fun getPresenterFields(): List<PresenterField<AskFragment>> {
        val list = ArrayList<PresenterField<AskFragment>>()
        list.add(presenterBinder())
        return list
    }
}
