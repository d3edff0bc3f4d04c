/*
 * Covers the main screen after login. The loan tab switches from the calculator to the loan page
 * when the server has a loan. Logout from the toolbar or the profile, and a token dropped by the
 * server, return to the start screen with the stored state cleared. Pushes post notifications, and
 * a tap on one leads through the PIN to its tab. A new push token reaches the server only at the
 * next start. Server-side changes made through `Host` reach the screen only after the test pulls
 * to refresh or the app starts again.
 */
package ru.vellavio.srochnodengi

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter
import com.orhanobut.hawk.Hawk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor.Preferences
import ru.vellavio.srochnodengi.notification.FirebaseMsgService
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment

/** The main screen: tabs by loan state, banner, logout, token error; pushes and device registration. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {
    /**
     * The toolbar title changes with the tab's state.
     */
    private fun title(main: MainActivity) = main.findViewById<TextView>(R.id.toolbarTitle).text.toString()

    /** Pull to refresh, as the gesture ends. */
    private fun pull(tab: NewLoanTabFragment) {
        // The listener is private, so reflection reads it and calls `onRefresh` directly, which is
        // what the gesture would trigger once it ends.
        val swipe = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Waits for the phone step and checks that the token and the PIN were both cleared.
     */
    private fun loggedOut(start: StartActivity): StartActivity {
        start.fragment<AuthorizationFragment>()
        assertEquals("", Hawk.get(Preferences.USER_TOKEN.name, ""))
        assertEquals("", Hawk.get(Preferences.PIN_CODE.name, ""))
        return start
    }

    /** The user leaves the app; Android pauses and stops the screen on top. */
    @Test
    fun loanTabFollowsTheLoan() {
        val phone = "79001240001"
        val main = Host.login(phone)
        val calculator = main.fragment<NewLoanTabFragment>()
        // The tab labels of the smart tab layout, read in order.
        assertEquals(listOf("Заём", "Документы", "Бонусы"), Host.texts(main.findViewById(R.id.smartTabLayout)))
        assertEquals("Новый заём", title(main))
        // The banner shows while there is no loan.
        assertTrue(main.findViewById<View>(R.id.banner_layout).isShown)

        // The loan exists only on the server until the pull refreshes the tab.
        Host.takeLoan(phone)
        pull(calculator)
        main.fragment<LoanInfoFragment>()
        assertEquals("Заём", title(main))
    }

    @Test
    fun toolbarLogoutAndProfileExitOpenStart() {
        val phone = "79001240002"
        var main = Host.login(phone)
        Host.click(main.window.decorView, R.id.logout)
        // The start screen is left so that the next `login` starts from a fresh launch.
        Host.leave(loggedOut(Host.next(main, StartActivity::class.java)))

        // The same phone logs in again; the server still knows it.
        main = Host.login(phone)
        Host.click(main.window.decorView, R.id.profile)
        val profile = Host.next(main, ProfileActivity::class.java)
        Host.click(profile.window.decorView, R.id.ivCloseButton)
        Host.until("the profile to close") { profile.isFinishing }
        // The closed profile's result is handed to the main screen by hand through its shadow,
        // which is how it learns the profile exit means logout.
        shadowOf(main).receiveResult(profile.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        // The closed profile pauses and ends as MainActivity hands over to the start screen
        loggedOut(Host.next(profile, StartActivity::class.java))
    }

    @Test
    fun tokenDroppedByServerOpensStart() {
        val phone = "79001240003"
        val main = Host.login(phone)
        val calculator = main.fragment<NewLoanTabFragment>()
        // The next request made with the old token is refused, and the refresh then leads to the
        // start screen.
        Host.server.dropTokens(phone)
        pull(calculator)
        loggedOut(Host.next(main, StartActivity::class.java))
    }

    @Test
    fun pushOpensItsTabAfterPinAndNewTokenIsRegisteredAtNextStart() {
        val phone = "79001240004"
        // Set before login, so the device registered at login carries this token.
        ShadowFirebaseMessaging.token = "fcm-token-1"
        Host.leave(Host.login(phone))
        // The `registration_id` of the device the server holds for the phone; it is "" while no
        // device is registered.
        fun registered() = JSONObject(Host.server.device(phone) ?: "{}").optString("registration_id")
        Host.until("the device to register") { registered() == "fcm-token-1" }

        // A notification message as Firebase delivers it: "gcm.n." keys for title and body, and
        // the app's own JSON in "data".
        fun push(body: String, type: String) = Robolectric.buildService(FirebaseMsgService::class.java).create().get().apply {
            onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "Документы")
                putString("gcm.n.body", body)
                putString("data", """{"push_type":"$type","message_id":5}""")
            }))
        }
        val service = push("Новый документ", "docs")
        ShadowFirebaseMessaging.token = "fcm-token-2"
        // The new token arrives while the app is in the background.
        service.onNewToken("fcm-token-2")
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // `single` fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Новый документ", notification.extras.getString(Notification.EXTRA_TEXT))
        // Android starts a new service for the next push; it stands beside the first one
        push("Новое уведомление", "notification")
        assertEquals(2, shadowOf(manager).allNotifications.size)
        // The new token has not been sent yet; the server still holds the first one.
        assertEquals("fcm-token-1", registered())

        // The notification's content intent opens the start screen, which asks for the PIN before
        // anything else.
        val start = Host.start(shadowOf(notification.contentIntent).savedIntent) as StartActivity
        Host.pin(start.fragment<PinFragment>().requireView(), "1234")
        val main = Host.next(start, MainActivity::class.java)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The "docs" push type leads to the Documents tab once the pager has its adapter.
        Host.until("the Documents tab") { (pager.adapter as? FragmentStatePagerItemAdapter)?.getPage(pager.currentItem) is DocsTabFragment }
        // The token received in the background is registered once the app starts again.
        Host.until("the new token to register") { registered() == "fcm-token-2" }
    }
}
