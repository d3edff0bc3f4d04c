/*
 * Routes the two photo-source choices of the take-photo screen through the Cicerone router.
 */
package ru.vellavio.srochnodengi.ui.main.actiontakephoto

import com.arellomobile.mvp.InjectViewState
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.terrakok.cicerone.Router

@InjectViewState
class ActionTakePhotoPresenter(val mainRouter: Router, private val serviceManager: LoanManager) : BasePresenter<ActionTakePhotoView>() {

    init {
        App.appComponent.inject(this)
    }

    fun takePhotoByCamera() {
        // Exiting first closes this choice screen, so going back from the camera screen does not
        // return here.
        mainRouter.exit()
        mainRouter.navigateTo(Screens.CAMERA_X.name)
    }

    fun takePhotoFromGallery() {
        // The gallery path does not navigate: it emits 0 on actionChoose for its subscribers to
        // handle, then closes the screen.
        serviceManager.actionChoose.onNext(0)
        mainRouter.exit()
    }
}
