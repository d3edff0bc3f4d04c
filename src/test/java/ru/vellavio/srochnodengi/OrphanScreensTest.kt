/*
 * Robolectric tests for screens that are reached by router key, or by adding a fragment to the
 * full-screen container directly, each driven to the screen or server state that follows. login
 * first installs offline's proxy selector and, unless told otherwise, takes a loan on the server.
 * Steps the screens don't perform themselves, such as card appends, loan confirmations and
 * interest payments, are made straight through Host.api. Secure pages are finished by handing
 * their WebView client the server's transaction/success/ URL. Where a countdown or debounce
 * matters, a TestScheduler replaces RxJava's computation scheduler and is reset in finally.
 */
package ru.vellavio.srochnodengi

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.vellavio.srochnodengi.Host.click
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.Host.type
import ru.vellavio.srochnodengi.Host.until
import ru.vellavio.srochnodengi.Screens.*
import ru.vellavio.srochnodengi.common.enum_.LoanAction
import ru.vellavio.srochnodengi.common.enum_.LoanType
import ru.vellavio.srochnodengi.data.model.LimitsModel
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.data.model.LoanKind
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.server.request.CreateTransactionWithServiceFeeReq
import ru.vellavio.srochnodengi.server.response.CreateTransactionResp
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.Transaction
import ru.vellavio.srochnodengi.ui.adapter.serviceoptions.ServiceOptionDelegate.OptionToChooseItem
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.ask.AskFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsFragment
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsFragment
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity
import ru.vellavio.srochnodengi.ui.main.protection.ProtectionFragment
import ru.vellavio.srochnodengi.ui.main.services.MyServicesTabFragment
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmFragment
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

