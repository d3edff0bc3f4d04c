/*
 * Tells Moxy where CloudAgreementFragment keeps its presenter. There is one LOCAL presenter with
 * no tag. The fragment's providePresenter creates it, and bind writes it back into the fragment's
 * presenter field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CloudAgreementFragment$$PresentersBinder` : PresenterBinder<CloudAgreementFragment>() {

    override fun getPresenterFields(): List<PresenterField<CloudAgreementFragment>> {
        val presenterFields = ArrayList<PresenterField<CloudAgreementFragment>>()
        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<CloudAgreementFragment>(
        "presenter", PresenterType.LOCAL, null, CloudAgreementPresenter::class.java
    ) {
        override fun bind(target: CloudAgreementFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CloudAgreementPresenter
        }

        /**
         * Creation goes through the fragment so the presenter receives the fragment's injected
         * mainRouter. Because of that, the router must be injected before Moxy asks for the
         * presenter.
         */
        override fun providePresenter(delegated: CloudAgreementFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
