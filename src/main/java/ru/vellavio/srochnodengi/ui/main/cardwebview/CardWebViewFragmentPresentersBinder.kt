/*
 * Connects CardWebViewFragment's presenter field to the MVP library. It declares one field named
 * "presenter" of type CardWebViewPresenter, gets the instance from the fragment's
 * providePresenter, and writes it back into that field.
 */
package ru.vellavio.srochnodengi.ui.main.cardwebview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CardWebViewFragment$$PresentersBinder` : PresenterBinder<CardWebViewFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CardWebViewFragment>> {
        val presenterFields = ArrayList<PresenterField<CardWebViewFragment>>(1)
       presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * LOCAL with a null tag ties the presenter to this fragment instance instead of sharing it.
     */
    inner class presenterBinder : PresenterField<CardWebViewFragment>("presenter", PresenterType.LOCAL, null, CardWebViewPresenter::class.java) {
        override fun bind(target: CardWebViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CardWebViewPresenter
        }

        override fun providePresenter(delegated: CardWebViewFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
