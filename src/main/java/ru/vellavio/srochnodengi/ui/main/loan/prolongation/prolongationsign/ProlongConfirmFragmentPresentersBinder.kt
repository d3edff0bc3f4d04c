/*
 * Lets Moxy fill ProlongConfirmFragment's presenter field. getPresenterFields returns a single
 * descriptor; Moxy creates the instance through providePresenter, which calls the fragment's own
 * factory, and then bind assigns that instance to the field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProlongConfirmFragment$$PresentersBinder` : PresenterBinder<ProlongConfirmFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProlongConfirmFragment>> {
        val presenterFields = ArrayList<PresenterField<ProlongConfirmFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Tagged "presenter", LOCAL, for ProlongConfirmPresenter.
     */
    inner class presenterBinder : PresenterField<ProlongConfirmFragment>("presenter", PresenterType.LOCAL, null, ProlongConfirmPresenter::class.java) {
        /**
         * The cast fails if Moxy passes a presenter of another type.
         */
        override fun bind(target: ProlongConfirmFragment, presenter: MvpPresenter<*>) {
            target
                    .presenter = presenter as ProlongConfirmPresenter
        }

        override fun providePresenter(delegated: ProlongConfirmFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
