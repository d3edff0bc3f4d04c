/*
 * Hosts the profile screen: a view pager with three tabs, each with a custom icon-and-text tab
 * view, plus a Cicerone navigator that turns router commands into fragment transactions on a
 * full-screen container or a switch to StartActivity. Dependencies are injected first. The
 * presenter is then built from the injected router. The navigator is attached to the holder in
 * onResumeFragments and removed in onPause, so commands reach it only while the activity is in the
 * foreground. The toolbar close button reports a logout result and asks the presenter to log out,
 * while the back button defers to the presenter.
 */
package ru.vellavio.srochnodengi.ui.main.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_profile.*

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BaseMvpActivity
import ru.vellavio.srochnodengi.extensions.getDrawables
import ru.vellavio.srochnodengi.server.response.Transaction
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment
import ru.vellavio.srochnodengi.ui.main.camerax.CameraXFragment
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragment
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment
import ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment
import ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsFragment
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabFragment
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoTabFragment
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage

/**
 * Views call the presenter, and the presenter drives navigation through mainRouter, which ends up
 * in the navigator below.
 */
class ProfileActivity : BaseMvpActivity(), ProfileView {
    /**
     * Shared with the presenter through providePresenter, so both sides use the same router whose
     * commands reach navigatorHolder.
     */
    @Inject
    lateinit var mainRouter: Router

    /**
     * Holds this activity's navigator only between onResumeFragments and onPause.
     */
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Assigned by the generated binder's bind, which passes in the instance obtained from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    /**
     * Called through the binder's providePresenter rather than directly, which is why the unused
     * warning is suppressed. It reads mainRouter, so injection must already have run.
     */
    @Suppress("unused")
    @ProvidePresenter
    internal fun providePresenter(): ProfilePresenter {
        return ProfilePresenter(mainRouter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mainRouter and navigatorHolder are set
        // before any base-class setup that may request the presenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        prepareUi()
        initTabs()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attaching here rather than in onResume means the fragment manager has resumed its
        // fragments before the navigator commits transactions.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Detached before super.onPause so that no command commits a fragment transaction after
        // the activity starts pausing.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun prepareUi() {
        ivCloseButton.setImageResource(R.drawable.exit)
        ivCloseButton.setOnClickListener {
            // The logout flag goes to whoever started this activity. It is set before
            // presenter.logout() so it is already in place if that call leads to a START command,
            // which finishes this activity.
            setResult(Activity.RESULT_OK, Intent().putExtra("logout", true))
            presenter.logout()
        }

        ivBackButton.setOnClickListener {
            presenter.onBack()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun initTabs() {
        val ctx = this
        // Page order fixes the positions 0, 1 and 2 that createTabView switches on. Adding a page
        // needs a matching branch there, or tab creation throws.
        val pages = FragmentPagerItems.with(ctx)
            .add("Профиль", ProfileInfoTabFragment::class.java)
            .add("Карты", CardsTabFragment::class.java)
            .add("Сообщения", NotificationsTabFragment::class.java)
            .create()

        val adapter = FragmentStatePagerItemAdapter(
            supportFragmentManager, pages)

        val inflater = LayoutInflater.from(ctx)

        // Builds each tab from the custom_tab_icon_and_text layout and fills its icon and label by
        // position. The same labels appear in the page list above, so both must change together.
        fun viewProvider(): SmartTabLayout.TabProvider {
            return object : SmartTabLayout.TabProvider {
                override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter?): RelativeLayout {
                    // Only an alias for layout, which is what is returned.
                    val tabView: View

                    val layout = inflater.inflate(R.layout.custom_tab_icon_and_text, container, false) as RelativeLayout

                    when (position) {
                        0 -> {
                            tabView = layout
                            // The drawable is taken from the map built by getDrawables, keyed by
                            // the resource id.
                            tabView.findViewById<ImageView>(R.id.custom_tab_icon).setImageDrawable(getDrawables(this@ProfileActivity)[R.drawable.ic_tab_profile])
                            tabView.findViewById<TextView>(R.id.custom_tab_text).text = "Профиль"
                        }
                        1 -> {
                            tabView = layout
                            tabView.findViewById<ImageView>(R.id.custom_tab_icon).setImageDrawable(getDrawables(this@ProfileActivity)[R.drawable.cards])
                            tabView.findViewById<TextView>(R.id.custom_tab_text).text = "Карты"
                        }

                        2 -> {
                            tabView = layout
                            tabView.findViewById<ImageView>(R.id.custom_tab_icon).setImageDrawable(getDrawables(this@ProfileActivity)[R.drawable.page_notification])
                            tabView.findViewById<TextView>(R.id.custom_tab_text).text = "Сообщения"
                        }

                        else -> throw IllegalStateException("Invalid position $position")
                    }
                    return layout
                }
            }
        }

        // SmartTabLayout builds its tab views when a pager is attached, so the custom provider has
        // to be set before setViewPager.
        smartTabLayout.setCustomTabView(viewProvider())
        // With three pages, each page has at most two neighbours, so a limit of 4 keeps every tab
        // fragment alive instead of letting the state adapter destroy them.
        viewPager.offscreenPageLimit = 4
        viewPager.adapter = adapter
        // The adapter is set first because the tab layout reads its page count from the pager's
        // adapter when it is attached.
        smartTabLayout.setViewPager(viewPager)
        // The title is set once here and is not changed when the user switches tabs.
        toolbarTitle.text = "Профиль"
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun showProgress(flag: Boolean) {
    }

    private val navigator = object : Navigator {
        override fun applyCommands(commands: Array<out Command>?) {
            // A null batch is ignored, and commands run one by one in the order the router sent
            // them.
            commands?.forEach { command ->
                applyCommand(command)
            }
        }

        fun applyCommand(command: Command) {
            // Screen keys are compared against Screens enum names. An unlisted key in Forward or
            // Replace is silently ignored, and a null or mismatched transitionData makes the cast
            // throw.
            when (command) {
                is Forward -> {
                    // Forward screens are added on top of whatever is in the full-screen
                    // container. Each one gets a back-stack entry, so Back pops exactly one of
                    // them.
                    val screenKey = command.screenKey
                    when (screenKey) {
                        Screens.START.name -> {
                            // StartActivity is launched and this activity finishes, so the profile
                            // screen does not stay beneath it.
                            startActivity(Intent(applicationContext, StartActivity::class.java))
                            finish()
                        }
                        Screens.NOTIFICATION_DETAIL.name -> {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fullscreen_frag_container, NotificationDetailFragment.newInstance(command.transitionData as NotificationDetailFragment.Param), NotificationDetailFragment.TAG)
                                    .addToBackStack(null).commit()
                        }
                        Screens.INFO.name -> {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fullscreen_frag_container, InfoTabFragment.newInstance(), InfoTabFragment.TAG)
                                    .addToBackStack(null).commit()
                        }
                        Screens.CODE.name -> {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fullscreen_frag_container, CodeFragment.newInstance(), CodeFragment.TAG)
                                    .addToBackStack(null).commit()
                        }
                        // Added without a tag, unlike most screens, so this fragment cannot be
                        // found with findFragmentByTag.
                        Screens.CAMERA_X.name -> {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fullscreen_frag_container, CameraXFragment.newInstance())
                                    .addToBackStack(null).commit()
                        }
                        Screens.ACTION_TAKE_PHOTO.name -> {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fullscreen_frag_container, ActionTakePhotoFragment.newInstance())
                                    .addToBackStack(null).commit()
                        }
                        Screens.GALLERY.name -> {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fullscreen_frag_container, GalleryFragment.newInstance(command.transitionData as GalleryFragment.Param))
                                    .addToBackStack(null).commit()
                        }
                    }
                }

