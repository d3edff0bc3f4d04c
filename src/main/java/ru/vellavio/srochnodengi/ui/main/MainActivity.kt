/*
 * Hosts the main screen: a three-tab pager whose first tab depends on the loan state, a toolbar, a
 * banner, and a fullscreen container where flow screens stack over the tabs. Navigation goes
 * through a router. The presenter sends commands, the NavigatorHolder passes them to the navigator
 * object here while the activity is resumed, and each command becomes a fragment transaction, a
 * toast, an activity start or a task move. The presenter is built from the injected router and an
 * optional push payload read from the launch intent. The activity reports touches, token errors
 * and user taps back to it.
 */
package ru.vellavio.srochnodengi.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BackButtonListener
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.BaseMvpActivity
import ru.vellavio.srochnodengi.common.enum_.AgreementEnum
import ru.vellavio.srochnodengi.common.events.TokenError
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.database.AppDatabase
import ru.vellavio.srochnodengi.extensions.getDrawables
import ru.vellavio.srochnodengi.extensions.invisible
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.extensions.visible
import ru.vellavio.srochnodengi.notification.PushModel
import ru.vellavio.srochnodengi.server.response.Transaction
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabFragment
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment
import ru.vellavio.srochnodengi.ui.main.camerax.CameraXFragment
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragment
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment
import ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment
import ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment
import ru.vellavio.srochnodengi.ui.main.loan.newloan.ChangeLoanListener
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsFragment
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsFragment
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmFragment
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.utils.BannerUtils
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage

/**
 * MainView lets the presenter drive tabs, banner, dialogs and progress. ChangeLoanListener lets
 * anything holding this activity under that interface ask for the loan detail to be reloaded.
 */
class MainActivity : BaseMvpActivity(), MainView, ChangeLoanListener {

    /**
     * Holds the push payload read from the launch intent in onCreate. It is null when the intent
     * has no "data" extra or that extra is not a PushModel. It is handed to MainPresenter once,
     * when the presenter is provided.
     */
    var pushModel: PushModel? = null

    /**
     * Tells initTabs which page to select after building the pager. LOAN and DEFAULT open page 0,
     * DOCS opens page 1, and NOTIFICATION leaves the page unchanged.
     */
    enum class InitialTab {
        LOAN, DOCS, NOTIFICATION, DEFAULT
    }

    companion object {
        /**
         * Request code used when starting ProfileActivity; onActivityResult acts only on results
         * that carry this code.
         */
        const val PROFILE_LOGOUT_REQUEST = 1005
        /**
         * The !! holds because a named top-level class always has a canonical name.
         */
        val TAG: String = MainActivity::class.java.canonicalName!!
    }

