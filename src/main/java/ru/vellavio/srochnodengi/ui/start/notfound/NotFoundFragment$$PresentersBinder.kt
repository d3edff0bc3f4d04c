/*
 * Tells the Moxy MVP library how to create NotFoundFragment's presenter and attach it.
 * getPresenterFields returns one field descriptor. The library calls providePresenter to get a
 * NotFoundPresenter from the fragment, then calls bind to store it in the fragment's presenter
 * property.
 */
package ru.vellavio.srochnodengi.ui.start.notfound

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NotFoundFragment$$PresentersBinder` : PresenterBinder<NotFoundFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NotFoundFragment>> {
        val presenterFields = mutableListOf<PresenterField<NotFoundFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the property named presenter, registered as LOCAL with a null tag and
     * NotFoundPresenter as its class.
     */
    inner class presenterBinder : PresenterField<NotFoundFragment>("presenter",PresenterType.LOCAL,null,NotFoundPresenter::class.java) {

        override fun bind(target: NotFoundFragment?, presenter: MvpPresenter<*>?) {
            // The cast assumes the object handed in is the one providePresenter below returned.
            target!!.presenter = presenter as NotFoundPresenter
        }

        override fun providePresenter(delegated: NotFoundFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }

    }

}
