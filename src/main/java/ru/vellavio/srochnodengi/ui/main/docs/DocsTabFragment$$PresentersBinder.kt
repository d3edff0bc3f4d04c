/*
 * Tells the MVP library how to create DocsTabFragment's single presenter and hand it over.
 * getPresenterFields returns one field that describes the presenter property as a local presenter
 * of type DocsTabPresenter. providePresenter asks the fragment to build the presenter, and bind
 * stores the result back into the fragment's presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.docs

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DocsTabFragment$$PresentersBinder` : PresenterBinder<DocsTabFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<DocsTabFragment>>().apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<DocsTabFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            DocsTabPresenter::class.java) {
        override fun bind(target: DocsTabFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DocsTabPresenter
        }

        override fun providePresenter(delegated: DocsTabFragment): DocsTabPresenter? =
                delegated.providePresenter()
    }
}
