/*
 * Drives the loan-increase flow end to end on a logged-in user whose loan was taken through the
 * server's API. Each test opens the increase screen from the loan page with `choose`, sets the
 * amount and the term, and then follows one of two paths: the interest is paid on the web page
 * first, or the card screens are reached directly. Both paths end in `sign` and `loanShown`, and
 * the tests then check the server's loan record. The second test hands the app's computation
 * timers to `clock`, so the resend countdown moves only when the test moves it; `AppTest` gives
 * the real clock back after each test.
 */
package ru.vellavio.srochnodengi

import android.app.AlertDialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/** Increase: loan info → actions → amount and term (interest paid) → card → SMS code → the main screen with the larger loan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class IncreaseTest : AppTest() {
    /**
     * Virtual clock for the app's computation scheduler; its time moves only through
     * `advanceTimeBy`.
     */
    private val clock = TestScheduler()

    /**
     * The date `days` from today, as the screens print it. For example, 20 days from 1 March is
     * "21.03.2025".
     */
    private fun shown(days: Int) = LocalDate.now().plusDays(days.toLong()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    /** Amount and term chosen on the increase screen, opened from the loan page's actions. */
    private fun choose(main: MainActivity, amount: Int, days: Int): View {
        // The loan is taken through the API, so the app doesn't know of it until the calculator
        // tab refreshes and gives way to the loan page. Once the loan page already shows, no
        // calculator tab is visible, and this does nothing.
        Host.visibleFragments(main.supportFragmentManager.fragments).filterIsInstance<NewLoanTabFragment>()
            .forEach { it.presenter.refreshSwiped() }
        // Each `fragment` call waits until that screen is shown, so the clicks follow the
        // navigation in order.
        Host.click(main.fragment<LoanInfoFragment>().requireView(), R.id.actionLoanBtn)
        Host.click(main.fragment<ActionLoanFragment>().requireView(), R.id.increaseAmount)
        val choice = main.fragment<IncreaseChoiceFragment>().requireView()
        // The seekbars are set only after the limits are printed, that is, once the screen has its
        // data.
        Host.until("the limits") { choice.findViewById<TextView>(R.id.tv_start_sum).text.isNotEmpty() }
        // The seekbar steps, as this formula uses them: amount steps of 1 000 starting at 1 000,
        // and term steps of one day starting at 7. For example, 5 000 → step 4 and 20 days → step
        // 13.
        choice.findViewById<CrystalSeekbar>(R.id.price_seekbar).progress = amount / 1000 - 1
        choice.findViewById<CrystalSeekbar>(R.id.date_seekbar).progress = days - 7
        return choice
    }

    /** The card screen goes on with the main card to the signing screen. */
    private fun withMainCard(main: MainActivity): View {
        // Reached after the interest step or after the saved-card screen; the button is enabled
        // only once the cards are loaded.
        val cards = main.fragment<ChooseCardFragment>().requireView()
        Host.until("the cards") { cards.findViewById<View>(R.id.confirmCardBtn).isEnabled }
        Host.click(cards, R.id.confirmCardBtn)
        return signing(main)
    }

    /** The signing screen once it shows the loan (its buttons work from then). */
    private fun signing(main: MainActivity) = main.fragment<IncreaseConfirmFragment>().requireView().also { sign ->
        Host.until("the loan on the signing screen") { sign.findViewById<TextView>(R.id.tvDateEndValue).text.isNotEmpty() }
    }

    /**
     * The code goes into the field, and then the confirm button sends it.
     */
    private fun sign(sign: View, code: String) {
        Host.type(sign, R.id.codeInput, code)
        Host.click(sign, R.id.confirmBtn)
    }

    /**
     * `seen` turns the no-break spaces of the formatted sum into plain ones, so "15 000 ₽" matches
     * the screen text. Any visible loan page may hold the sum.
     */
    private fun loanShown(main: MainActivity, sum: String) = Host.until("the larger loan on the main screen") {
        Host.visibleFragments(main.supportFragmentManager.fragments).filterIsInstance<LoanInfoFragment>()
            .any { it.view?.let { v -> Host.seen(v).contains(sum) } == true }
    }

    @Test
    fun increaseWithInterestPaidOnPage() {
        val phone = "79005550901"
        // The phone differs in each test, so each one gets its own user on the shared server.
        val main = Host.login(phone)
        Host.takeLoan(phone, 10_000, 14)
        // The loan of 10 000 plus 5 000 gives the 15 000 checked at the end.
        val choice = choose(main, 5_000, 20)
        assertTrue(Host.seen(choice).toString(), Host.seen(choice).containsAll(listOf("5 000 ₽", shown(20), "80 ₽")))
        Host.click(choice, R.id.nextBtn)

        // Interest has not been paid yet, so the flow goes through the pay page. The test applies
        // it on the server, then feeds the success URL to the WebView's client.
        Host.throughPage(main)

        var sign = withMainCard(main)
        assertTrue(Host.seen(sign).toString(), Host.seen(sign).containsAll(listOf("5 000 ₽", shown(20), "0,8 %")))
        // The additional terms are confirmed and sent, then back to signing
        val link = sign.findViewById<TextView>(R.id.increase_confirm_contract)
        // The link text becomes a `Spanned` only once the contract link is built; its last
        // clickable span opens the additional terms.
        Host.until("the terms link") { link.text is Spanned }
        (link.text as Spanned).let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).last().onClick(link) }
        Host.click(main.fragment<AdditionalTermsFragment>().requireView(), R.id.confirmBtn)
        // The signing screen is looked up again after the terms screen closes, and its loan must
        // show again before its buttons are used.
        sign = signing(main)
        sign.findViewById<CheckBox>(R.id.increase_confirm_check).isChecked = true
        sign(sign, Host.server.smsCode(phone))

        loanShown(main, "15 000 ₽")
        assertEquals(15_000.0, Host.loan().getDouble("loanBalance"), 0.0)
        // The maturity date counts the new 20-day term from today, not from the end of the 14-day
        // loan.
        assertEquals(LocalDate.now().plusDays(20).toString(), Host.loan().getString("maturity_date"))
    }

    @Test
    fun interestBySavedCardWrongCodeResendThenNothingToPay() {
        val phone = "79005550902"
        val main = Host.login(phone)
        Host.takeLoan(phone, 10_000, 14)
        // A card confirmed by its photo pays without a page
        val card = JSONArray(Host.api("GET", "cards/")).getJSONObject(0).getLong("id")
        // A multipart body with the boundary "b" carries the verification photo of the card bound
        // by `takeLoan`; the server then reviews the user's cards.
        Host.api("PATCH", "cards/$card/verification-photo/",
            "--b\r\nContent-Disposition: form-data; name=\"verification_photo\"; filename=\"c.jpg\"\r\n\r\nJPEG\r\n--b--\r\n")
        Host.server.reviewCards(phone, true)

        val choice = choose(main, 3_000, 10)
        // Installed before the next step, so the countdown started on the signing screen runs on
        // `clock`.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Host.click(choice, R.id.nextBtn)
        // On this path a card-selection screen comes first, and then the card screen that
        // `withMainCard` handles.
        val cards = main.fragment<SelectCardFragment>().requireView()
        Host.until("the cards") { cards.findViewById<View>(R.id.confirmCardBtn).isEnabled }
        Host.click(cards, R.id.confirmCardBtn)
        val sign = withMainCard(main)
        sign.findViewById<CheckBox>(R.id.increase_confirm_check).isChecked = true
        val code = Host.server.smsCode(phone)
        // A code that surely differs from the real one: "1111" when the real one is "0000",
        // otherwise "0000".
        sign(sign, if (code == "0000") "1111" else "0000")
        Host.until("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Неверный код", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        // The wrong code leaves the loan as it was.
        assertEquals(10_000.0, Host.loan().getDouble("loanBalance"), 0.0)

        // After the countdown a new code is sent for the same amount, term and card
        clock.advanceTimeBy(180, TimeUnit.SECONDS)
        // The resend link works only after the 180 virtual seconds of the countdown.
        Host.click(sign, R.id.tvTimer)
        // `!==` compares references, not the text of the codes.
        Host.until("a new message") { Host.server.smsCode(phone) !== code }
        sign(sign, Host.server.smsCode(phone))
        // 10 000 plus 3 000.
        loanShown(main, "13 000 ₽")

        // Interest is paid for today: straight to the card
        Host.click(choose(main, 2_000, 30), R.id.nextBtn)
        // No pay page or card-selection step this time; the flow goes straight to the card screen
        // and signing.
        sign(withMainCard(main).also { it.findViewById<CheckBox>(R.id.increase_confirm_check).isChecked = true }, Host.server.smsCode(phone))
        // 13 000 plus 2 000; the term of 30 days then sets the new maturity date.
        loanShown(main, "15 000 ₽")
        assertEquals(LocalDate.now().plusDays(30).toString(), Host.loan().getString("maturity_date"))
    }
}
