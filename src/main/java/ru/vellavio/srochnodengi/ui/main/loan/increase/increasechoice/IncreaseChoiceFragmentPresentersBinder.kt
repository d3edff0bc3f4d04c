/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one descriptor for
 * "presenter", a LOCAL presenter with no tag. Its providePresenter delegates to the fragment's
 * @ProvidePresenter method, and bind casts the created instance and assigns it to the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `IncreaseChoiceFragment$$PresentersBinder` : PresenterBinder<IncreaseChoiceFragment>() {

    override fun getPresenterFields(): List<PresenterField<IncreaseChoiceFragment>> {
        val presenterFields = java.util.ArrayList<PresenterField<IncreaseChoiceFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<IncreaseChoiceFragment>(
            "presenter", PresenterType.LOCAL, null, IncreaseChoicePresenter::class.java) {

        override fun bind(target: IncreaseChoiceFragment, presenter: MvpPresenter<*>) {
            // The cast throws a ClassCastException if Moxy hands over a presenter of any other
            // type.
            target.presenter = presenter as IncreaseChoicePresenter
        }

        override fun providePresenter(delegated: IncreaseChoiceFragment): MvpPresenter<*> = delegated.providePresenter()
    }

}
