/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns a single descriptor.
 * Its providePresenter asks the fragment's own factory for a new instance, and its bind writes the
 * resulting presenter back into the fragment. LOCAL type with a null tag ties the presenter to
 * this fragment instance.
 */
package ru.vellavio.srochnodengi.ui.main.actiontakephoto

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActionTakePhotoFragment$$PresentersBinder` : PresenterBinder<ActionTakePhotoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActionTakePhotoFragment>> {
        val presenters = mutableListOf<PresenterField<ActionTakePhotoFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ActionTakePhotoFragment>("presenter", PresenterType.LOCAL, null,
                                                                        ActionTakePhotoPresenter::class.java) {
        override fun bind(target: ActionTakePhotoFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a null or a different presenter type arrives.
            target.presenter = presenter as ActionTakePhotoPresenter
        }

        override fun providePresenter(delegated: ActionTakePhotoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
