/*
 * Tells Moxy that ActionLoanFragment holds one presenter, in the field "presenter". Moxy obtains
 * it through the fragment's own providePresenter and writes it back through bind.
 */
package ru.vellavio.srochnodengi.ui.main.loan.actionloan

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActionLoanFragment$$PresentersBinder` : PresenterBinder<ActionLoanFragment>() {

    /**
     * LOCAL type with a null tag means the presenter belongs to this fragment instance and is not
     * shared between screens.
     */
    inner class presenterBinder : PresenterField<ActionLoanFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ActionLoanPresenter::class.java
    ) {


        override fun bind(target: ActionLoanFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ActionLoanPresenter
        }

        override fun providePresenter(delegated: ActionLoanFragment): MvpPresenter<*> {

            return delegated.providePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<ActionLoanFragment>> {
        val fields = ArrayList<PresenterField<ActionLoanFragment>>()
        fields.add(presenterBinder())
        return fields
    }

}