                is Replace -> {
                    // Most keys here replace the container's fragments but still record a
                    // back-stack entry, so Back restores the previous fragment.
                    val screenKey = command.screenKey
                    when (screenKey) {
                        Screens.NEW_CARD.name -> {
                            supportFragmentManager.beginTransaction()
                                    .replace(R.id.fullscreen_frag_container, NewCardFragment.newInstance(command.transitionData as String), NewCardFragment.TAG)
                                    .addToBackStack(null).commit()
                        }
                        Screens.VERIFY_CARD.name -> {
                            supportFragmentManager.beginTransaction()
                                    .replace(R.id.fullscreen_frag_container, CardVerifyFragment.newInstance(command.transitionData as CardVerifyFragment.Param), CardVerifyFragment.TAG)
                                    .addToBackStack(null).commit()
                        }
                        Screens.CAMERA_X.name -> {
                            supportFragmentManager.beginTransaction()
                                    .replace(R.id.fullscreen_frag_container, CameraXFragment.newInstance())
                                    .addToBackStack(null).commit()
                        }
                        Screens.START.name -> {
                            startActivity(Intent(applicationContext, StartActivity::class.java))
                            finish()
                        }
                        // Uses add instead of replace, so the fragment underneath stays attached
                        // beneath the service details screen.
                        Screens.SERVICE_DETAILS.name -> {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fullscreen_frag_container, ServiceDetailsFragment.newInstance(), ServiceDetailsFragment.TAG)
                                    .addToBackStack(null)
                                    .commit()
                        }
                        Screens.PAYLER_WEB_VIEW.name -> {
                            supportFragmentManager.beginTransaction()
                                    .replace(R.id.fullscreen_frag_container, PaylerWebViewFragment.newInstance(command.transitionData as PaylerWebViewFragment.Param), PaylerWebViewFragment.TAG)
                                    .addToBackStack(null).commit()
                        }
                        Screens.WEB_VIEW.name -> {
                            supportFragmentManager.beginTransaction()
                                    .replace(R.id.fullscreen_frag_container, CardWebViewFragment.newInstance(command.transitionData as Transaction), CardWebViewFragment.TAG)
                                    .addToBackStack(null).commit()
                        }
                    }
                    // Runs the replace at once, so a later command in the same batch, such as
                    // Back, sees the updated back stack. The Forward branch does not do this.
                    supportFragmentManager.executePendingTransactions()
                }

                is Back -> {
                    Log.d(ProfileActivity::class.java.name, "" + supportFragmentManager.backStackEntryCount)
                    // Pops one full-screen fragment if any is stacked. With an empty stack, the
                    // back action falls to onBackPressed at the activity level.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        onBackPressed()
                    }
                }

                is SystemMessage -> {
                    // The message is shown as a short toast over the current screen.
                    Toast.makeText(this@ProfileActivity, command.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
