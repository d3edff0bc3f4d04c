/*
 * Tells Moxy about the fragment's single presenter field. It declares the field as LOCAL with a
 * null id. The presenter is created by calling the fragment's providePresenter, and the result is
 * stored back into the fragment's presenter property.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ReferenceFragment$$PresentersBinder` : PresenterBinder<ReferenceFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ReferenceFragment>> {
        val fields = mutableListOf<PresenterField<ReferenceFragment>>()
        fields += presenterBinder()
        return fields
    }

    inner class presenterBinder : PresenterField<ReferenceFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ReferencePresenter::class.java) {

        override fun bind(target: ReferenceFragment?, presenter: MvpPresenter<*>?) {
            // Throws if target is null. The cast throws if a presenter of another type is passed.
            target!!.presenter = presenter as ReferencePresenter
        }

        override fun providePresenter(delegated: ReferenceFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
