/*
 * Tells Moxy that CodeFragment has one presenter field, named presenter, of LOCAL type with no
 * tag. Moxy creates that presenter through the fragment's providePresenter and stores it with
 * bind, whose cast expects a CodePresenter.
 */
package ru.vellavio.srochnodengi.ui.main.info.code

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CodeFragment$$PresentersBinder` : PresenterBinder<CodeFragment>() {

    override fun getPresenterFields(): List<PresenterField<CodeFragment>> {

        val presenterBinders = ArrayList<PresenterField<CodeFragment>>()
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    inner class presenterBinder : PresenterField<CodeFragment>("presenter", PresenterType.LOCAL, null, CodePresenter::class.java) {

        override fun bind(target: CodeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CodePresenter
        }

        override fun providePresenter(delegated: CodeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
