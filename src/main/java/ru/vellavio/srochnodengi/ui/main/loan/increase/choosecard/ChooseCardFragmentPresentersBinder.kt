/*
 * Moxy binder for ChooseCardFragment's one presenter field. The field is LOCAL with a null tag,
 * and bind casts the presenter and stores it in the field. Creation goes through the fragment's
 * providePresenter, so the injected router is used.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChooseCardFragment$$PresentersBinder` : PresenterBinder<ChooseCardFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChooseCardFragment>> {
        val presenters = mutableListOf<PresenterField<ChooseCardFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * LOCAL ties the presenter to this fragment instance instead of sharing it.
     */
    inner class presenterBinder : PresenterField<ChooseCardFragment>("presenter", PresenterType.LOCAL, null, ChooseCardPresenter::class.java) {
        override fun bind(target: ChooseCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChooseCardPresenter
        }

        override fun providePresenter(delegated: ChooseCardFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
