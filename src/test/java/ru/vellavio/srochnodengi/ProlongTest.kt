package ru.vellavio.srochnodengi

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.github.barteksc.pdfviewer.PDFView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/** Prolongation: loan info → actions → term (interest paid) → SMS code → the main screen with the new maturity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class ProlongTest : AppTest() {
    private val clock = TestScheduler()

    private fun loan() = Host.loan()
    private fun date(days: Int) = LocalDate.now().plusDays(days.toLong())
    private fun shown(d: LocalDate) = d.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    /** The term chosen on the prolongation screen, opened from the loan page's actions. */
    private fun termScreen(main: MainActivity, days: Int): View {
        // A pull to refresh of the new-loan page turns it to the loan taken
        Host.visibleFragments(main.supportFragmentManager.fragments).filterIsInstance<NewLoanTabFragment>()
            .forEach { it.presenter.refreshSwiped() }
        Host.click(main.fragment<LoanInfoFragment>().requireView(), R.id.actionLoanBtn)
        Host.click(main.fragment<ActionLoanFragment>().requireView(), R.id.prolongTerm)
        val term = main.fragment<ProlongationTermFragment>().requireView()
        Host.until("the term limit") { term.findViewById<View>(R.id.nextBtn).isEnabled }
        term.findViewById<CrystalSeekbar>(R.id.date_seekbar).progress = days - 7
        return term
    }

    private fun signing(main: MainActivity) = main.fragment<ProlongConfirmFragment>().requireView().also { sign ->
        Host.until("the loan on the signing screen") { sign.findViewById<TextView>(R.id.tvMaturityDate).text.isNotEmpty() }
    }

    /** Types the code (read once the signing screen shows the loan: confirm works from then) and confirms. */
    private fun sign(main: MainActivity, code: () -> String): View {
        val sign = signing(main)
        Host.type(sign, R.id.codeInput, code())
        Host.click(sign, R.id.confirmBtn)
        return sign
    }

    private fun maturityShown(main: MainActivity, days: Int) = Host.until("the new maturity on the main screen") {
        Host.visibleFragments(main.supportFragmentManager.fragments).filterIsInstance<LoanInfoFragment>()
            .any { it.view?.findViewById<TextView>(R.id.dateEnd)?.text.toString() == shown(date(days)) }
    }

    @Test
    fun prolongTwiceByPageThenWithNothingToPay() {
        val phone = "79005550801"
        val main = Host.login(phone)
        Host.takeLoan(phone, 10_000, 14)
        val term = termScreen(main, 20)
        assertTrue(Host.seen(term).toString(), Host.seen(term).containsAll(listOf("20 дней", shown(date(20)), "80 ₽")))
        Host.click(term, R.id.nextBtn)

        // The interest is paid on the payment page; its success page hands the result back
        Host.throughPage(main)

        val sign = signing(main)
        assertTrue(Host.seen(sign).toString(), Host.seen(sign).containsAll(listOf("20 дней", shown(date(20)), "10 000 ₽", "0,8 %", "1 600 ₽")))

        sign(main) { Host.server.smsCode(phone) }
        maturityShown(main, 20)
        assertEquals(date(20).toString(), loan().getString("maturity_date"))

        // Interest is paid for today: the second term goes straight to signing
        Host.click(termScreen(main, 9), R.id.nextBtn)
        sign(main) { Host.server.smsCode(phone) }
        maturityShown(main, 9)
        assertEquals(date(9).toString(), loan().getString("maturity_date"))
    }

    @Test
    fun interestByBonusesContractWrongCodeAndResend() {
        val phone = "79005550802"
        val main = Host.login(phone)
        // A loan repaid by card earns 1% bonus, enough for the next loan's first-day interest (16)
        Host.takeLoan(phone, 2_000, 7)
        Host.api("POST", "loan/pay/", """{"amount":2016}""")
        Host.takeLoan(phone, 2_000, 7)
        val term = termScreen(main, 10)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        assertTrue(Host.seen(term).toString(), Host.seen(term).containsAll(listOf("Оплачено бонусами", "20,16 ₽", "0 ₽")))
        Host.click(term, R.id.nextBtn)

        val sign = signing(main)
        assertEquals(4.16, loan().getDouble("available_bonus"), 1e-9)

        // The contract link shows the server's draft agreement, then back to signing
        Host.click(sign, R.id.contract)
        val popup = main.fragment<PopUpAgreementFragment>()
        Host.until("the agreement PDF") { popup.requireView().findViewById<PDFView>(R.id.pdfView).pageCount == 1 }
        Host.click(popup.requireView(), R.id.ivBackButton)

        val code = Host.server.smsCode(phone)
        sign(main) { if (code == "0000") "1111" else "0000" }
        Host.until("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Неверный код", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
        assertEquals(date(7).toString(), loan().getString("maturity_date"))

        // After the countdown a new code is sent for the same term
        clock.advanceTimeBy(180, TimeUnit.SECONDS)
        Host.click(signing(main), R.id.tvTimer)
        Host.until("a new message") { Host.server.smsCode(phone) !== code }
        sign(main) { Host.server.smsCode(phone) }
        maturityShown(main, 10)
        assertEquals(date(10).toString(), loan().getString("maturity_date"))
    }
}
