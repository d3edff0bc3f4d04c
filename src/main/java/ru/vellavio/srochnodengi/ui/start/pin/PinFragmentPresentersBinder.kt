/*
 * Connects PinFragment to its presenter for the Moxy MVP library. It exposes a single presenter
 * field named "presenter" with LOCAL type and no tag. When a presenter is needed, it is built
 * through the fragment's providePresenter, and bind casts the result and stores it in the
 * fragment's presenter property.
 */
package ru.vellavio.srochnodengi.ui.start.pin

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code
class `PinFragment$$PresentersBinder` : PresenterBinder<PinFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PinFragment>> {
        val presenterFields = mutableListOf<PresenterField<PinFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<PinFragment>("presenter", PresenterType.LOCAL, null, PinPresenter::class.java) {
        override fun bind(target: PinFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a PinPresenter.
            target.presenter = presenter as PinPresenter
        }

        override fun providePresenter(delegated: PinFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
