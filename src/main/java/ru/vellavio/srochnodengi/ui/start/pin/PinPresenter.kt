/*
 * Drives PIN entry for three screen types chosen by pinModel.type: creating a PIN, confirming it,
 * and checking it on login. plusNum and deleteNum build up the digits in pinCode, and each change
 * reports the new length through viewState.updateDot. At four digits the screen type picks the
 * next step. Create opens a confirm screen that carries the typed code. Confirm compares against
 * that carried code and saves it to preferences. Input compares against the stored PIN.
 */
package ru.vellavio.srochnodengi.ui.start.pin

import android.app.Application

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment.PinModel
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment.TypePinScreen
import ru.terrakok.cicerone.Router

@InjectViewState
class PinPresenter(var pinModel: PinModel) : BasePresenter<PinView>() {

    @Inject lateinit var app: Application
    @Inject lateinit var interactor: AuthorizationInteractor
    @Inject lateinit var interactorSharedPreference: SharedPreferenceInteractor
    @Inject lateinit var mainRouter: Router

    /**
     * Digits typed so far, from zero to four characters; it is held only in this presenter.
     */
    private var pinCode: String = ""

    init {
        App.appComponent.inject(this)
    }

    /**
     * Example: with pinCode "123", plusNum("4") makes it "1234", shows four dots and runs the
     * check for the type. A later call at length four skips the append but runs the check again.
     */
    fun plusNum(num: String) {
        if (pinCode.length< 4){
            pinCode += num
            viewState.updateDot(pinCode.length)
        }
        if (pinCode.length == 4){
            when(pinModel.type) {
                TypePinScreen.CREATE_PIN -> openConfirmPinScreen()
                TypePinScreen.CONFIRM_PIN -> confirmPin()
                TypePinScreen.INPUT_PIN -> checkPin()
            }
        }
    }

    /**
     * Проверка введенного пинкода (на создание)
     */
    private fun confirmPin() {
        // The expected code is the one carried in the PinModel from the create screen. On a match,
        // skipPin is cleared, the PIN saved and savePin set before the main screen opens.
        if (pinCode == pinModel.pincode) {
            interactorSharedPreference.skipPin = false
            interactorSharedPreference.pin = pinCode
            interactorSharedPreference.savePin = true
            openMainScreen()
        } else{
            val message = app.getString(R.string.pin_confirm_error)
            val title = app.getString(R.string.pin_confirm_error_title)
            viewState.showConfirmErrorMessage(message,title)
            // pinCode stays at four digits after an error, so further digits are ignored until
            // clearPin empties it.
            viewState.setPincodeError(true)
        }
    }

    /**
     * проверка введенного пинкода (на вход)
     */
    private fun checkPin() {
        // Compares against the PIN stored in preferences by an earlier confirm.
        if (pinCode == interactorSharedPreference.pin) {
            openMainScreen()
        }else{
            val message = app.getString(R.string.pin_input_error)
            val title = app.getString(R.string.error)
            viewState.showMessage(message, title)
            viewState.setPincodeError(true)
        }
    }

    /**
     * Удаляем последнюю цифру
     */
    fun deleteNum(){
        if (pinCode.isNotEmpty()) {
            try {
                // Drops the last character, e.g. "123" becomes "12" and two dots are shown.
                pinCode = pinCode.substring(0, pinCode.length - 1)
                viewState.updateDot(pinCode.length)
            }catch (e: Exception){
                e.printStackTrace()
                pinCode = ""
                viewState.updateDot(pinCode.length)
            }
        }
    }

    fun logOut() = interactorSharedPreference.clearPreferences()

    fun skipPin() {
        // Records in preferences that the PIN was skipped, then opens the main screen without one.
        interactorSharedPreference.skipPin = true
        openMainScreen()
    }

    fun openConfirmPinScreen() {
        // Passes the four typed digits as the next model's pincode, which confirmPin on the
        // confirm screen compares against; the push model is carried over.
        mainRouter.navigateTo(Screens.CONFIRM_PIN.name, PinModel(
            TypePinScreen.CONFIRM_PIN, pinModel.pushModel, pinCode))
    }

    fun openMainScreen() = viewState.openMainScreen()

    fun newPin(){
        // Exits the router twice, clears skipPin, then opens a fresh create screen with the same
        // push model and no carried PIN.
        mainRouter.exit()
        mainRouter.exit()
        interactorSharedPreference.skipPin = false
        mainRouter.navigateTo(Screens.CREATE_PIN.name, PinModel(
            TypePinScreen.CREATE_PIN, pinModel.pushModel))
    }

    fun clearPin(){
        viewState.setPincodeError(false)
        pinCode = ""
        viewState.updateDot(pinCode.length)
    }

    fun checkChooseUser(){
        // Sets skipPin only when no PIN is stored and this is a create or confirm screen, not the
        // input type.
        if (interactorSharedPreference.pin.isEmpty() && pinModel.type != TypePinScreen.INPUT_PIN) {
            interactorSharedPreference.skipPin = true
        }
    }

}
