/*
 * Connects EmptyLoanFragment's presenter field to the MVP library. getPresenterFields returns one
 * descriptor, the library asks it for a presenter through providePresenter, and bind stores that
 * instance in the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.emptyLoan

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EmptyLoanFragment$$PresentersBinder` : PresenterBinder<EmptyLoanFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EmptyLoanFragment>> {
        return ArrayList<PresenterField<EmptyLoanFragment>>().apply {
            add(presenterBinder())
        }
    }

    /**
     * Сгенерировано для ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanFragment.presenter<br>
     */
    inner class presenterBinder : PresenterField<EmptyLoanFragment>("presenter",
            PresenterType.LOCAL, null, EmptyLoanPresenter::class.java) {

        override fun bind(target: EmptyLoanFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this descriptor declares EmptyLoanPresenter, with LOCAL scope
            // and a null tag.
            target.presenter = presenter as EmptyLoanPresenter
        }

        override fun providePresenter(delegated: EmptyLoanFragment): MvpPresenter<*> {
            // Creation is delegated to the fragment's @ProvidePresenter method.
            return delegated.providePresenter()
        }
    }
}
