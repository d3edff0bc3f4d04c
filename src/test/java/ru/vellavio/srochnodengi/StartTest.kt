/*
 * Launches the app as the launcher would, follows it to StartActivity and checks that the
 * authorization fragment's phone field is shown and the auth string appears. It also prints the
 * screen's texts and saves a screenshot for inspection.
 */
package ru.vellavio.srochnodengi

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment
import java.io.File

/** The start: the launcher opens the app; a fresh install lands on the authorization screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun launcherShowsAuthorization() {
        val splash = Host.launch()
        val start = Host.next(splash, StartActivity::class.java)
        val auth = (start as FragmentActivity).fragment<AuthorizationFragment>()
        val texts = Host.texts(start.window.decorView)
        // A relative path, resolved against the test run's working directory.
        val shot = File("target/start.png")
        Host.screenshot(start, shot)
        println("Screen: ${start.javaClass.simpleName} / ${auth.javaClass.simpleName}\nTexts: $texts\nScreenshot: ${shot.absolutePath}")
        assertTrue(auth.requireView().findViewById<android.view.View>(R.id.phoneInput).isShown)
        assertTrue(texts.toString(), texts.contains(start.getString(R.string.auth)))
    }
}
