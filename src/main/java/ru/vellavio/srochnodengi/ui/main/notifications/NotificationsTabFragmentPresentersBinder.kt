/*
 * Tells Moxy how to fill NotificationsTabFragment's presenter field. It declares one local field
 * named "presenter" of type NotificationsTabPresenter, with no tag. Creating the presenter is left
 * to the fragment's providePresenter. bind stores the resulting instance back into the field.
 */
package ru.vellavio.srochnodengi.ui.main.notifications

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class NotificationsTabFragmentPresentersBinder : PresenterBinder<NotificationsTabFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NotificationsTabFragment>> {
        val presenterFields = ArrayList<PresenterField<NotificationsTabFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<NotificationsTabFragment>("presenter", PresenterType.LOCAL, null, NotificationsTabPresenter::class.java) {

        override fun bind(`object`: NotificationsTabFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other type.
            `object`.presenter = presenter as NotificationsTabPresenter
        }

        override fun providePresenter(`object`: NotificationsTabFragment): MvpPresenter<*> =
                `object`.providePresenter()
    }

}
