/*
 * Handles the not-found screen's back action by exiting the router one step; that router comes
 * from the constructor, and init still runs component injection.
 */
package ru.vellavio.srochnodengi.ui.start.notfound

import com.arellomobile.mvp.InjectViewState

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.terrakok.cicerone.Router

@InjectViewState
class NotFoundPresenter(private val mainRouter: Router): BasePresenter<NotFoundView>(){

    init {
        App.appComponent.inject(this)
    }

    fun onBackPressed(){
        mainRouter.exit()
    }

}
