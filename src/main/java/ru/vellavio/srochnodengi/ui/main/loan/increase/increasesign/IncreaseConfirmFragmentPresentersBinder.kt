/*
 * Connects the fragment's single presenter field to Moxy. getPresenterFields returns one entry for
 * the field named presenter, typed as a local presenter with no tag. New instances come from the
 * fragment's providePresenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IncreaseConfirmFragment$$PresentersBinder` : PresenterBinder<IncreaseConfirmFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IncreaseConfirmFragment>> {
        val list = mutableListOf<PresenterField<IncreaseConfirmFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner open class presenterBinder : PresenterField<IncreaseConfirmFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        IncreaseConfirmPresenter::class.java
    ) {
        override fun bind(target: IncreaseConfirmFragment, presenter: MvpPresenter<*>) {
            // Assigns the created instance back to the fragment; the cast holds because
            // providePresenter always returns an IncreaseConfirmPresenter.
            target.presenter = presenter as IncreaseConfirmPresenter
        }

        override fun providePresenter(delegated: IncreaseConfirmFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
