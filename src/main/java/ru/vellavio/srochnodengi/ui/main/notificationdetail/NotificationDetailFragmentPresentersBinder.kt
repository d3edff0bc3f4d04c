/*
 * Tells Moxy how to create and assign the fragment's presenter. It registers a single field named
 * presenter, of LOCAL type and with no tag.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NotificationDetailFragment$$PresentersBinder` : PresenterBinder<NotificationDetailFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<NotificationDetailFragment>>(presenterBinder())

    inner class presenterBinder : PresenterField<NotificationDetailFragment>("presenter",   PresenterType.LOCAL, null, NotificationDetailPresenter::class.java) {

                // Casts the created presenter back to NotificationDetailPresenter and stores it in
                // the fragment's presenter field.
                override fun bind(target: NotificationDetailFragment, presenter: MvpPresenter<*>) {
                    target.presenter = presenter as NotificationDetailPresenter
                }

                // Creation goes through the fragment's providePresenter, so the presenter receives
                // the router and the Param.
                override fun providePresenter(delegated: NotificationDetailFragment) = delegated.providePresenter()
            }
}
