/*
 * Runs the card verification screen by listening to the loan manager's camera-capture and
 * choose-action streams from first attach, keeping the chosen image file and two readiness flags,
 * and uploading that file through the cards interactor. The camera stream and savePickedImage both
 * write pickedImageFile, which sendCardVerification reads, so one of them must run first or the
 * upload does nothing. View calls go through viewState, which here is a CardVerifyView$$State.
 */
package ru.vellavio.srochnodengi.ui.main.cards.cardverify

import android.content.Context
import android.net.Uri

import com.arellomobile.mvp.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.utils.PathUtil
import ru.terrakok.cicerone.Router

@InjectViewState
class CardVerifyPresenter constructor(private val mainRouter: Router,
                                      private val serviceManager: LoanManager,
                                      private val cardsInteractor: CardsInteractor)
    : BasePresenter<CardVerifyView>() {

    /**
     * Both subscriptions are created in onFirstViewAttach and disposed in onDestroy, so they last
     * for the presenter's whole life rather than for one view attach.
     */
    var cameraCapturedImageDisp: Disposable? = null
    var actionImageChooseDisp: Disposable? = null
    var isPhotoLoaded: Boolean = false
    var isAgreeBoxChecked: Boolean = false
    var pickedImageFile: File? = null

    init {
        App.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Because observeOn comes before doOnNext, the file is stored and shown on the main
        // thread, while subscribeOn puts the subscription on the io scheduler.
        cameraCapturedImageDisp = serviceManager.cameraCapturedImage
                .doOnSubscribe({
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext { file ->
                    pickedImageFile = file
                    viewState.setCapturedImage(file)
                }
                .subscribe()

        // 0 means the user chose to pick an image
        actionImageChooseDisp = serviceManager.actionChoose.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext { integer -> if (integer!=null && integer == 0) viewState.sendIntent() }
                .subscribe()
    }


    fun photoLoaded(imageValid: Boolean) {
        isPhotoLoaded = imageValid
        // The flag passed is true only when both the photo flag and the box flag are true. For
        // example, photoLoaded(true) with the box unchecked sends false, and a later
        // agreeBoxChecked(true) sends true.
        viewState.setNextBtnInability(isAgreeBoxChecked && isPhotoLoaded)
    }

    fun agreeBoxChecked(isChecked: Boolean) {
        isAgreeBoxChecked = isChecked
        viewState.setNextBtnInability(isAgreeBoxChecked && isPhotoLoaded)
    }

    fun policyCLicked(){

    }

    fun publicOfferClicked(){

    }

    fun takePhoto() {
        mainRouter.navigateTo(Screens.ACTION_TAKE_PHOTO.name)
    }

    fun savePickedImage(uri: Uri, context: Context) {
        val path = PathUtil.getPath(context, uri)
        // A gallery pick and a camera capture write the same field, so whichever comes last is
        // sent. A path that cannot be resolved leaves no image to send.
        pickedImageFile = path?.let { File(it) }
    }

    fun sendCardVerification(cardId: Long) {
        // With no picked file the call returns without a request, progress or message, and
        // isPhotoLoaded and isAgreeBoxChecked are not checked here.
        val file = pickedImageFile ?: return
        cardsInteractor.verifyCard(cardId, file)
                .bindProgress { viewState.showProgress(it) }
                .subscribe({
                    viewState.showSuccessVerificationDialog()
                }, {
                    // Failures go to the base presenter's checkError, and the subscription is held
                    // in the shared disposables collection.
                    checkError(it)
                    it.printStackTrace()
                }).addTo(disposables)
    }

    override fun onDestroy() {
        cameraCapturedImageDisp?.dispose()
        actionImageChooseDisp?.dispose()
        super.onDestroy()
    }

    fun cardVerified(){
        cardsInteractor.cardVerified.onNext(true)
    }

}
