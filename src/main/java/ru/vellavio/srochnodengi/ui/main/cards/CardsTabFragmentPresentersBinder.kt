/*
 * Connects CardsTabFragment's presenter property to the Moxy presenter framework.
 * getPresenterFields returns a single field descriptor. That descriptor builds the presenter
 * through the fragment's providePresenter and writes it back with bind.
 */
package ru.vellavio.srochnodengi.ui.main.cards

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class CardsTabFragmentPresentersBinder : PresenterBinder<CardsTabFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CardsTabFragment>> {
        val presenterFields = mutableListOf<PresenterField<CardsTabFragment>>()
         presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<CardsTabFragment>("presenter", PresenterType.LOCAL, null, CardsTabPresenter::class.java) {
        override fun bind(target: CardsTabFragment, presenter: MvpPresenter<*>) {
            // Any presenter other than a CardsTabPresenter fails this cast with a
            // ClassCastException.
            target.presenter = presenter as CardsTabPresenter
        }

        override fun providePresenter(delegated: CardsTabFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
