/*
 * Hosts the start flow's fragments and turns router commands into fragment transactions. onCreate
 * injects the router and navigator holder and reads an optional PushModel from the launching
 * intent, and the presenter is built from both. The navigator is attached in onResumeFragments and
 * detached in onPause, so commands are applied only between those calls. A Forward command adds
 * the fragment matching its screen key to one container and the back stack, Back pops it, and
 * SystemMessage shows a toast. The presenter can also switch the system bars or pass the PushModel
 * on to MainActivity, which finishes this activity.
 */
package ru.vellavio.srochnodengi.ui.start

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BaseMvpActivity
import ru.vellavio.srochnodengi.notification.PushModel
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment
import ru.vellavio.srochnodengi.ui.start.notfound.NotFoundFragment
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment
import ru.vellavio.srochnodengi.ui.start.sms.SmsFragment
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.SystemMessage

class StartActivity : BaseMvpActivity(), StartView {

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @InjectPresenter
    lateinit var presenter: StartPresenter

    /**
     * Filled in onCreate and passed to the presenter's constructor; reassigning it later does not
     * change the value an existing presenter holds.
     */
    var pushModel: PushModel? = null

    @ProvidePresenter
    internal fun provideStartPresenter(): StartPresenter {
        return StartPresenter(mainRouter, pushModel)
    }

    override fun switchFullScreen(isFull: Boolean) {
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<FrameLayout>(R.id.root_container))

        // Full screen lets content draw behind the bars and hides them, and a swipe brings them
        // back for a short time; the other branch only shows the bars and leaves the decor-fits
        // setting as full screen left it.
        if (isFull) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Back is ignored while PinFragment is on top. Otherwise the top fragment is popped only while
     * two or more entries remain; with one entry, such as the first screen alone, the process
     * exits.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment is PinFragment) return
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            System.exit(0)
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        // Injection and reading pushModel both come before super.onCreate, so the router and push
        // data are ready if the presenter is created during it.
        App.appComponent.inject(this)

        val bundle = intent.extras

        // The safe cast yields null when the extras, the "data" key or a PushModel value is
        // absent.
        pushModel = bundle?.getSerializable("data") as? PushModel

        super.onCreate(savedInstance)
        setContentView(R.layout.activity_start)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Commands are applied only while this navigator is set, that is, between resumed
        // fragments and onPause.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun startMainActivity(pushModel: PushModel?) {
        val intent = Intent(this, MainActivity::class.java)
        // Only a present PushModel is attached, under the same "data" key that onCreate reads.
        if (null != pushModel) intent.putExtra("data", pushModel)
        startActivity(intent)
        // Finishing removes the start screens, so leaving MainActivity does not return here.
        finish()
    }

    override fun showProgress(flag: Boolean) {}

    /**
     * Commands in a batch are applied in order, and a null batch is ignored.
     */
    private val navigator = Navigator { commands ->
        if (commands != null) {
            for (command in commands) {
                applyCommand(command)
            }
        }
    }

    private fun applyCommand(command: Command) {
        // A router Back pops while at least one entry remains and exits only at zero, one entry
        // lower than the threshold onBackPressed uses.
        if (command is Back) {
            Log.d(TAG, supportFragmentManager.backStackEntryCount.toString())
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                System.exit(0)
            }
        } else if (command is SystemMessage) {
            Toast.makeText(this, command.message, Toast.LENGTH_SHORT).show()
        } else if (command is Forward) {
            // The key is compared with Screens enum names, and an unmatched key does nothing. Each
            // screen is added rather than replaced, so earlier fragments stay underneath, and
            // addToBackStack lets Back remove it.
            val screenName = command.screenKey
            if (screenName == Screens.AUTHORIZATION.name) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, AuthorizationFragment.newInstance(), AuthorizationFragment.TAG)
                    .addToBackStack(null)
                    .commit()
            } else if (screenName == Screens.SMS.name) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                    R.id.fragment_container,
                    SmsFragment.newInstance(command.transitionData as String),
                    SmsFragment.TAG
                ).addToBackStack(null).commit()
            } else if (screenName == Screens.NOT_FOUND.name) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, NotFoundFragment.newInstance(), NotFoundFragment.TAG)
                    .addToBackStack(null)
                    .commit()
            } else if (screenName == Screens.CREATE_PIN.name) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                    R.id.fragment_container,
                    PinFragment.newInstance(command.transitionData as PinFragment.PinModel),
                    PinFragment.TAG
                ).addToBackStack(null).commit()
            } else if (screenName == Screens.CONFIRM_PIN.name) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                    R.id.fragment_container,
                    PinFragment.newInstance(command.transitionData as PinFragment.PinModel),
                    PinFragment.TAG
                ).addToBackStack(null).commit()
            }
        }
    }

    companion object {
        /**
         * canonicalName is non-null for a top-level class, so the assertion holds.
         */
        val TAG: String = StartActivity::class.java.canonicalName!!
    }
}
