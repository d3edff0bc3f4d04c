package ru.vellavio.srochnodengi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment
import ru.vellavio.srochnodengi.ui.start.sms.SmsFragment
import stubserver.StubServer
import java.io.File

/** What the tests share: the server replacement, and driving the app as Android would. */
object Host {
    val server: StubServer by lazy { StubServer.start(Integer.getInteger("server.port", 8089)) }

    /**
     * Runs the main looper until [done] holds; network answers come on other threads. A condition that
     * throws is still settling (a row not yet bound, say) and is waited on; on time-out its last throw is the cause.
     */
    fun until(what: String = "condition", timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val last = runCatching(done)
            if (last.getOrNull() == true) return
            if (System.currentTimeMillis() >= end) throw IllegalStateException("timed out waiting for $what", last.exceptionOrNull())
            Thread.sleep(20)
        }
    }

    /** The launcher intent, as the home screen sends it. */
    fun launch(): Activity {
        server
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("ru.vellavio.srochnodengi", "ru.vellavio.srochnodengi.ui.splash.SplashActivity")
        return start(intent)
    }

    private val controllers = HashMap<Activity, ActivityController<Activity>>()

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** Starts the activity that [from] asked Android to start, and waits for it to show [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        until("${cls.simpleName} to be started") {
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
            intent != null
        }
        check(intent!!.component!!.className == cls.name) { "started ${intent!!.component}" }
        // As Android does: the old one pauses before the new one starts, then stops, and ends if finishing
        val old = controllers.remove(from)?.pause()
        @Suppress("UNCHECKED_CAST")
        val new = start(intent!!) as T
        old?.stop()
        if (from.isFinishing) old?.destroy()
        return new
    }

    /** The user closes the app: each screen still open ends, and its presenters drop the answers still on the way. */
    fun closeAll() {
        controllers.values.forEach { it.get().finish(); it.pause().stop().destroy() }
        controllers.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user leaves the app: the top activity pauses and stops, and its navigator lets go. */
    fun leave(activity: Activity) = controllers.remove(activity)?.pause()?.stop()

    inline fun <reified F : Fragment> FragmentActivity.fragment(): F {
        var found: F? = null
        until("${F::class.java.simpleName} to show") {
            found = visibleFragments(supportFragmentManager.fragments).filterIsInstance<F>().lastOrNull()
            found?.view != null
        }
        return found!!
    }

    fun visibleFragments(list: List<Fragment>): List<Fragment> =
        list.filter { it.isAdded && !it.isHidden }.flatMap { listOf(it) + visibleFragments(it.childFragmentManager.fragments) }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf(view.text.toString())
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts as a reader sees them: the no-break spaces of formatted sums and dates as plain spaces. */
    fun seen(view: View) = texts(view).map { it.replace('\u00a0', ' ').replace('\u202f', ' ') }

    fun type(view: View, id: Int, text: String) {
        view.findViewById<EditText>(id).setText(text)
    }

    fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
    }

    private val keys = intArrayOf(R.id.zeroBtn, R.id.oneBtn, R.id.twoBtn, R.id.threeBtn, R.id.fourBtn,
        R.id.fiveBtn, R.id.sixBtn, R.id.sevenBtn, R.id.eightBtn, R.id.nineBtn)

    /** Taps the PIN pad. */
    fun pin(view: View, digits: String) = digits.forEach { click(view, keys[it - '0']) }

    /** A fresh install logs in: phone → SMS code → PIN 1234 twice → the main screen. */
    fun login(phone: String): MainActivity {
        server.register(phone)
        val start = next(launch(), StartActivity::class.java)
        val auth = start.fragment<AuthorizationFragment>().requireView()
        type(auth, R.id.phoneInput, phone.takeLast(10))
        click(auth, R.id.action_auth)
        val sms = start.fragment<SmsFragment>().requireView()
        type(sms, R.id.codeInput, server.smsCode(phone))
        pin(start.fragment<PinFragment>().requireView(), "1234")
        until("PIN confirmation") { start.supportFragmentManager.fragments.filterIsInstance<PinFragment>().size == 2 }
        pin(start.fragment<PinFragment>().requireView(), "1234")
        return next(start, MainActivity::class.java).also { main ->
            until("the tabs") { main.findViewById<ViewPager>(R.id.viewPager).adapter != null }
        }
    }

    /** The profile icon of the main screen opens the profile. */
    fun profileFrom(main: Activity): ProfileActivity {
        click(main.window.decorView, R.id.profile)
        return next(main, ProfileActivity::class.java)
    }

    /** The text of the latest dialog, closed with its button. */
    fun dialogText(ok: Int = android.R.id.button1): String {
        var dialog: Dialog? = null
        until("dialog") { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        val button = dialog!!.findViewById<TextView>(ok)
        val text = texts(dialog!!.window!!.decorView).last { it != button.text.toString() }
        button.performClick()
        until("dialog closed") { !dialog!!.isShowing }
        return text
    }

    /** Setup through the server's API with the logged-in user's token, where a test needs state its job doesn't make. */
    fun api(method: String, path: String, json: String? = null): String {
        val token = Hawk.get<String>(SharedPreferenceInteractor.Preferences.USER_TOKEN.name)
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Token $token")
            .method(method, body).build()
        OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use {
            check(it.code() < 400) { "$path: ${it.code()} ${it.body()?.string()}" }
            return it.body()?.string().orEmpty()
        }
    }

    /** The logged-in user's loan as the server holds it. */
    fun loan() = JSONObject(api("GET", "loan/"))

    /** Binds a card through the server's card-binding page; returns its id. */
    fun addCard(pan: String = "4276123456789012"): Long {
        val url = JSONObject(api("GET", "cards/appending-session/")).getString("url")
        api("GET", url.removePrefix(server.baseUrl()) + "apply/?pan=$pan&holder=IVAN+PETROV&due_date=12/28")
        val cards = JSONArray(api("GET", "cards/"))
        return (0 until cards.length()).map { cards.getJSONObject(it) }.last { it.getString("last_four") == pan.takeLast(4) }.getLong("id")
    }

    /** An active loan, taken and signed through the API. */
    fun takeLoan(phone: String, amount: Int = 10_000, days: Int = 14) {
        val card = addCard()
        api("POST", "loan/", """{"days":$days,"amount":$amount,"card":"$card","type":"new_loan","cnt_pay":1,"services":[],"dog_type":"pdl_dog","platform":"2"}""")
        api("POST", "loan/confirm/", """{"code":"${server.smsCode(phone)}"}""")
    }

    /** The pay page as the WebView goes through it: its apply/ link, then the success URL handed to the app's client. */
    fun throughPage(main: FragmentActivity) {
        val web = main.fragment<PaylerWebViewFragment>().requireView().findViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        api("GET", url.removePrefix(server.baseUrl()) + "apply/")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url + "transactions/success/")
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Each test ends as the user closes the app, so no late answer touches a view in the next test;
 * a test that ran the app's timers on its own clock gives them the real one back first.
 */
abstract class AppTest {
    @After
    fun closeApp() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
        Host.closeAll()
    }
}
