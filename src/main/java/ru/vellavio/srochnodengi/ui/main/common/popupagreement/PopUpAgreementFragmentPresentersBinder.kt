/*
 * Tells Moxy which fragment field gets the screen's presenter and how that presenter is created.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PopUpAgreementFragment$$PresentersBinder` : PresenterBinder<PopUpAgreementFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PopUpAgreementFragment>> {

        val presenters = ArrayList<PresenterField<PopUpAgreementFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }


    /**
     * Registers the field "presenter" as a LOCAL presenter with a null tag, meaning it belongs to
     * this fragment instance.
     */
    inner class presenterBinder : PresenterField<PopUpAgreementFragment>("presenter", PresenterType.LOCAL, null as String?, PopUpAgreementPresenter::class.java) {

        override fun bind(target: PopUpAgreementFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PopUpAgreementPresenter
        }

        /**
         * Hands presenter creation back to the fragment, so the router injected into it is passed
         * in.
         */
        override fun providePresenter(delegated: PopUpAgreementFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
