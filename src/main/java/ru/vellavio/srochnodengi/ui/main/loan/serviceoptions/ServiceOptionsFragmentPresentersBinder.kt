/*
 * Tells Moxy that ServiceOptionsFragment has one LOCAL presenter, in the field "presenter". Moxy
 * creates it through the fragment's providePresenter and assigns it back to that field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Сгенерированный класс, который служит для связывания презентера и вью на этапе компиляции
 */
class `ServiceOptionsFragment$$PresentersBinder` : PresenterBinder<ServiceOptionsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ServiceOptionsFragment>> {
        val presenters = mutableListOf<PresenterField<ServiceOptionsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ServiceOptionsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ServiceOptionsPresenter::class.java) {

        override fun bind(target: ServiceOptionsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because Moxy creates this presenter through providePresenter, which
            // always returns a ServiceOptionsPresenter.
            target.presenter = presenter as ServiceOptionsPresenter
        }

        /**
         * Goes through the fragment so the new presenter receives that fragment's router and
         * Param.
         */
        override fun providePresenter(delegated: ServiceOptionsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
