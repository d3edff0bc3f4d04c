/*
 * Tells Moxy how MyServicesTabFragment gets its presenter. The one presenterBinder entry names the
 * presenter field as local with no tag. It creates instances through the fragment's
 * providePresenter, so the fragment's router is passed in, and casts the result into that field.
 */
package ru.vellavio.srochnodengi.ui.main.services

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MyServicesTabFragment$$PresentersBinder`: PresenterBinder<MyServicesTabFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<MyServicesTabFragment>>(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<MyServicesTabFragment>("presenter", PresenterType.LOCAL, null, MyServicesTabPresenter::class.java) {
        override fun bind(target: MyServicesTabFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MyServicesTabPresenter
        }

        override fun providePresenter(delegated: MyServicesTabFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
