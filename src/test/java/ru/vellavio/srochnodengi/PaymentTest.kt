/*
 * Drives payment of the active loan through the real screens under Robolectric and checks what
 * they show against the loan JSON read back through Host. Each test logs in with its own phone
 * number and gets a loan by API. Then pay walks loan info, actions and the payment screen. The
 * payment is finished through Host.throughPage, or through payByCard once confirmCard has uploaded
 * a card photo and had the server review it. Debts are compared before and after each payment, and
 * a full payment ends with the loan's contract_id read back as null.
 */
package ru.vellavio.srochnodengi

import android.view.View
import com.orhanobut.hawk.Hawk
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.vellavio.srochnodengi.Host.click
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.Host.texts
import ru.vellavio.srochnodengi.Host.type
import ru.vellavio.srochnodengi.Host.until
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment
import ru.vellavio.srochnodengi.utils.Utils

/** Paying the active loan (C3, C4, C7): loan info → actions → payment by page or saved card → paid / partly paid. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest : AppTest() {

    /**
     * Formats an amount as Utils.currencyConverter gives it plus a space and the ruble sign, so
     * texts(...) can be matched against it exactly.
     */
    private fun rub(v: Double) = Utils.currencyConverter(v) + " ₽"

    /**
     * Parses the loan's date string with Joda DateTime and formats it with the app's own
     * Utils.formatDate, so the result can be matched against the screen's date text.
     */
    private fun date(loan: JSONObject, key: String) = Utils.formatDate(DateTime(loan.getString(key)))

    /** The main screen with a loan taken through the API; the tabs reload as the app reloads them when the loan changes. */
    private fun mainWithLoan(phone: String): MainActivity {
        val main = Host.login(phone)
        Host.takeLoan(phone)
        main.changeLoan()
        return main
    }

    /** Loan info → "actions" → "pay" → the amount typed (or the one offered) → "pay". */
    private fun pay(main: MainActivity, amount: String?): View {
        click(main.fragment<LoanInfoFragment>().requireView(), R.id.actionLoanBtn)
        click(main.fragment<ActionLoanFragment>().requireView(), R.id.payLoan)
        val screen = main.fragment<PaymentLoanFragment>().requireView()
        // A null amount leaves the input as the screen fills it; the tests use that to pay the
        // whole rest.
        if (amount != null) type(screen, R.id.paymentInput, amount)
        click(screen, R.id.payBtn)
        // Returns the payment screen so callers can still check its texts after the click.
        return screen
    }

    /** The card's photo sent and accepted, so the server offers payment by the saved card. */
    private fun confirmCard(phone: String) {
        // Only the first card of the list is confirmed.
        val id = JSONArray(Host.api("GET", "cards/")).getJSONObject(0).getLong("id")
        // A three-byte body sent as an image/jpeg file part named verification_photo.
        val photo = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("verification_photo", "card.jpg",
            RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(1, 2, 3))).build()
        // The token the app stored in Hawk, so the PATCH is made as the logged-in user.
        val token = Hawk.get<String>(SharedPreferenceInteractor.Preferences.USER_TOKEN.name)
        // Sent with a bare OkHttpClient. check fails the test with IllegalStateException on any
        // non-2xx reply, and use closes the response.
        OkHttpClient().newCall(Request.Builder().url(Host.server.baseUrl() + "cards/$id/verification-photo/")
            .header("Authorization", "Token $token").patch(photo).build()).execute().use { check(it.isSuccessful) }
        Host.server.reviewCards(phone, true)
    }

    /** The saved card the list offers first, once the list has loaded. */
    private fun payByCard(main: MainActivity) {
        val cards = main.fragment<SelectCardFragment>().requireView()
        // Polls the button's enabled state, not the list itself, and clicks only after it turns
        // true.
        until("the cards") { cards.findViewById<View>(R.id.confirmCardBtn).isEnabled }
        click(cards, R.id.confirmCardBtn)
    }

    @Test
    fun partThenFullPaymentByPage() {
        val main = mainWithLoan("79005550201")
        // A snapshot of the loan before any payment; the debt and the expected info texts all come
        // from it.
        val before = Host.loan()
        val debt = before.getDouble("actual_debt")
        val info = main.fragment<LoanInfoFragment>().requireView()
        // The loan number appearing marks the info screen as filled. The full check runs only
        // after that, so it does not race the load.
        until("the loan's info") { texts(info).contains(before.getInt("number").toString()) }
        assertTrue(texts(info).toString(), texts(info).containsAll(listOf(date(before, "date"), rub(before.getDouble("summ")),
            rub(debt), date(before, "maturity_date"))))

        val part = pay(main, "3000")
        // The payment screen shows the whole debt, not the 3000 typed.
        assertTrue(texts(part).contains(rub(debt)))
        Host.throughPage(main)
        val success = main.fragment<SuccessPaymentFragment>().requireView()
        val rest = Host.loan()
        // Doubles are compared within 0.001: a debt of 10800.0 must leave 7800.0.
        assertEquals(debt - 3000, rest.getDouble("actual_debt"), 0.001)
        val limits = JSONArray(Host.api("GET", "loan/available-limits/"))
        // The increase limit is the entry of type pdl_part; first throws NoSuchElementException if
        // the list has none.
        val increase = (0 until limits.length()).map { limits.getJSONObject(it) }.first { it.getString("type") == "pdl_part" }
        // The success screen must show both the remaining debt and that limit's max_sum.
        until("the loan's data") { texts(success).containsAll(listOf(rub(rest.getDouble("actual_debt")), rub(increase.getDouble("max_sum")))) }

        click(success, R.id.ivCloseButton)
        // The bonus is read from the loan as it stands after the part payment.
        val bonus = rest.getDouble("available_bonus")
        val full = pay(main, null)
        // With no amount typed, the screen shows the bonus and the debt less the bonus. For
        // example, with 7800 owed and 50 of bonus, both 50 and 7750 must appear.
        assertTrue(texts(full).toString(), texts(full).containsAll(listOf(rub(bonus), rub(rest.getDouble("actual_debt") - bonus))))
        Host.throughPage(main)
        main.fragment<LoanPaidFragment>()
        // A null contract_id is what the test takes as the loan being closed.
        assertTrue(Host.loan().isNull("contract_id"))
    }

    @Test
    fun savedCardPaysTheAmountThenTheRest() {
        val phone = "79005550202"
        val main = mainWithLoan(phone)
        // The card is confirmed before paying, so the payment below goes to the saved-card list
        // rather than the payment page.
        confirmCard(phone)
        val debt = Host.loan().getDouble("actual_debt")
        pay(main, "2500")
        payByCard(main)
        val success = main.fragment<SuccessPaymentFragment>().requireView()
        // Checked straight after the success screen appears, with no polling.
        assertEquals(debt - 2500, Host.loan().getDouble("actual_debt"), 0.001)

        click(success, R.id.ivCloseButton)
        // No amount is typed: the offered sum clears the rest, again by the saved card.
        pay(main, null)
        payByCard(main)
        main.fragment<LoanPaidFragment>()
        assertTrue(Host.loan().isNull("contract_id"))
    }

    @Test
    fun afterPartPaymentProlongAndIncreaseGoOn() {
        val main = mainWithLoan("79005550203")
        // 10 leaves part of the interest (80 a day on 10 000) unpaid; 3000 pays it off.
        for (amount in listOf("10", "3000")) {
            pay(main, amount)
            Host.throughPage(main)
            click(main.fragment<SuccessPaymentFragment>().requireView(), R.id.actionProlong)
            click(main.fragment<ProlongationTermFragment>().requireView(), R.id.ivBackButton)
            // The success screen is closed only after the first payment, so the next pay starts
            // from loan info. After the second payment it stays open for the increase action
            // below.
            if (amount == "10") click(main.fragment<SuccessPaymentFragment>().requireView(), R.id.ivCloseButton)
        }
        click(main.fragment<SuccessPaymentFragment>().requireView(), R.id.actionIncrease)
        // The increase action is tried only after the second payment.
        main.fragment<IncreaseChoiceFragment>()
    }

    @Test
    fun installmentShowsNextPaymentAndOnlyPay() {
        val phone = "79005550204"
        val main = Host.login(phone)
        // The value addCard returns goes into the loan request as its card.
        val card = Host.addCard()
        // Unlike takeLoan, the loan is created by a raw request with dog_type microinst_dog over
        // 56 days. It is then confirmed with the SMS code the test server holds.
        Host.api("POST", "loan/", """{"days":56,"amount":40000,"card":"$card","type":"new_loan","cnt_pay":1,"services":[],"dog_type":"microinst_dog","platform":"2"}""")
        Host.api("POST", "loan/confirm/", """{"code":"${Host.server.smsCode(phone)}"}""")
        // The loan was made by API, so the tabs are reloaded here as in mainWithLoan.
        main.changeLoan()
        val l = Host.loan()
        val info = main.fragment<LoanInfoFragment>().requireView()
        // Waits for next_payment_summ to appear before checking the debt and the next payment date
        // together.
        until("the next payment") { texts(info).contains(rub(l.getDouble("next_payment_summ"))) }
        assertTrue(texts(info).toString(), texts(info).containsAll(listOf(rub(l.getDouble("actual_debt")), date(l, "next_payment_date"))))
        click(info, R.id.actionLoanBtn)
        val actions = texts(main.fragment<ActionLoanFragment>().requireView())
        // The actions screen must offer the pay label while the prolong and increase labels are
        // absent.
        assertTrue(actions.toString(), actions.contains("Оплатить") && !actions.contains("Продлить срок") && !actions.contains("Увеличить сумму"))
    }
}
