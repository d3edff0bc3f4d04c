/*
 * Connects Moxy to the fragment's presenter field. It declares one LOCAL presenter field named
 * "presenter" of type NewLoanTabPresenter. It creates the presenter through the fragment's
 * providePresenter and assigns the instance back into the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewLoanTabFragment$$PresentersBinder` : PresenterBinder<NewLoanTabFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewLoanTabFragment>> {
        val presenterFields: MutableList<PresenterField<NewLoanTabFragment>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<NewLoanTabFragment>(
            "presenter", PresenterType.LOCAL, null, NewLoanTabPresenter::class.java
    ) {

        override fun bind(target: NewLoanTabFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type declared in the constructor above.
            target.presenter = presenter as NewLoanTabPresenter
        }

        override fun providePresenter(delegated: NewLoanTabFragment?): MvpPresenter<*> {
            // Creation goes through the fragment so that the injected Router reaches the
            // presenter; a null fragment throws here.
            return delegated!!.providePresenter()
        }
    }
}
