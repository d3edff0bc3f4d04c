/*
 * Tells Moxy which presenter field SplashActivity has and how to fill it. getPresenterFields
 * returns a single entry that asks the activity for a new presenter and writes it into its
 * presenter field.
 */
package ru.vellavio.srochnodengi.ui.splash

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<SplashActivity>> {
        val list = mutableListOf<PresenterField<SplashActivity>>()
        list.add(presenterBinder())
        return list
    }

    /**
     * LOCAL with a null tag ties the presenter to this activity's delegate instead of a shared
     * tag.
     */
    inner class presenterBinder : PresenterField<SplashActivity>("presenter", PresenterType.LOCAL, null, SplashPresenter::class.java) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because providePresenter always returns a SplashPresenter.
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> {
            return delegated.provideSplashPresenter()
        }
    }
}
