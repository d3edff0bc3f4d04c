/*
 * Links AuthorizationFragment's presenter field to Moxy. It reports a single presenter field; for
 * that field, Moxy asks the fragment to build a presenter and then writes the instance back into
 * the fragment.
 */
package ru.vellavio.srochnodengi.ui.start.authorization

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AuthorizationFragment$$PresentersBinder` : PresenterBinder<AuthorizationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AuthorizationFragment>> {
        val presenters = mutableListOf<PresenterField<AuthorizationFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
    /**
     * Targets the field named presenter, with LOCAL type so the instance is scoped to this
     * fragment's delegate, no tag, and the AuthorizationPresenter class.
     */
    inner class presenterBinder: PresenterField<AuthorizationFragment>("presenter", PresenterType.LOCAL, null, AuthorizationPresenter::class.java) {
        override fun bind(target: AuthorizationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthorizationPresenter
        }

        /**
         * Delegates to the fragment so that its injected router reaches the presenter constructor.
         */
        override fun providePresenter(delegated: AuthorizationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
