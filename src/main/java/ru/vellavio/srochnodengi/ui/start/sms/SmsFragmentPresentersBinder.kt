/*
 * Tells the presenter framework how to fill SmsFragment's one presenter field. It is registered as
 * a LOCAL presenter with no tag, creation is delegated to the fragment's providePresenter, and
 * bind casts the instance and assigns it to the fragment's presenter property.
 */
package ru.vellavio.srochnodengi.ui.start.sms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class SmsFragmentPresentersBinder : PresenterBinder<SmsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SmsFragment>> {
        val presenterFields = ArrayList<PresenterField<SmsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<SmsFragment>("presenter", PresenterType.LOCAL, null, SmsPresenter::class.java) {
        override fun bind(target: SmsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the framework passes back the SmsPresenter this field created; any
            // other type throws ClassCastException.
            target.presenter = presenter as SmsPresenter
        }

        override fun providePresenter(delegated: SmsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
