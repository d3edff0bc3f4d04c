/*
 * Connects CardVerifyFragment to the MVP library. getPresenterFields describes a single presenter
 * field: the library creates the presenter through the fragment's providePresenter and then writes
 * it back into the fragment's presenter field.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CardVerifyFragment$$PresentersBinder` : PresenterBinder<CardVerifyFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CardVerifyFragment>> {
        val presenters = mutableListOf<PresenterField<CardVerifyFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Describes the field named "presenter" with LOCAL type, a null tag and the
     * CardVerifyPresenter class.
     */
    inner class presenterBinder :
        PresenterField<CardVerifyFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CardVerifyPresenter::class.java
        ) {
        override fun bind(target: CardVerifyFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if any other presenter type is passed in.
            target.presenter = presenter as CardVerifyPresenter
        }

        override fun providePresenter(delegated: CardVerifyFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
