/*
 * Sends every navigation key through an activity's Router and waits until the fullscreen container
 * holds a fragment of the expected class with its view. It then clears the back stack before the
 * next key. Each row says whether to use navigateTo or replaceScreen and carries the data its
 * screen needs. That data is built from API answers once a user has logged in and taken a loan.
 * MainActivity's rows run first. Then the PROFILE key opens ProfileActivity, whose navigator gets
 * its own rows, and finally both START calls must close it and start StartActivity.
 */
package ru.vellavio.srochnodengi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.terrakok.cicerone.Router
import ru.vellavio.srochnodengi.Screens.*
import ru.vellavio.srochnodengi.common.enum_.AgreementEnum
import ru.vellavio.srochnodengi.common.enum_.LoanAction
import ru.vellavio.srochnodengi.data.model.LimitsModel
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.data.model.NotificationModel
import ru.vellavio.srochnodengi.server.response.CreateTransactionResp
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.Transaction
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment
import ru.vellavio.srochnodengi.ui.main.camerax.CameraXFragment
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment
import ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment
import ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment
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

/** Every key that MainActivity's and ProfileActivity's navigators handle opens its screen through the app's Router. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    /**
     * One navigation case. replace picks replaceScreen over navigateTo, key.name is the string the
     * Router receives, data goes along as its argument, and cls is the fragment expected to
     * appear.
     */
    private class Row(val replace: Boolean, val key: Screens, val data: Any?, val cls: Class<out Fragment>)

    /**
     * f builds a row sent with navigateTo and r one sent with replaceScreen; both default to no
     * data.
     */
    private fun f(key: Screens, cls: Class<out Fragment>, data: Any? = null) = Row(false, key, data, cls)
    private fun r(key: Screens, cls: Class<out Fragment>, data: Any? = null) = Row(true, key, data, cls)

    @Test
    fun everyNavigatorKeyShowsItsScreen() {
        val phone = "79005550100"
        OrphanScreensTest.offline()
        val main = Host.login(phone)
        Host.takeLoan(phone)
        /**
         * Id of the first card listed, used for VERIFY_CARD's Param.
         */
        val card = JSONArray(Host.api("GET", "cards/")).getJSONObject(0).getLong("id")
        /**
         * The loan from GET loan/ is parsed by Gson and wrapped with empty limits and an empty
         * list. The ACTION_LOAN and PAYMENT_LOAN rows take it.
         */
        val loan = LoanData(Gson().fromJson(Host.api("GET", "loan/"), LoanDetailResponse::class.java), LimitsModel(null, null), listOf())
        /**
         * The card-adding session URL, paired with CARDS.name, for PAYLER_WEB_VIEW.
         */
        val page = PaylerWebViewFragment.Param(JSONObject(Host.api("GET", "cards/appending-session/")).getString("url"), CARDS.name)
        val note = NotificationDetailFragment.Param(NotificationModel().apply { title = "Заголовок"; msg = "Текст" })
        /**
         * The gallery is pointed at the activity's cache directory.
         */
        val gallery = GalleryFragment.Param(main.cacheDir.path)
        val web = Transaction(screen = CARDS.name)
        /**
         * Some keys appear in both forms, such as AGREEMENT, so that navigateTo and replaceScreen
         * are each checked. DOC_PDF gets a file URI that does not exist, since the check below
         * only needs the fragment and its view.
         */
        show(main, main.mainRouter, listOf(
            f(REFERENCE, ReferenceFragment::class.java), f(INFO, InfoTabFragment::class.java),
            f(INPUT_CARD, InputCardFragment::class.java, InputCardFragment.Model(LoanAction.PAYMENT, 100.0)),
            f(AGREEMENT, AgreementFragment::class.java),
            f(TRANSACTION_WEB_VIEW, TransactionWebViewFragment::class.java,
                TransactionWebViewFragment.Model(LoanAction.PAYMENT, CreateTransactionResp("", "", 1, "", true))),
            f(CHOOSE_CARD, ChooseCardFragment::class.java, PROLONGATION_TERM.name),
            f(CLOUD_AGREEMENT, CloudAgreementFragment::class.java), f(NOTIFICATION_DETAIL, NotificationDetailFragment::class.java, note),
            f(OPTIONS_OF_SERVICE, ServiceOptionsFragment::class.java, ServiceOptionsFragment.Param(listOf())),
            f(ACTION_TAKE_PHOTO, ActionTakePhotoFragment::class.java), f(CAMERA_X, CameraXFragment::class.java),
            f(GALLERY, GalleryFragment::class.java, gallery),
            r(NEW_CARD, NewCardFragment::class.java, CARDS.name), r(VERIFY_CARD, CardVerifyFragment::class.java, CardVerifyFragment.Param(card)),
            r(SERVICE_SMS_CONFIRM, ServiceConfirmFragment::class.java), r(SIGN, LoanConfirmFragment::class.java),
            r(SELECT_CARD, SelectCardFragment::class.java, SelectCardFragment.Param(false, "1", SelectCardPresenter.SilentPayCase.PAY_LOAN)),
            r(SUCCESS_LOAN, SuccessLoanFragment::class.java), r(AGREEMENT, AgreementFragment::class.java),
            r(ACTION_LOAN, ActionLoanFragment::class.java, loan), r(PAYMENT_LOAN, PaymentLoanFragment::class.java, loan),
            r(SUCCESS_PAYMENT, SuccessPaymentFragment::class.java), r(PROLONGATION_TERM, ProlongationTermFragment::class.java),
            r(INCREASE_CHOICE, IncreaseChoiceFragment::class.java), r(ADDITIONAL_AGREEMENT, AdditionalAgreementFragment::class.java),
            r(WEB_VIEW, CardWebViewFragment::class.java, web), r(PAYLER_WEB_VIEW, PaylerWebViewFragment::class.java, page),
            r(INCREASE_SIGN, IncreaseConfirmFragment::class.java), r(PROLONGATION_SIGN, ProlongConfirmFragment::class.java),
            r(DOC_PDF, DocPdfFragment::class.java, Pair("file:///nonexistent.pdf", 0)),
            r(POPUP_AGREEMENT, PopUpAgreementFragment::class.java, AgreementEnum.MAIN),
            r(ADDITIONAL_AGREEMENTS, AdditionalTermsFragment::class.java, AdditionalTermsFragment.Param("1", listOf())),
            r(LOAN_PAID, LoanPaidFragment::class.java), r(SERVICE_DETAILS, ServiceDetailsFragment::class.java),
            r(TERMS_ACTION, TermsActionFragment::class.java), r(BIRTHDAY, BirthdayFragment::class.java)))

        /**
         * PROFILE shows no fragment here: it starts ProfileActivity, which Host.next then picks up
         * for the second list of rows.
         */
        main.mainRouter.navigateTo(PROFILE.name)
        val profile = Host.next(main, ProfileActivity::class.java)
        show(profile, profile.mainRouter, listOf(
            f(NOTIFICATION_DETAIL, NotificationDetailFragment::class.java, note), f(INFO, InfoTabFragment::class.java),
            f(CODE, CodeFragment::class.java), f(CAMERA_X, CameraXFragment::class.java),
            f(ACTION_TAKE_PHOTO, ActionTakePhotoFragment::class.java), f(GALLERY, GalleryFragment::class.java, gallery),
            r(NEW_CARD, NewCardFragment::class.java, CARDS.name), r(VERIFY_CARD, CardVerifyFragment::class.java, CardVerifyFragment.Param(card)),
            r(CAMERA_X, CameraXFragment::class.java), r(SERVICE_DETAILS, ServiceDetailsFragment::class.java),
            r(PAYLER_WEB_VIEW, PaylerWebViewFragment::class.java, page), r(WEB_VIEW, CardWebViewFragment::class.java, web)))
        /**
         * START is sent both ways, and each call starts StartActivity.
         */
        profile.mainRouter.navigateTo(START.name)
        profile.mainRouter.replaceScreen(START.name)
        /**
         * isFinishing turning true shows the profile activity has been closed.
         */
        Host.until("START") { profile.isFinishing }
        /**
         * nextStartedActivity removes the intent it returns, so the two calls read the two intents
         * left by the START calls. component!! fails on an intent with no explicit component.
         */
        repeat(2) { assertEquals(StartActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className) }
    }

    /**
     * Runs the rows in order on one activity; each row must show its fragment before the next one
     * is sent.
     */
    private fun show(activity: FragmentActivity, router: Router, rows: List<Row>) = rows.forEach { row ->
        if (row.replace) router.replaceScreen(row.key.name, row.data) else router.navigateTo(row.key.name, row.data)
        Host.until("${row.key} to show ${row.cls.simpleName}") {
            // The fragment in fullscreen_frag_container must be of the row's class and have its
            // view. When the container is empty, let is skipped and == true turns the null into
            // false, so polling goes on.
            activity.supportFragmentManager.findFragmentById(R.id.fullscreen_frag_container)?.let { row.cls.isInstance(it) && it.view != null } == true
        }
        // Pops every back-stack entry at once, so each row starts from the same empty stack rather
        // than on top of the previous row's screen.
        activity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
