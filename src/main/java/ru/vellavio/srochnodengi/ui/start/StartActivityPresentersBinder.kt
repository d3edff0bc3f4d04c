/*
 * Lets the MVP library find and fill StartActivity's presenter. It reports one field, named
 * "presenter" and typed LOCAL, which is created through provideStartPresenter and written back by
 * bind.
 */
package ru.vellavio.srochnodengi.ui.start

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `StartActivity$$PresentersBinder` : PresenterBinder<StartActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<StartActivity>> {
        val presenters = ArrayList<PresenterField<StartActivity>>()
        presenters.add(presenterBinder())
        return presenters
    }


    //region className: StartPresenter
    inner class presenterBinder : PresenterField<StartActivity>("presenter", PresenterType.LOCAL, null, StartPresenter::class.java) {
        override fun bind(target: StartActivity, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another class is passed.
            target.presenter = presenter as StartPresenter
        }

        override fun providePresenter(delegated: StartActivity): MvpPresenter<*> {
            return delegated.provideStartPresenter()
        }

    }
    //endregion StartPresenter
}
