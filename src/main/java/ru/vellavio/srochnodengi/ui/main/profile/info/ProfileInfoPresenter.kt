/*
 * Loads the profile from MainInteractor each time a view attaches, maps it with ProfileInfoMapper
 * and pushes the result to the view state.
 */
package ru.vellavio.srochnodengi.ui.main.profile.info

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.MainInteractor
import ru.vellavio.srochnodengi.data.mapper.interfaces.ProfileInfoMapper
import ru.terrakok.cicerone.Router

@InjectViewState
class ProfileInfoPresenter(val mainRouter: Router) : BasePresenter<ProfileInfoTabView>() {

    @Inject
    lateinit var mainInteractor: MainInteractor
    @Inject
    lateinit var profileInfomapper: ProfileInfoMapper

    init {
        App.appComponent.inject(this)
    }

    /**
     * Every attach starts a new request, including a reattach after the fragment is recreated, so
     * the profile is fetched again each time.
     */
    override fun attachView(view: ProfileInfoTabView?) {
        super.attachView(view)
        getProfileInfo()
    }

    /**
     * bindProgress takes the profile source and a callback that forwards its flag to showProgress.
     * The mapped model goes to setProfileInfo, any error goes to checkError, and connect receives
     * the subscription.
     */
    private fun getProfileInfo() {
        val disposable =
                bindProgress(mainInteractor.getProfile()) { viewState.showProgress(it) }
                        .map{
                            profileInfomapper.mapFrom(it)
                        }
                        .subscribe({ viewState.setProfileInfo(it) }, { checkError(it) })
        connect(disposable)
    }
}
