/*
 * Connects BirthdayFragment's presenter field to the MVP library. getPresenterFields returns one
 * field descriptor, and the library asks that descriptor for a presenter through providePresenter.
 * It then passes the instance back through bind, which stores it in the fragment.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BirthdayFragment$$PresentersBinder` : PresenterBinder<BirthdayFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BirthdayFragment>> {
        return ArrayList<PresenterField<BirthdayFragment>>().apply {
            add(presenterBinder())
        }
    }

    /**
     * Сгенерировано для ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment.presenter<br>
     */
    inner class presenterBinder : PresenterField<BirthdayFragment>("presenter",
            PresenterType.LOCAL, null, BirthdayPresenter::class.java) {

        /**
         * The cast holds because this descriptor declares BirthdayPresenter as its class, with
         * LOCAL scope and a null tag.
         */
        override fun bind(target: BirthdayFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BirthdayPresenter
        }

        override fun providePresenter(delegated: BirthdayFragment): MvpPresenter<*> {
            // The library creates the presenter by calling the fragment's @ProvidePresenter
            // method.
            return delegated.providePresenter()
        }
    }
}
