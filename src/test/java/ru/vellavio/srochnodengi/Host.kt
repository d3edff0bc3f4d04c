package ru.vellavio.srochnodengi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.io.File

/** What the tests share: the server replacement, and driving the app as Android would. */
object Host {
    val server: StubServer by lazy { StubServer.start(Integer.getInteger("server.port", 8089)) }

    /** Runs the main looper until [done] holds; network answers come on other threads. */
    fun until(what: String = "condition", timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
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

    fun type(view: View, id: Int, text: String) {
        view.findViewById<EditText>(id).setText(text)
    }

    fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