    /**
     * Turns router commands into screen changes. It is attached only between onResumeFragments and
     * onPause, so its fragment commits happen while the activity is resumed, before any state
     * save.
     */
    private val navigator = object : Navigator {
        // Commands arrive in batches and are applied in order. A null batch does nothing.
        override fun applyCommands(commands: Array<out Command>?) {
            commands?.forEach {
                applyCommand(it)
            }
        }

        // Dispatches on the command's class. Command types without a branch here are ignored.
        fun applyCommand(command: Command) {
            when (command) {
                is Back -> {
                    Log.d("MainActivity", supportFragmentManager.backStackEntryCount.toString())
                    // Each Forward and Replace branch below adds one back-stack entry. For
                    // example, after INFO and then AGREEMENT the count is 2, and Back removes only
                    // AGREEMENT.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        // Nothing left to pop: send the task to the background instead of finishing
                        moveTaskToBack(true)
                    }
                }
                is SystemMessage -> Toast.makeText(this@MainActivity, command.message, Toast.LENGTH_SHORT).show()
                is Forward -> with(command) {
                    // Forward adds the new fragment on top of whatever the fullscreen container
                    // already shows. The previous screen stays underneath and comes back when Back
                    // pops the entry. Keys without a branch are ignored.
                    when (screenKey) {
                        // Profile is a separate activity, started for a result so that a logout
                        // chosen there reaches onActivityResult.
                        Screens.PROFILE.name -> {
                            val intent = Intent(applicationContext, ProfileActivity::class.java)
                            this@MainActivity.startActivityForResult(
                                intent,
                                PROFILE_LOGOUT_REQUEST
                            )
                        }
                        // Reference and Info are pushed the same way as the flow screens: stacked
                        // over the tabs and removed by one Back.
                        Screens.REFERENCE.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    ReferenceFragment.newInstance(),
                                    ReferenceFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.INFO.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    InfoTabFragment.newInstance(),
                                    InfoTabFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.INPUT_CARD.name -> {

                            // transitionData must have the type each branch casts to. A null or a
                            // different type makes the cast throw before the transaction is begun.
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    InputCardFragment.newInstance(transitionData as InputCardFragment.Model),
                                    InputCardFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.AGREEMENT.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    AgreementFragment.newInstance(),
                                    AgreementFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.TRANSACTION_WEB_VIEW.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    TransactionWebViewFragment.newInstance(transitionData as TransactionWebViewFragment.Model),
                                    TransactionWebViewFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        // CHOOSE_CARD expects a plain String as its data, so any other payload
                        // throws at the cast.
                        Screens.CHOOSE_CARD.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    ChooseCardFragment.newInstance(transitionData as String),
                                    ChooseCardFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.CLOUD_AGREEMENT.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    CloudAgreementFragment.newInstance(),
                                    CloudAgreementFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.NOTIFICATION_DETAIL.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    NotificationDetailFragment.newInstance(transitionData as NotificationDetailFragment.Param),
                                    NotificationDetailFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        // This branch and the next three add their fragment without a tag, so
                        // findFragmentByTag cannot find them. They are still reachable through
                        // findFragmentById on the container, as onBackPressed uses.
                        Screens.OPTIONS_OF_SERVICE.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fullscreen_frag_container, ServiceOptionsFragment.newInstance(transitionData as ServiceOptionsFragment.Param))
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.ACTION_TAKE_PHOTO.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fullscreen_frag_container, ActionTakePhotoFragment.newInstance())
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.CAMERA_X.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fullscreen_frag_container, CameraXFragment.newInstance())
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.GALLERY.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fullscreen_frag_container, GalleryFragment.newInstance(transitionData as GalleryFragment.Param))
                                .addToBackStack(null)
                                .commit()
                        }
                        else -> Unit
                    }
                }
                is Replace -> with(command) {
                    // Replace swaps out the container's current fragment. Because the transaction
                    // is still added to the back stack, Back restores the replaced screen. For
                    // example, SIGN then SELECT_CARD leaves SIGN one pop away.
                    when (screenKey) {
                        // NEW_CARD, like CHOOSE_CARD, takes a String as its data.
                        Screens.NEW_CARD.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    NewCardFragment.newInstance(transitionData as String),
                                    NewCardFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.VERIFY_CARD.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    CardVerifyFragment.newInstance(transitionData as CardVerifyFragment.Param),
                                    CardVerifyFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.SERVICE_SMS_CONFIRM.name -> {
                            supportFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    ServiceConfirmFragment.newInstance(),
                                    ServiceConfirmFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.SIGN.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    LoanConfirmFragment.newInstance(),
                                    LoanConfirmFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.SELECT_CARD.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    SelectCardFragment.newInstance(transitionData as SelectCardFragment.Param),
                                    SelectCardFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.SUCCESS_LOAN.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    SuccessLoanFragment.newInstance(),
                                    SuccessLoanFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        // AGREEMENT is handled under both Forward and Replace. Forward stacks it
                        // over the current screen; Replace swaps it in.
                        Screens.AGREEMENT.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    AgreementFragment.newInstance(),
                                    AgreementFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.ACTION_LOAN.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    ActionLoanFragment.newInstance(transitionData as LoanData),
                                    ActionLoanFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        // This is the only cast that accepts null, so PAYMENT_LOAN may be sent
                        // without a loan.
                        Screens.PAYMENT_LOAN.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    PaymentLoanFragment.newInstance(transitionData as LoanData?),
                                    PaymentLoanFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.SUCCESS_PAYMENT.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    SuccessPaymentFragment.newInstance(),
                                    SuccessPaymentFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.PROLONGATION_TERM.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    ProlongationTermFragment.newInstance(),
                                    ProlongationTermFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.INCREASE_CHOICE.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    IncreaseChoiceFragment.newInstance(),
                                    IncreaseChoiceFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.ADDITIONAL_AGREEMENT.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    AdditionalAgreementFragment.newInstance(),
                                    AdditionalAgreementFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.WEB_VIEW.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    CardWebViewFragment.newInstance(transitionData as Transaction),
                                    CardWebViewFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.PAYLER_WEB_VIEW.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    PaylerWebViewFragment.newInstance(transitionData as PaylerWebViewFragment.Param),
                                    PaylerWebViewFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.INCREASE_SIGN.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    IncreaseConfirmFragment.newInstance(),
                                    IncreaseConfirmFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.PROLONGATION_SIGN.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    ProlongConfirmFragment.newInstance(),
                                    ProlongConfirmFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        // The data must be a Pair<String, Int>. Generics are erased at runtime, so
                        // the cast checks only that the value is a Pair. A wrong element type
                        // fails later, where an element is read.
                        Screens.DOC_PDF.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    DocPdfFragment.newInstance(transitionData as Pair<String, Int>),
                                    DocPdfFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.POPUP_AGREEMENT.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    PopUpAgreementFragment.newInstance(transitionData as AgreementEnum),
                                    PopUpAgreementFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.ADDITIONAL_AGREEMENTS.name -> {
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    AdditionalTermsFragment.newInstance(transitionData as AdditionalTermsFragment.Param),
                                    AdditionalTermsFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.LOAN_PAID.name ->{
                            supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fullscreen_frag_container,
                                    LoanPaidFragment.newInstance(),
                                    LoanPaidFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        // These last three keys arrive as Replace but use add, so the current
                        // screen stays underneath, as with Forward.
                        Screens.SERVICE_DETAILS.name ->{
                            supportFragmentManager.beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    ServiceDetailsFragment.newInstance(),
                                    ServiceDetailsFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.TERMS_ACTION.name ->{
                            supportFragmentManager.beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    TermsActionFragment.newInstance(),
                                    TermsActionFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                        Screens.BIRTHDAY.name -> {
                            supportFragmentManager.beginTransaction()
                                .add(
                                    R.id.fullscreen_frag_container,
                                    BirthdayFragment.newInstance(),
                                    BirthdayFragment.TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                    // Runs the commit at once, so the new fragment is in the container before the
                    // next command in the batch, or a later back press, looks it up. Forward
                    // commands skip this step and their commits run later on the main thread.
                    supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }

    /**
     * Bound by the MVP library through MainActivityPresentersBinder, which gets the instance from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: MainPresenter

    @ProvidePresenter
    internal fun providePresenter(): MainPresenter {
        return MainPresenter(mainRouter, pushModel)
    }

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var db: AppDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the payload read come before super.onCreate because providePresenter needs
        // mainRouter and pushModel, and the presenter may be created while the base onCreate runs.
        App.appComponent.inject(this)

        // as? gives null instead of throwing when the extra is missing or holds another
        // Serializable type.
        pushModel = intent.extras?.getSerializable("data") as? PushModel
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // prepareUi looks up views from the layout, so it must run after setContentView.
        prepareUi()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // This runs once fragments are resumed, so commands buffered while paused can commit their
        // transactions here.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // The navigator is removed before the base onPause, so no command touches the fragment
        // manager while the activity leaves the foreground. Later commands wait in the holder.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun prepareUi() {
        // Logout and profile taps go to the presenter, which decides what navigation follows.
        logout.setOnClickListener {
            presenter.logout()
        }
        profile.visibility = View.VISIBLE
        profile.setOnClickListener {
            presenter.goToProfile()
        }
        // The close button only hides the banner layout; the next showBanner call makes it visible
        // again.
        banner_layout.apply {
            findViewById<ImageView>(R.id.btn_close).setOnClickListener {
                this@MainActivity.banner_layout.invisible()
            }
        }
    }


    override fun showMessage(message: String, title: String) {
        // Wrapped in runOnUiThread so the presenter may call this from any thread.
        // setCancelable(false) means back presses and outside taps do not dismiss the dialog.
        runOnUiThread {
            DialogUtils.createSimpleOkExitDialog(this, "Ошибка", message).apply {
                setCancelable(false)
                show()
            }
        }

    }

    override fun openStartActivity() {
        // The activity finishes as StartActivity opens, so pressing back on the start screen does
        // not return here.
        finish()
        startActivity(Intent(this, StartActivity::class.java))
    }

    override fun initTabs(
        loanFragmentType: MainView.LoanFragmentType,
        initialTab: MainActivity.InitialTab
    ) {
        // Runs on the UI thread because the presenter may call it from elsewhere. Each call builds
        // a new adapter, so calling it again replaces all three pages.
        runOnUiThread {
            // With three pages, a limit of 2 keeps every page alive. For example, while page 0
            // shows, pages 1 and 2 stay created, so switching tabs does not recreate them.
            viewPager.offscreenPageLimit = 2

            // Only the first page varies: its fragment class follows the loan state. The
            // DocsTabFragment and BonusesTabFragment pages are fixed.
            val fragmentType = when (loanFragmentType) {
                MainView.LoanFragmentType.NEW_LOAN -> NewLoanTabFragment::class.java
                MainView.LoanFragmentType.LOAN_INFO -> LoanInfoFragment::class.java
                MainView.LoanFragmentType.EMPTY_LOAN -> EmptyLoanFragment::class.java
            }

            // The adapter creates each page from its class. The titles given here match the texts
            // the custom tab views set below.
            val adapter = FragmentStatePagerItemAdapter(
                supportFragmentManager,
                FragmentPagerItems.with(this)
                    .add(
                        "Заём",
                        fragmentType
                    )
                    .add(
                        "Документы",
                        DocsTabFragment::class.java
                    )
                    .add(
                        "Бонусы",
                        BonusesTabFragment::class.java
                    )
                    .create()
            )

            val inflater = LayoutInflater.from(this@MainActivity)

            // Supplies the icon-and-text view for each tab. It is set before setViewPager below,
            // which builds the tabs from it. The adapter has three items, so only positions 0 to 2
            // are requested.
            smartTabLayout.setCustomTabView { container, position, _ ->
                val layout =
                    inflater.inflate(R.layout.custom_tab_icon_and_text, container, false) as RelativeLayout
                when (position) {
                    0 -> {
                        layout.findViewById<ImageView>(R.id.custom_tab_icon)
                            .setImageDrawable(getDrawables(this)[R.drawable.loan])
                        layout.findViewById<TextView>(R.id.custom_tab_text).text = "Заём"
                    }
                    1 -> {
                        layout.findViewById<ImageView>(R.id.custom_tab_icon)
                            .setImageDrawable(getDrawables(this)[R.drawable.docs])
                        layout.findViewById<TextView>(R.id.custom_tab_text).text = "Документы"
                    }
                    2 -> {
                        layout.findViewById<ImageView>(R.id.custom_tab_icon)
                            .setImageDrawable(getDrawables(this)[R.drawable.ic_bonuses])
                        layout.findViewById<TextView>(R.id.custom_tab_text).text = "Бонусы"
                    }
                    else -> throw IllegalStateException("Invalid position: $position")
                }
                layout
            }

            // The adapter goes on the pager before the tab layout is linked, because linking reads
            // the pager's adapter to build the tabs.
            viewPager.adapter = adapter
            smartTabLayout.setViewPager(viewPager)


            // Sets the first page's title. onPageSelected replaces it when the user switches
            // pages.
            toolbarTitle.text = when (loanFragmentType) {
                MainView.LoanFragmentType.NEW_LOAN -> "Новый заём"
                MainView.LoanFragmentType.LOAN_INFO -> "Заём"
                MainView.LoanFragmentType.EMPTY_LOAN -> "Заём"
            }

            // Set on the tab layout rather than the pager, because the tab layout keeps its own
            // listener on the pager and forwards page events to this one.
            smartTabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // getPage returns a fragment only once the adapter has created that page. A
                // missing page or a non-BaseFragment gives null, which getToolbarTitle maps to an
                // empty title.
                override fun onPageSelected(position: Int) {
                    val fragment = adapter.getPage(position) as? BaseFragment
                    toolbarTitle.text = getToolbarTitle(fragment)
                }

            })

            // Selection happens without animation. For NOTIFICATION the pager keeps whatever page
            // it already shows.
            when (initialTab) {
                InitialTab.DEFAULT -> viewPager.setCurrentItem(0, false)
                InitialTab.LOAN -> viewPager.setCurrentItem(0, false)
                InitialTab.DOCS -> viewPager.setCurrentItem(1, false)
                InitialTab.NOTIFICATION -> Unit
            }
        }
    }

    /**
     * Chooses the title from the runtime class of the argument; null or any other type gives an
     * empty string.
     */
    private fun <T> getToolbarTitle(fragment: T): String {
        return when {
            fragment is CardsTabFragment -> "Карты"
            fragment is DocsTabFragment -> "Документы"
            fragment is BonusesTabFragment -> "Бонусы"
            fragment is NewLoanTabFragment -> "Новый заём"
            fragment is LoanInfoFragment -> "Заём"
            fragment is EmptyLoanFragment -> "Заём"
            else -> ""
        }
    }

    /**
     * ChangeLoanListener callback: asks the presenter to fetch the loan detail again.
     */
    override fun changeLoan() {
        presenter.getLoanDetail()
    }

    /**
     * Shows or hides the activity-wide progress overlay.
     */
    override fun showProgress(enable: Boolean) = progressLayoutInActivity.toggleVisibility(
        enable
    )

    override fun onBackPressed() {
        // Only the top fragment of the fullscreen container is asked; the tab pages are not
        // consulted.
        val fullScrFragment = supportFragmentManager.findFragmentById(R.id.fullscreen_frag_container)
        // If the fullscreen fragment exists, implements BackButtonListener and its onBackPressed
        // returns true, the press is consumed and nothing else happens. In every other case the
        // router exits, and the navigator turns that into Back: pop one screen, or move the task
        // to the background.
        if (!(fullScrFragment == null || fullScrFragment !is BackButtonListener || !fullScrFragment.onBackPressed())) {

        } else {
            mainRouter.exit()
        }
    }

    /**
     * Loads the banner image as a bitmap, draws the four strings onto it and shows the result in
     * the banner layout.
     */
    override fun showBanner(
        text1: String,
        text2: String,
        text3: String,
        text4: String
    ) {
        // Disk and memory caching are off for this bitmap, which is drawn on directly once loaded,
        // so each call draws on a fresh copy.
        Glide
            .with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(R.drawable.sd_banner3)
            .into(object : CustomTarget<Bitmap>() {
                // Gets the decoded bitmap. The texts are drawn onto that same bitmap in place, and
                // only then is it set on the image view.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    with(resources) {
                        // Holds the display density scale factor, for example 2.0 on a 320 dpi
                        // screen, which is passed on to each drawing call.
                        val dpi = displayMetrics.density
                        // getFont can return null. The !! at each font's first use throws if that
                        // font is missing, and Kotlin then treats the value as non-null in the
                        // later calls.
                        val regular =
                            ResourcesCompat.getFont(this@MainActivity, R.font.muller_regular)
                        val bold =
                            ResourcesCompat.getFont(this@MainActivity, R.font.muller_extrabold)
                        // The texts are drawn in the order text1, text4, text2, text3. text1 is
                        // white and the rest share one darker color. text1 and text3 are
                        // upper-cased with the default locale first.
                        BannerUtils.drawTextOnBanner(
                            dpi,
                            resource,
                            text1.toUpperCase(),
                            regular!!,
                            Color.rgb(255, 255, 255),
                            0.62f,
                            0.75f
                        )
                        BannerUtils.drawTextOnBanner(
                            dpi,
                            resource,
                            text4,
                            bold!!,
                            Color.rgb(36, 36, 79),
                            0.78f,
                            0.85f
                        )
                        BannerUtils.drawTextOnBanner(
                            dpi,
                            resource,
                            text2,
                            bold,
                            Color.rgb(36, 36, 79),
                            0.86f,
                            0.90f
                        )
                        BannerUtils.drawTextOnBanner(
                            dpi,
                            resource,
                            text3.toUpperCase(),
                            regular,
                            Color.rgb(36, 36, 79),
                            0.91f,
                            0.99f
                        )
                        findViewById<ImageView>(R.id.banner_img).setImageBitmap(resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // The layout is shown at once, before loading finishes. Until onResourceReady runs, it
        // shows whatever the image view already held.
        banner_layout.visible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the profile request is handled. A "logout" extra of true
        // restarts at StartActivity and closes this activity; a false one leaves the screen as it
        // is.
        if (requestCode == PROFILE_LOGOUT_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.getBooleanExtra("logout", false)!!.let {
                if (it) {
                    startActivity(
                        Intent(applicationContext, StartActivity::class.java)
                    )
                    finish()
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch reaches the presenter before normal dispatch, including touches that child
        // views consume. The dispatch result is returned unchanged.
        presenter.registerTouch()
        return super.dispatchTouchEvent(event)
    }

    /**
     * EventBus finds this method through the annotation and calls it by reflection, which is why
     * the unused warning is suppressed. With the default thread mode it runs on the thread that
     * posted the event.
     */
    @Subscribe
    @Suppress("unused")
    fun onEvent(event: TokenError) {
        // Hands the token error to the presenter, which decides the reaction.
        presenter.tokenError()
    }

    override fun onStart() {
        super.onStart()
        // The activity is subscribed only between onStart and onStop, so TokenError events posted
        // while it is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
