/*
 * Tells the MVP library how to fill MainActivity's presenter field: one local field named
 * presenter, created by the activity's providePresenter and written back into the activity by
 * bind.
 */
package ru.vellavio.srochnodengi.ui.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class MainActivityPresentersBinder: PresenterBinder<MainActivity>() {
    class presenterBinder: PresenterField<MainActivity>("presenter", PresenterType.LOCAL, null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // Casts back to the MainPresenter type that providePresenter creates.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> {
        val rawresult = ArrayList<PresenterField<MainActivity>>()
        rawresult.add(MainActivityPresentersBinder.presenterBinder())
        return rawresult
    }
}
