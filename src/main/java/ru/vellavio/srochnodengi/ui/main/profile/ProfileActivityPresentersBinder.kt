/*
 * Links ProfileActivity's presenter field to Moxy. getPresenterFields returns a single entry
 * naming the "presenter" field as LOCAL with no tag. That entry's providePresenter asks the
 * activity to build the instance, and its bind writes the result back into the field.
 */
package ru.vellavio.srochnodengi.ui.main.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ProfileActivity$$PresentersBinder` : PresenterBinder<ProfileActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<ProfileActivity>> {
        val presenterFields = mutableListOf<PresenterField<ProfileActivity>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    open inner class presenterBinder() : PresenterField<ProfileActivity>("presenter", PresenterType.LOCAL, null, ProfilePresenter::class.java) {
        override fun bind(target: ProfileActivity?, presenter: MvpPresenter<*>?) {
            // The target is forced non-null, and a presenter of any other type fails the cast.
            target!!.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
