/*
 * Supplies the MVP library with the one presenter of ServiceConfirmFragment. Its field asks the
 * fragment to build the presenter through providePresenter and then writes it back into the
 * fragment's presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ServiceConfirmFragment$$PresentersBinder` : PresenterBinder<ServiceConfirmFragment>() {

    override fun getPresenterFields(): List<PresenterField<ServiceConfirmFragment>> {
        val presenters = ArrayList<PresenterField<ServiceConfirmFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ServiceConfirmFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ServiceConfirmPresenter::class.java
    ) {
        override fun bind(fragment: ServiceConfirmFragment, presenter: MvpPresenter<*>) {
            // The cast holds only while the presenter passed in is the ServiceConfirmPresenter
            // that the field declares and providePresenter builds.
            fragment.presenter = presenter as ServiceConfirmPresenter
        }

        override fun providePresenter(delegated: ServiceConfirmFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
