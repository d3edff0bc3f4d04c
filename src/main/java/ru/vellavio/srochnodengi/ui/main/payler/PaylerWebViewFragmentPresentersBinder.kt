/*
 * Describes the single presenter field of PaylerWebViewFragment to Moxy. bind stores a
 * PaylerWebViewPresenter in the fragment, and providePresenter asks the fragment to build one.
 */
package ru.vellavio.srochnodengi.ui.main.payler

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PaylerWebViewFragment$$PresentersBinder` : PresenterBinder<PaylerWebViewFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaylerWebViewFragment>> {
        // Capacity 1 matches the single field added below, and the list is returned as mutable.
        val presenterFields = ArrayList<PresenterField<PaylerWebViewFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<PaylerWebViewFragment>("presenter", PresenterType.LOCAL, null, PaylerWebViewPresenter::class.java) {
        override fun bind(target: PaylerWebViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaylerWebViewPresenter
        }

        override fun providePresenter(delegated: PaylerWebViewFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
