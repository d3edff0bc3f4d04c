/*
 * Shows the splash layout edge to edge, reads an optional push payload from the launching intent,
 * and lets SplashPresenter drive navigation through a Cicerone router. The activity attaches its
 * own navigator while resumed and detaches it on pause. The navigator turns router commands into
 * Android actions: a START replace opens StartActivity with the payload and closes the splash,
 * back pops fragments or ends the process, and system messages become toasts.
 */
package ru.vellavio.srochnodengi.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.view.WindowCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import kotlin.system.exitProcess

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BaseMvpActivity
import ru.vellavio.srochnodengi.notification.PushModel
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage

class SplashActivity : BaseMvpActivity(), SplashView {

    override fun showProgress(flag: Boolean) {

    }
    /**
     * Stays null when the intent has no data extra or the extra is blank.
     */
    var pushModel: PushModel? = null

    @InjectPresenter
    lateinit var presenter: SplashPresenter
    @Inject lateinit var mainRouter: Router
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @ProvidePresenter
    internal fun provideSplashPresenter(): SplashPresenter {
        return SplashPresenter(mainRouter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fullScreen()
        // Injection must come before the presenter is requested, because provideSplashPresenter
        // reads the lateinit mainRouter.
        App.appComponent.inject(this)
        intent.extras?.getString("data")?.let {
            if (it.isNotBlank()) pushModel = Utils.fromJson(it, PushModel::class.java)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_splash)
    }

    private fun fullScreen(){
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Paired with removeNavigator in onPause, so router commands are applied only while this
        // activity is resumed.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }
    private val navigator = object : Navigator {
        override fun applyCommands(commands: Array<out Command>?) { commands?.forEach { applyCommand(it) } }
        fun applyCommand(command: Command) {
            when (command) {
                is Back -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        // With an empty fragment back stack, back ends the whole process with
                        // status 0 rather than just finishing the activity.
                        exitProcess(0)
                    }
                }
                is SystemMessage -> {
                    Toast.makeText(this@SplashActivity, command.message, Toast.LENGTH_SHORT).show()
                }
                is Forward -> { }
                is Replace -> {
                    // Only the START key is handled; a Replace to any other key does nothing, and
                    // so does Forward.
                    if (command.screenKey == Screens.START.name) {
                        val intent = Intent(this@SplashActivity, StartActivity::class.java)
                        pushModel?.let { intent.putExtra("data", it) }
                        startActivity(intent)
                        // Finishing removes the splash so back from StartActivity does not return
                        // to it.
                        finish()
                    }
                }
            }
        }
    }

}
