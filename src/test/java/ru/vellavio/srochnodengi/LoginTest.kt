/*
 * Checks the login flow against the stub server: the phone number, the SMS code, PIN creation and
 * confirmation, the PIN asked on a later start, the reset on a forgotten PIN, and a phone the
 * server doesn't know. State between steps is read from Hawk, where the app keeps the token, the
 * phone and the PIN. The state of the PIN screens is judged by how many `PinFragment` instances
 * the start activity holds. Dialogs are found with polling helpers, which wait because server
 * answers arrive on other threads.
 */
package ru.vellavio.srochnodengi

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor.Preferences
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment
import ru.vellavio.srochnodengi.ui.start.notfound.NotFoundFragment
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment
import ru.vellavio.srochnodengi.ui.start.sms.SmsFragment

/** Log in: phone → SMS code → PIN; the PIN on the next start; forgot PIN; an unknown phone. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    /**
     * A missing key reads as "", so "" means nothing was stored.
     */
    private fun stored(key: Preferences): String = Hawk.get(key.name, "")

    /**
     * Waits for a showing alert dialog. Passing the earlier one as `after` keeps an old dialog
     * from being taken for the new one.
     */
    private fun dialog(after: AlertDialog? = null): AlertDialog {
        var d: AlertDialog? = null
        Host.until("a dialog") { d = ShadowAlertDialog.getLatestAlertDialog(); d != null && d !== after && d!!.isShowing }
        return d!!
    }

    private fun AlertDialog.message() = shadowOf(this).message.toString()

    /**
     * One `PinFragment` means PIN creation; two mean the confirmation step added on top.
     */
    private fun pins(start: StartActivity) = start.supportFragmentManager.fragments.filterIsInstance<PinFragment>()

    /**
     * From the splash screen to the start activity, as the launcher would start the app.
     */
    private fun startScreen() = Host.next(Host.launch(), StartActivity::class.java)

    /** The user leaves the app; Android pauses and stops the screen on top. */
    @Test
    fun freshLoginReachesMainScreen() {
        val main = Host.login("79001234567")
        assertFalse(main.isFinishing)
        // The PIN confirmed during `login`.
        assertEquals("1234", stored(Preferences.PIN_CODE))
        // The ten digits typed are stored with the "+7" country prefix.
        assertEquals("+79001234567", stored(Preferences.USER_PHONE))
    }

    @Test
    fun wrongCodeStoresNothingAndPinMismatchStartsPinCreationAgain() {
        val phone = "79001230001"
        Host.server.register(phone)
        val start = startScreen()
        val auth = start.fragment<AuthorizationFragment>().requireView()
        // Disabled while the phone field is empty.
        assertFalse(auth.findViewById<View>(R.id.action_auth).isEnabled)
        Host.type(auth, R.id.phoneInput, "9001230001")
        // The input mask formats the ten digits as they are typed.
        assertEquals("+7 (900) 123 00 01", auth.findViewById<EditText>(R.id.phoneInput).text.toString())
        assertTrue(auth.findViewById<View>(R.id.action_auth).isEnabled)
        Host.click(auth, R.id.action_auth)

        val sms = start.fragment<SmsFragment>().requireView()
        assertTrue(Host.texts(sms).toString(), Host.texts(sms).any { it.contains("+7 (900) 123 00 01") })
        Host.until("the countdown") { Host.texts(sms).any { it.startsWith("Повторная отправка через 2 мин") } }
        val code = Host.server.smsCode(phone)
        // The next code, wrapped to four digits. For example, "9999" gives "0000", so it differs
        // from any four-digit code.
        Host.type(sms, R.id.codeInput, "%04d".format((code.toInt() + 1) % 10_000))
        val wrong = dialog()
        assertEquals("Неверный код", wrong.message())
        // No token is kept after a wrong code.
        assertEquals("", stored(Preferences.USER_TOKEN))

        // The right code moves on to PIN creation without any button press.
        Host.type(sms, R.id.codeInput, code)
        Host.pin(start.fragment<PinFragment>().requireView(), "1234")
        Host.until("PIN confirmation") { pins(start).size == 2 }
        Host.pin(start.fragment<PinFragment>().requireView(), "5678")
        val mismatch = dialog(wrong)
        assertEquals(start.getString(R.string.pin_confirm_error), mismatch.message())
        mismatch.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dismissing the mismatch drops the confirmation step and returns to creation.
        Host.until("PIN creation again") { pins(start).size == 1 }
        val create = start.fragment<PinFragment>().requireView()
        assertEquals(start.getString(R.string.create_pin_desc), create.findViewById<TextView>(R.id.tvDescription).text.toString())
        Host.pin(create, "4321")
        Host.until("PIN confirmation") { pins(start).size == 2 }
        Host.pin(start.fragment<PinFragment>().requireView(), "4321")
        Host.next(start, MainActivity::class.java)
        assertEquals("4321", stored(Preferences.PIN_CODE))
    }

    @Test
    fun nextStartAsksThePinAndForgotPinLogsOut() {
        // The main screen is paused and stopped, not finished, so the next launch finds the stored
        // token and asks for the PIN.
        Host.leave(Host.login("79001230002"))
        var start = startScreen()
        var pin = start.fragment<PinFragment>().requireView()
        assertEquals(start.getString(R.string.input_pin), pin.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // Any PIN other than the stored "1234".
        Host.pin(pin, "1111")
        val wrong = dialog()
        assertEquals(start.getString(R.string.pin_input_error), wrong.message())
        wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.until("the dialog to close") { !wrong.isShowing }
        Host.pin(pin, "1234")
        Host.leave(Host.next(start, MainActivity::class.java))

        start = startScreen()
        pin = start.fragment<PinFragment>().requireView()
        Host.click(pin, R.id.forgotCodeBtn)
        Host.until("the reset dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The reset dialog has its own layout and uses `R.id.ok`, not the standard positive
        // button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        // A new start activity opens at the phone step, with both the token and the PIN cleared.
        Host.next(start, StartActivity::class.java).fragment<AuthorizationFragment>()
        assertEquals("", stored(Preferences.USER_TOKEN))
        assertEquals("", stored(Preferences.PIN_CODE))
    }

    @Test
    fun unknownPhoneOpensNotFound() {
        val start = startScreen()
        val auth = start.fragment<AuthorizationFragment>().requireView()
        Host.type(auth, R.id.phoneInput, "9991230003")
        Host.click(auth, R.id.action_auth)
        val notFound = start.fragment<NotFoundFragment>().requireView()
        assertTrue(Host.texts(notFound).contains(start.getString(R.string.confirm_phone)))
    }
}
