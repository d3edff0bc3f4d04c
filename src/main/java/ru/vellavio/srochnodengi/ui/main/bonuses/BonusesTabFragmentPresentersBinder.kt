/*
 * Connects BonusesTabFragment's presenter field to Moxy. It exposes one LOCAL presenter field with
 * no tag. That field gets new presenters from the fragment's providePresenter and assigns the
 * created instance back to the fragment's presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BonusesTabFragment$$PresentersBinder` :
    PresenterBinder<BonusesTabFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BonusesTabFragment>> {
        val presenters =
            mutableListOf<PresenterField<BonusesTabFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<BonusesTabFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            BonusesTabPresenter::class.java
        ) {
        /**
         * Here the presenter parameter is non-null, so Kotlin rejects a null argument before the
         * cast runs.
         */
        override fun bind(
            target: BonusesTabFragment,
            presenter: MvpPresenter<*>
        ) {
            // Throws ClassCastException if the instance is not a BonusesTabPresenter.
            target.presenter = presenter as BonusesTabPresenter
        }

        override fun providePresenter(delegated: BonusesTabFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
