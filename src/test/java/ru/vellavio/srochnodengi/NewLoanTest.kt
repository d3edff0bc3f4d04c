/*
 * Robolectric tests that take a loan through the new-loan screens the way a user would. Each test
 * logs in through Host with its own phone number, adds a card, moves the sum and term sliders with
 * arrow keys, enters an e-mail on the card screen and signs with an SMS code read from
 * Host.server. The tests then compare what the server recorded for the loan (sum, maturity date,
 * payment count, connected services) with what the success screen shows. The private helpers tap,
 * slide and signWith are the only way the tests act on views. After each action they call
 * Host.until, so the next read sees the screen after that step.
 */
package ru.vellavio.srochnodengi

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment
import ru.vellavio.srochnodengi.utils.Utils
import ru.vellavio.srochnodengi.views.SnapSlider
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NewLoanTest : AppTest() {
    /**
     * A 10 000 loan for 14 days at 0.8 % a day with protection. The tab's refund is 10 500 + 10
     * 500 × 14 × 0.008 = 11 676. The sign screen works from 9 500: 9 500 + 9 500 × 14 × 0.008 = 10
     * 564. The server still records 10 000.
     */
    @Test
    fun takeLoanWithProtection() {
        val phone = "79005550101"
        val main = Host.login(phone)
        Host.addCard()
        val tab = main.fragment<NewLoanTabFragment>().requireView()
        // The desirable-sum text stays empty until the tab has its data, so the tab is not slid
        // before then.
        Host.until("limits and services") { text(tab, R.id.tv_desirable_sum_value) != "" }
        // No discount was offered to this phone, so the birthday block stays hidden;
        // birthdayOfferOpensItsScreen checks the opposite case.
        assertFalse(tab.findViewById<View>(R.id.clBirthday).isShown)

        slide(tab, R.id.sum_slider, 10_000f)
        assertEquals(30f, tab.findViewById<SnapSlider>(R.id.date_slider).value) // the days follow the sum into its limit
        slide(tab, R.id.date_slider, 14f)
        assertEquals(rub(10_000.0), text(tab, R.id.tv_desirable_sum_value))
        // 10 000 + 5 % protection (500), 0.8 % a day on both for 14 days
        assertEquals(rub(10_000 + 500 + 10_500 * 14 * 0.008), text(tab, R.id.tv_protection_refund_value))
        // Unlike new_loan_action in the installment test, this action opens no dialog to confirm
        // first.
        tap(tab, R.id.new_loan_with_protection_action)

        val card = main.fragment<SelectCardFragment>().requireView()
        // The e-mail field is looked up until it exists, which marks the card screen as loaded.
        Host.until("cards") { card.findViewById<View>(R.id.emailInput) != null }
        Host.type(card, R.id.emailInput, "ivan@example.ru")
        tap(card, R.id.confirmCardBtn)

        val sign = main.fragment<LoanConfirmFragment>().requireView()
        // The sign screen shows 9 500, the sum less the 500 protection.
        assertEquals(rub(9_500.0), text(sign, R.id.tvTerm))
        // The double space is what the screen's own formatting produces.
        assertEquals("14  дней", text(sign, R.id.tvMaturityDate))
        assertEquals("0.8%", text(sign, R.id.tv_interest_rate_value))
        assertEquals(rub(9_500 + 9_500 * 14 * 0.008), text(sign, R.id.tv_refund_value))
        signWith(sign, Host.server.smsCode(phone))

        val success = main.fragment<SuccessLoanFragment>().requireView()
        val loan = Host.loan()
        assertEquals(10_000.0, loan.getDouble("summ"), 0.0)
        // Both sides go through date(), so the server's timestamp and the expected day are
        // compared as dd.MM.yyyy strings.
        assertEquals(date(14), date(loan.getString("maturity_date")))
        // The one connected service is the protection chosen on the tab.
        assertEquals(1, JSONArray(Host.api("GET", "document/connected-services/")).length())
        Host.until("the loan") { text(success, R.id.tvTerm) == loan.getString("number") }
        // Start and maturity dates are checked in one assertion by concatenating each side.
        assertEquals(date(loan.getString("date")) + date(loan.getString("maturity_date")), text(success, R.id.tvDateStart) + text(success, R.id.tvMainLoan))
        assertEquals(rub(loan.getDouble("actual_debt")), text(success, R.id.tvLoanValue))
        // The success screen writes the rate with a space, the sign screen without one.
        assertEquals("0.8 %", text(success, R.id.tvPercentageValue))
        tap(success, R.id.okBtn)
        val info = main.fragment<LoanInfoFragment>().requireView()
        Host.until("loan info") { text(info, R.id.tvTerm) == loan.getString("number") }
    }

    /** An installment loan without protection, through a bad e-mail, unchecked terms, a wrong code and a resent code. */
    @Test
    fun installmentLoanThroughItsBranches() {
        val phone = "79005550102"
        val main = Host.login(phone)
        Host.addCard()
        val tab = main.fragment<NewLoanTabFragment>().requireView()
        Host.until("limits and services") { text(tab, R.id.tv_desirable_sum_value) != "" }
        slide(tab, R.id.sum_slider, 40_000f)
        slide(tab, R.id.date_slider, 84f)
        tap(tab, R.id.btn_every_four_weeks)
        tap(tab, R.id.new_loan_action)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok).performClick() // goes on without protection

        val card = main.fragment<SelectCardFragment>().requireView()
        Host.until("cards") { card.findViewById<View>(R.id.emailInput) != null }
        Host.type(card, R.id.emailInput, "ivan@example")
        val loginCode = Host.server.smsCode(phone)
        tap(card, R.id.confirmCardBtn)
        assertEquals("Некорректный email", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(loginCode, Host.server.smsCode(phone)) // no application was posted
        Host.type(card, R.id.emailInput, "ivan@example.ru")
        // The test clock replaces RxJava's computation scheduler before the tap that opens the
        // sign screen, so timers that screen starts run only when the test advances them.
        val timer = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        tap(card, R.id.confirmCardBtn)

        val sign = main.fragment<LoanConfirmFragment>().requireView()
        assertEquals(rub(40_000.0), text(sign, R.id.tvTerm))
        assertEquals("84  дней", text(sign, R.id.tvMaturityDate))
        assertEquals("каждые 4 недели", text(sign, R.id.tv_count_pay_value))
        // For the installment loan this field holds the first payment date, one four-week period
        // (28 days) ahead.
        assertEquals(date(28), text(sign, R.id.tv_refund_value)) // first payment
        assertTrue(sign.findViewById<View>(R.id.tv_innuitet_pay_value).isShown)

        // An approved SMS with no code in it sends nothing; the code is left to the user (3: the consent request)
        main.fragment<LoanConfirmFragment>().onActivityResult(3, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Заявка принята"))
        // If "0000" happens to be the real code, "1111" is typed instead, so the typed code is
        // always wrong.
        Host.type(sign, R.id.codeInput, "0000".takeIf { it != Host.server.smsCode(phone) } ?: "1111")
        // With no code given, signWith leaves the wrong code in place and only ticks the terms and
        // confirms.
        signWith(sign, null)
        Host.until("error") { ShadowAlertDialog.getLatestAlertDialog() !== null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message == "Неверный код" }
        // The wrong code left the loan without a contract.
        assertTrue(Host.loan().isNull("contract_id"))

        val old = Host.server.smsCode(phone)
        // The resend link stays disabled while the countdown runs on the test clock.
        assertFalse(sign.findViewById<View>(R.id.tvTimer).isEnabled)
        timer.advanceTimeBy(180, TimeUnit.SECONDS)
        // Passing null restores the default computation scheduler for the rest of the test.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        tap(sign, R.id.tvTimer)
        Host.until("a new code") { Host.server.smsCode(phone) != old }
        Host.type(sign, R.id.codeInput, Host.server.smsCode(phone))
        // The terms box is still ticked from the first attempt, so a plain tap on confirm is
        // enough.
        tap(sign, R.id.confirmBtn)
        main.fragment<SuccessLoanFragment>()
        // Counting across all dialogs shown in the test proves the correct code raised no second
        // error.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog && shadowOf(it).message == "Неверный код" })
        val loan = Host.loan()
        assertEquals(40_000.0, loan.getDouble("summ"), 0.0)
        assertEquals(2, loan.getInt("cnt_pay"))
        assertEquals(0, JSONArray(Host.api("GET", "document/connected-services/")).length())
    }

    /**
     * The discount is offered before login, so the tab's first load already includes the birthday
     * block that opens its screen.
     */
    @Test
    fun birthdayOfferOpensItsScreen() {
        val phone = "79005550103"
        Host.server.register(phone)
        Host.server.offerDiscount(phone, 500.0)
        val main = Host.login(phone)
        val tab = main.fragment<NewLoanTabFragment>().requireView()
        Host.until("the offer") { tab.findViewById<View>(R.id.clBirthday).isShown }
        tap(tab, R.id.clBirthday)
        main.fragment<BirthdayFragment>()
    }

    /** Ticks the terms box (confirm is off until then), types [code] when given, confirms. */
    private fun signWith(sign: View, code: String?) {
        // The safe call makes a missing progress layout count as hidden too.
        Host.until("terms") { sign.findViewById<View>(R.id.progressLayout)?.isShown != true }
        assertFalse(sign.findViewById<View>(R.id.confirmBtn).isEnabled)
        // A tap toggles the box, so it is tapped only while unchecked.
        if (!sign.findViewById<android.widget.CheckBox>(R.id.cb_terms).isChecked) tap(sign, R.id.cb_terms)
        code?.let { Host.type(sign, R.id.codeInput, it) }
        tap(sign, R.id.confirmBtn)
    }

    /** Presses the arrow keys on a focused slider until it shows [value], as a keyboard user would. */
    private fun slide(root: View, id: Int, value: Float) {
        val slider = root.findViewById<SnapSlider>(id)
        assertTrue(slider.isEnabled)
        slider.requestFocus()
        // Each pass sends one key press and its release. Up to 200 steps are tried, and the
        // assertion below fails if the value is never reached.
        repeat(200) {
            // This return leaves slide itself, not just this pass of repeat.
            if (slider.value == value) return
            val key = if (slider.value > value) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT
            slider.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            slider.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
            Host.until { true }
        }
        assertEquals(value, slider.value)
    }

    /** A tap a user can make: the view is shown and enabled; a moment passes first. */
    private fun tap(root: View, id: Int) {
        // One second of main-looper time passes before the view is looked up, so delayed posts
        // from the previous step run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = root.findViewById<View>(id)
        // The failure message names the view by its resource entry name.
        assertTrue("${root.resources.getResourceEntryName(id)} shown and enabled", view.isShown && view.isEnabled)
        view.performClick()
        Host.until { true }
    }

    /**
     * No-break and narrow no-break spaces become plain spaces, so expected strings can be written
     * with ordinary spaces.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString().replace(Regex("[\u00a0\u202f]"), " ")
    /**
     * The expected amount goes through the app's own converter and gets the same space
     * normalisation as text().
     */
    private fun rub(v: Double) = (Utils.currencyConverter(v) + " ₽").replace(Regex("[\u00a0\u202f]"), " ")

    /**
     * take(10) keeps only the date part of an ISO timestamp before it is reformatted as
     * dd.MM.yyyy.
     */
    private fun date(iso: String) = LocalDate.parse(iso.take(10)).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    /**
     * Counts from the device's current date, e.g. date(14) is two weeks from today in dd.MM.yyyy.
     */
    private fun date(plusDays: Long) = date(LocalDate.now().plusDays(plusDays).toString())
}
