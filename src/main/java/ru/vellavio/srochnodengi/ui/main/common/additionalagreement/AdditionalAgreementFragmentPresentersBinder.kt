/*
 * Lets Moxy create and attach AdditionalAgreementFragment's presenter. It lists a single presenter
 * field, builds the presenter through the fragment's providePresenter, and writes it back into the
 * presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.common.additionalagreement

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdditionalAgreementFragment$$PresentersBinder` : PresenterBinder<AdditionalAgreementFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AdditionalAgreementFragment>> {
        val list: MutableList<PresenterField<AdditionalAgreementFragment>> = ArrayList()
        list.add(presenterBinder())
        return list
    }

    /**
     * The LOCAL type with a null tag ties the presenter to this fragment's delegate instead of
     * sharing it.
     */
    inner class presenterBinder : PresenterField<AdditionalAgreementFragment>("presenter", PresenterType.LOCAL, null, AdditionalAgreementPresenter::class.java) {
        override fun bind(target: AdditionalAgreementFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdditionalAgreementPresenter
        }

        override fun providePresenter(delegated: AdditionalAgreementFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