/** Screens that nothing in the app opens, opened by their keys (or added as the navigator adds) and driven to their result. */
@RunWith(RobolectricTestRunner::class)
class OrphanScreensTest : AppTest() {
    companion object {
        /** Before the app builds its client: hosts other than the server replacement's go to it as a proxy, which refuses to tunnel. */
        fun offline() {
            // Only the host and port of the server's base URL are used.
            val server = URI(Host.server.baseUrl())
            // The previous default is kept so that requests to the server's own host still go
            // through it.
            val direct = ProxySelector.getDefault()
            ProxySelector.setDefault(object : ProxySelector() {
                // Every other host is sent to the server's address as an HTTP proxy.
                override fun select(uri: URI): List<Proxy> = if (uri.host == server.host) direct.select(uri)
                    else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(server.host, server.port)))
                // Failed connections are ignored.
                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
            })
        }
    }

    /**
     * The URL fed to the web views' clients as the page they move to once a payment or card check
     * has passed.
     */
    private val success get() = Host.server.baseUrl() + "transaction/success/"

    private fun login(phone: String, loan: Boolean = true): MainActivity {
        // offline must run before Host.login, since the class comment ties it to the app building
        // its client.
        offline()
        return Host.login(phone).also { if (loan) Host.takeLoan(phone) }
    }


    /**
     * Pays exactly the interest the server currently reports, as JSON built inline.
     */
    private fun payInterest() = Host.api("POST", "loan/pay/", """{"amount":${Host.loan().getDouble("interest")}}""")

    /**
     * The fragment in the full-screen container, or null once it is empty, which the tests use as
     * their sign that a screen closed.
     */
    private val MainActivity.top: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fullscreen_frag_container)

    /** As the navigator adds a screen, for those that have no branch. */
    private fun MainActivity.add(screen: Fragment) = supportFragmentManager.beginTransaction()
        .add(R.id.fullscreen_frag_container, screen).addToBackStack(null).commit()

    private fun web(screen: Fragment): WebView = screen.requireView().findViewById(R.id.webView)

    @Test
    fun typedCardPaysAndTheSecurePageLeadsOn() {
        val main = login("79005550601")
        val interest = Host.loan().getDouble("interest")
        // The model carries the action and the amount to pay, here the whole interest.
        main.mainRouter.navigateTo(INPUT_CARD.name, InputCardFragment.Model(LoanAction.PAYMENT, interest))
        val form = main.fragment<InputCardFragment>().requireView()
        // The agreement screen is opened and closed with back, and the form must still be on top
        // afterwards.
        click(form, R.id.cloudAgreement)
        main.fragment<CloudAgreementFragment>()
        main.onBackPressed()
        until("card form") { main.top is InputCardFragment }
        type(form, R.id.cardNumberInput, "4276 1234 5678 9012")
        type(form, R.id.cardDateInput, "12/28")
        type(form, R.id.cardHolderInput, "IVAN PETROV")
        type(form, R.id.emailInput, "ivan@example.com")
        click(form, R.id.payBtn)
        main.fragment<SuccessPaymentFragment>()
        // A paid interest of the same amount leaves the server's interest at zero.
        assertEquals(0.0, Host.loan().getDouble("interest"), 0.001)

        // The 3-D Secure page of the rest of the debt, as InputCard opens it for a secured answer
        val rest = CreateTransactionWithServiceFeeReq("12/28", "", "IVAN PETROV", Host.loan().getDouble("actual_debt"), "427612", "9012", 0.0, "")
        val answer = Gson().fromJson(Host.api("POST", "loan/pay/crypto-sf/", Gson().toJson(rest)), CreateTransactionResp::class.java)
        main.mainRouter.navigateTo(TRANSACTION_WEB_VIEW.name, TransactionWebViewFragment.Model(LoanAction.PAYMENT, answer))
        val page = web(main.fragment<TransactionWebViewFragment>())
        // Passing the success URL to the client does what the page would do by moving there.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, success)
        main.fragment<LoanPaidFragment>()
        assertTrue(Host.loan().isNull("contract_id"))
    }

    @Test
    fun cardByTypedDataAndItsSecurePage() {
        val main = login("79005550602", loan = false)
        main.mainRouter.navigateTo(PROFILE.name)
        // Host.next hands back the ProfileActivity that the PROFILE route started.
        val profile = Host.next(main, ProfileActivity::class.java)
        // A lambda, so each call reads the container again.
        val top = { profile.supportFragmentManager.findFragmentById(R.id.fullscreen_frag_container) }
        profile.mainRouter.replaceScreen(NEW_CARD.name, CARDS.name)
        val form = profile.fragment<NewCardFragment>().requireView()
        type(form, R.id.cardNumberInput, "5536 9137 0000 1234")
        type(form, R.id.cardDateInput, "11/27")
        type(form, R.id.cardHolderInput, "IVAN PETROV")
        click(form, R.id.addCardBtn)
        until("the card form to close") { top() == null }
        // The server now has the card, with the last four digits typed above.
        assertEquals("1234", JSONArray(Host.api("GET", "cards/")).getJSONObject(0).getString("last_four"))

        // NewCard → WEB_VIEW, as NewCardPresenter goes on for a secured answer
        profile.mainRouter.replaceScreen(NEW_CARD.name, CARDS.name)
        profile.fragment<NewCardFragment>()
        val added = JSONObject(Host.api("POST", "card/append-sf/",
            """{"due_date":"10/29","prime":false,"first_six":"220220","last_four":"5678","holder":"IVAN PETROV","crypto":""}"""))
        val transaction = Gson().fromJson(added.getJSONObject("transaction").toString(), Transaction::class.java)
        // Setting screen to CARDS before the transaction is passed to the router.
        profile.mainRouter.replaceScreen(WEB_VIEW.name, transaction.apply { screen = CARDS.name })
        val page = web(profile.fragment<CardWebViewFragment>())
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, success)
        // Both the web page and the card form are gone once the success URL is handled.
        until("the secure page and the card form to close") { top() == null }
    }

    @Test
    fun serviceSmsLeadsToTheAgreementOfItsLoanType() {
        val phone = "79005550603"
        val main = login(phone, loan = false)
        val card = Host.addCard()
        // The countdown before the code may be sent again, and the typed code's debounce, run on this clock
        val timer = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // finally resets every RxJava hook, so the test clock does not leak into other tests even
        // when an assertion fails.
        try {
            serviceSms(main, phone, timer) {
                // A new 10 000 loan for 14 days with a service; the next step is the
                // AgreementFragment.
                type = LoanType.NEW_LOAN; days = 14; amount = 10_000.0; this.card = "$card"; servicesNew = LoanInfo.ServiceNew(3, 1, 500.0)
            }
            click(pdf(main.fragment<AgreementFragment>()), R.id.next)
            main.fragment<LoanConfirmFragment>()

            // The new loan is confirmed straight through the API, and its interest is paid, so
            // that a prolongation is possible.
            Host.api("POST", "loan/confirm/", """{"code":"${Host.server.smsCode(phone)}"}""")
            payInterest()
            // A prolongation of the same loan leads instead to the AdditionalAgreementFragment.
            serviceSms(main, phone, timer) { type = LoanType.PROLONGATION; days = 14; servicesNew = LoanInfo.ServiceNew(3, 1, 500.0) }
            click(pdf(main.fragment<AdditionalAgreementFragment>()), R.id.next)
            main.fragment<ProlongConfirmFragment>()
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /** SERVICE_SMS_CONFIRM for [info]: after the countdown the code is sent again and typed in. */
    private fun serviceSms(main: MainActivity, phone: String, timer: TestScheduler, info: LoanInfo.() -> Unit) {
        main.mainRouter.replaceScreen(SERVICE_SMS_CONFIRM.name)
        val screen = main.fragment<ServiceConfirmFragment>()
        // The info block runs on the presenter's LoanInfo after the screen exists.
        screen.presenter.serviceManager.loanInfo.apply(info)
        val view = screen.requireView()
        // 180 s of test time ends the countdown, so the resend link can turn on.
        timer.advanceTimeBy(180, TimeUnit.SECONDS)
        until("resend") { view.findViewById<android.view.View>(R.id.tvTimer).isEnabled }
        val before = Host.server.smsCode(phone)
        click(view, R.id.tvTimer)
        until("the service SMS") { Host.server.smsCode(phone) != before }
        type(view, R.id.codeInput, Host.server.smsCode(phone))
        // 100 ms of test time lets the typed code's debounce fire, after which the caller expects
        // the agreement screen.
        timer.advanceTimeBy(100, TimeUnit.MILLISECONDS)
    }

    /**
     * Returns the view only once the PDF has at least one page, so the tap on next comes after
     * loading.
     */
    private fun pdf(screen: Fragment) = screen.requireView().also { view ->
        until("the PDF") { view.findViewById<PDFView>(R.id.pdfView).pageCount > 0 }
    }

    @Test
    fun serviceOptionAndConnectedServiceDetails() {
        val main = login("79005550604", loan = false)
        // Two options with prices of 100 × id; only the first gets true as its last constructor
        // argument.
        val options = listOf(1, 2).map { OptionToChooseItem(ServiceModel.Option().apply { id = it; name = "Вариант $it"; price = 100.0 * it }, 3, it == 1) }
        main.mainRouter.navigateTo(OPTIONS_OF_SERVICE.name, ServiceOptionsFragment.Param(options))
        val screen = main.fragment<ServiceOptionsFragment>()
        // A test observer records every option the manager emits from here on.
        val chosen = screen.presenter.serviceManager.optionSelectedItem.test()
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.serviceOptions)
        until("options") { rows.childCount == 2 }
        rows.getChildAt(1).performClick()
        // Tapping the second row emits only option 2's item, and the screen then closes.
        assertEquals(listOf(options[1]), chosen.values())
        until("options to close") { main.top == null }

        val card = Host.addCard()
        // A loan with service 3, option 1, is created and confirmed through the API, so the
        // services tab has one connected service to list.
        Host.api("POST", "loan/", """{"days":14,"amount":10000,"card":"$card","type":"new_loan","cnt_pay":1,
            "services":[{"service_id":3,"option":{"id":1,"price":500}}],"dog_type":"pdl_dog","platform":"2"}""")
        Host.api("POST", "loan/confirm/", """{"code":"${Host.server.smsCode("79005550604")}"}""")
        main.add(MyServicesTabFragment.newInstance())
        val list = main.fragment<MyServicesTabFragment>().requireView().findViewById<RecyclerView>(R.id.servicesRV)
        until("connected services") { list.childCount == 1 }
        click(list.getChildAt(0), R.id.detail)
        main.fragment<ServiceDetailsFragment>()
    }

    @Test
    fun protectionContinuesTheProlongation() {
        val phone = "79005550605"
        val main = login(phone)
        // The interest is paid first, as in the prolongation case of the service SMS test.
        payInterest()
        val option = ServiceModel.Option().apply { id = 1; name = "Финансовая защита"; priority = 1; price = 500.0 }
        main.add(ProtectionFragment.newInstance(listOf(ServiceModel().apply { serviceId = 3; options = listOf(option) })))
        val screen = main.fragment<ProtectionFragment>()
        // Marking the loan info as a 14-day prolongation makes continue lead to the prolongation
        // sign screen.
        screen.presenter.serviceManager.loanInfo.apply { type = LoanType.PROLONGATION; days = 14 }
        click(screen.requireView(), R.id.continueBtn)
        main.fragment<ProlongConfirmFragment>()
        // The prolongation is confirmed with the SMS code the server sent.
        Host.api("POST", "loan/prolong/confirm/", """{"code":"${Host.server.smsCode(phone)}"}""")
    }

    @Test
    fun prolongPercentPaysTheInterestThroughThePayPage() {
        val main = login("79005550606")
        // The loan is built from the server's own JSON, with empty limits and no services.
        val data = LoanData(Gson().fromJson(Host.loan().toString(), LoanDetailResponse::class.java), LimitsModel(null, null), listOf())
        main.add(ProlongPercentFragment.newInstance(data))
        val screen = main.fragment<ProlongPercentFragment>().requireView()
        type(screen, R.id.emailInput, "ivan@example.com")
        click(screen, R.id.payBtn)
        // Host.throughPage completes the payment page; the term screen follows and the interest is
        // paid.
        Host.throughPage(main)
        main.fragment<ProlongationTermFragment>()
        assertEquals(0.0, Host.loan().getDouble("interest"), 0.001)
    }

    @Test
    fun askAndIncreaseLoanAsTheNavigatorAddsThem() {
        val main = login("79005550607")
        main.add(AskFragment.newInstance())
        val ask = main.fragment<AskFragment>()
        // A 10 000 loan for 14 days at 0.8; the manager gets it before the tap, so the effect of
        // the tap can be read on this object.
        val kind = LoanKind.LoanModelNew(10_000.0, 14, 0.8, org.joda.time.DateTime(), 1)
        ask.presenter.serviceManager.loanParams = kind
        click(ask.requireView(), R.id.actionYes)
        // Answering yes sets the service price as included on the loan parameters.
        assertTrue(kind.isServicePriceIncluded)
        click(ask.requireView(), R.id.ivBackButton)
        until("Ask to close") { main.top == null }

        val data = LoanData(Gson().fromJson(Host.loan().toString(), LoanDetailResponse::class.java), LimitsModel(null, null), listOf())
        main.add(IncreaseLoanFragment.newInstance(data))
        // IncreaseLoan opened from the loan data only needs to close again on back.
        click(main.fragment<IncreaseLoanFragment>().requireView(), R.id.ivBackButton)
        until("IncreaseLoan to close") { main.top == null }
    }
}
