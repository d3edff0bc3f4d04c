/*
 * Presenter for TermsActionView that fills its injected fields from the application component as
 * soon as it is constructed. Its only action, exit, passes navigation back to the Cicerone router
 * it was given.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms

import android.app.Application

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.terrakok.cicerone.Router

@InjectViewState
class TermsActionPresenter(private val router: Router) : BasePresenter<TermsActionView>() {

    @Inject
    lateinit var app: Application

    @Inject
    lateinit var interactorSharedPreference: SharedPreferenceInteractor

    init {
        // Both lateinit fields stay unset until this call, and reading one earlier throws
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    fun exit(){
        router.exit()
    }
}
