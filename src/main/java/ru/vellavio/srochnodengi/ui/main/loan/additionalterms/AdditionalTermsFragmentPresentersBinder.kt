/*
 * Binds AdditionalTermsFragment's single presenter field for Moxy. getPresenterFields returns one
 * PresenterField for "presenter", which is LOCAL and has no tag. To create the presenter it calls
 * the fragment's @ProvidePresenter method, and bind casts the result and assigns it to the
 * fragment's presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdditionalTermsFragment$$PresentersBinder` : PresenterBinder<AdditionalTermsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AdditionalTermsFragment>> {
        val presenterFieldList: MutableList<PresenterField<AdditionalTermsFragment>> = ArrayList()
        presenterFieldList.add(presenterBinder())

        return presenterFieldList
    }

    inner class presenterBinder : PresenterField<AdditionalTermsFragment>("presenter", PresenterType.LOCAL, null, AdditionalTermsPresenter::class.java) {
        override fun bind(target: AdditionalTermsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdditionalTermsPresenter
        }

        override fun providePresenter(delegated: AdditionalTermsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
