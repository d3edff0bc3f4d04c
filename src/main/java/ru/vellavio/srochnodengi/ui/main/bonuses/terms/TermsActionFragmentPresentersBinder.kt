/*
 * Tells the presenter library how to fill TermsActionFragment's presenter field: one LOCAL entry
 * with no tag. Its instance comes from the fragment's providePresenter and is cast back to
 * TermsActionPresenter when bound.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TermsActionFragment$$PresentersBinder` : PresenterBinder<TermsActionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<TermsActionFragment>> {
        val list = ArrayList<PresenterField<TermsActionFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder() : PresenterField<TermsActionFragment>("presenter", PresenterType.LOCAL, null, TermsActionPresenter::class.java) {
        override fun bind(target: TermsActionFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter passed in is of any other type.
            target.presenter = presenter as TermsActionPresenter
        }

        override fun providePresenter(delegated: TermsActionFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
