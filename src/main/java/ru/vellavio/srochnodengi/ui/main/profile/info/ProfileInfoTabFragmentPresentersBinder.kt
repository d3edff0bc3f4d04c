/*
 * Tells Moxy which field of ProfileInfoTabFragment holds a presenter and how to obtain one. The
 * list has a single entry: field presenter, of LOCAL type with a null tag.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProfileInfoTabFragment$$PresentersBinder` : PresenterBinder<ProfileInfoTabFragment>(){
    override fun getPresenterFields(): List<PresenterField<ProfileInfoTabFragment>> {
        val binders = ArrayList<PresenterField<ProfileInfoTabFragment>>()
        binders.add(presenterBinder())
        return binders
    }

    inner class presenterBinder : PresenterField<ProfileInfoTabFragment>("presenter",PresenterType.LOCAL,null,ProfileInfoPresenter::class.java){
        override fun bind(target: ProfileInfoTabFragment, presenter: MvpPresenter<*>) {
            target.presenter= presenter as ProfileInfoPresenter
        }

        override fun providePresenter(delegated: ProfileInfoTabFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
