/*
 * Binds SuccessLoanFragment's one Moxy presenter field: getPresenterFields reports a single field
 * named "presenter" of type SuccessLoanPresenter, whose binder builds the instance through the
 * fragment's providePresenter and writes it back into the field.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SuccessLoanFragment$$PresentersBinder` : PresenterBinder<SuccessLoanFragment>() {
    override fun getPresenterFields(): List<PresenterField<SuccessLoanFragment>> {
        val list = ArrayList<PresenterField<SuccessLoanFragment>>()
        list.add(presenterBinder())
        return list
    }

    /**
     * LOCAL scopes the presenter to this fragment instead of sharing it globally.
     */
    inner class presenterBinder : PresenterField<SuccessLoanFragment>("presenter", PresenterType.LOCAL, null, SuccessLoanPresenter::class.java) {
        override fun bind(target: SuccessLoanFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SuccessLoanPresenter
        }
        override fun providePresenter(delegated: SuccessLoanFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
