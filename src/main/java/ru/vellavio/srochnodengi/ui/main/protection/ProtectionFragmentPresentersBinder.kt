/*
 * Lets the MVP library find the fragment's single presenter field. It creates that presenter
 * through the fragment's providePresenter and writes it back into the field. getPresenterFields
 * returns one descriptor, named "presenter", which is LOCAL and has a null tag.
 */
package ru.vellavio.srochnodengi.ui.main.protection

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProtectionFragment$$PresentersBinder`: PresenterBinder<ProtectionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProtectionFragment>> {
        val list = mutableListOf<PresenterField<ProtectionFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder: PresenterField<ProtectionFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        ProtectionPresenter::class.java
    ) {
        override fun bind(target: ProtectionFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes any presenter other than a
            // ProtectionPresenter.
            target.presenter = presenter as ProtectionPresenter
        }

        override fun providePresenter(delegated: ProtectionFragment): MvpPresenter<*> {
            // Hands creation to the fragment, so the presenter receives the list taken from its
            // arguments.
            return delegated.providePresenter()
        }

    }
}
