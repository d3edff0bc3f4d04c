/*
 * Robolectric tests of loan documents against the server behind Host. They cover the documents tab
 * opening a PDF or a web page and the no-debt reference sent to a validated email. They also cover
 * the loan and increase signing screens, whose links open agreement PDFs and whose
 * additional-terms step drops a paid service, changing the payout. PDF screens are checked by
 * waiting until the PDF view has one page, then reading the same file's text with PDFBox. Screens
 * are reached through the pager, by clicks, or by replacing the router's screen.
 */
package ru.vellavio.srochnodengi

import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.barteksc.pdfviewer.PDFView
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment
import java.io.File

/** Documents: the list (PDF or web), the agreement pop-ups, the additional terms, the no-debt reference. */
@RunWith(RobolectricTestRunner::class)
class DocsTest : AppTest() {
    @Test
    fun documentsOpenAsPdfOrWebPage() {
        val phone = "79005550401"
        val main = Host.login(phone)
        Host.takeLoan(phone)
        val tab = docsTab(main)
        val rv = tab.findViewById<RecyclerView>(R.id.docsRv)
        Host.until("the documents") { rv.childCount == 2 }
        val number = Host.loan().getInt("number")
        // Row 0 is the loan contract, titled with the loan number from the server. The full text
        // list serves as the failure message.
        assertTrue(Host.texts(rv).toString(), Host.texts(rv)[0].startsWith("Договор займа № $number"))
        assertFalse("the reference needs a paid loan", tab.findViewById<View>(R.id.getDoc).isShown)

        rv.getChildAt(0).performClick()
        val pdf = main.fragment<DocPdfFragment>().requireView()
        // The PDF path comes from the fragment's arguments, and the contract must show the 10000
        // loan sum.
        assertTrue(shownPdf(pdf, docFile(main.fragment())).contains("Сумма займа: 10000.00 руб."))
        main.onBackPressed()
        // Waits until the fullscreen container holds no fragment, so the list is on top again
        // before the second row is tapped.
        Host.until("the list again") { main.supportFragmentManager.findFragmentById(R.id.fullscreen_frag_container) == null }

        rv.getChildAt(1).performClick()
        val web = main.fragment<DocPdfFragment>().requireView()
        // The second document is a web page: the PDF view is hidden, and the WebView has loaded
        // the server's general-terms page.
        assertFalse(web.findViewById<View>(R.id.pdfView).isShown)
        assertEquals(Host.server.baseUrl() + "page/terms-general/", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun referenceWithoutDebtGoesToAValidEmail() {
        val phone = "79005550402"
        val main = Host.login(phone)
        val tab = docsTab(main)
        // With no loan there is no debt, so the button shows at once. Opening and leaving the
        // reference screen proves it can be reached from the tab.
        Host.until("the reference button") { tab.findViewById<View>(R.id.getDoc).isShown }
        Host.click(tab, R.id.getDoc)
        main.fragment<ReferenceFragment>()
        main.onBackPressed()

        Host.takeLoan(phone)
        // Paying the actual debt with payment type 1 settles the loan. The LOAN_PAID screen is
        // then put up directly through the router.
        payByCard("actual_debt", "1")
        main.mainRouter.replaceScreen(Screens.LOAN_PAID.name)
        Host.click(main.fragment<LoanPaidFragment>().requireView(), R.id.getDoc)
        val ref = main.fragment<ReferenceFragment>().requireView()
        // An address with no dot after the @ must show the validation error and keep the send
        // button disabled.
        Host.type(ref, R.id.emailInput, "ivan@example")
        Host.until { true }
        assertTrue(Host.texts(ref).contains("Введите валидный email"))
        assertFalse(ref.findViewById<View>(R.id.sendReference).isEnabled)
        Host.type(ref, R.id.emailInput, "ivan@example.com")
        Host.until("the button") { ref.findViewById<View>(R.id.sendReference).isEnabled }
        Host.click(ref, R.id.sendReference)
        Host.until("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains("Справка об отсутствии задолженности успешно отправлена на ivan@example.com"))
        // Sending also stores the address in the server profile.
        assertEquals("ivan@example.com", JSONObject(Host.api("GET", "account/profile/")).getString("email"))
    }

    @Test
    fun signShowsLoanAgreementAndTermsChangeThePayout() {
        val phone = "79005550403"
        val main = Host.login(phone)
        val card = Host.addCard()
        val answer = Host.api("POST", "loan/", """{"days":14,"amount":10000,"card":"$card","type":"new_loan","cnt_pay":1,
            "services":[{"service_id":3,"option_id":1,"price":500}],"dog_type":"pdl_dog","platform":"2","email":"ivan@example.com"}""")
        val sign = open<LoanConfirmFragment>(main, Screens.SIGN, answer, R.id.contract)
        // tvTerm shows the payout: the 10000 loan minus the 500 service price gives 9500.
        assertEquals("9500", digits(sign.findViewById(R.id.tvTerm)))

        link(sign, R.id.contract, 0)
        val popUp = main.fragment<PopUpAgreementFragment>().requireView()
        // The agreement PDF is saved under doc/agreement in the cache directory and shows the same
        // 9500 payout.
        assertTrue(shownPdf(popUp, File(main.cacheDir, "doc/agreement/doc.pdf")).contains("К выдаче: 9500.00 руб."))
        main.onBackPressed()

        // The second link opens the additional terms. Declining the service there raises the
        // payout to the full 10000.
        link(main.fragment<LoanConfirmFragment>().requireView(), R.id.contract, 1)
        chooseTerms(main)
        Host.until("the payout from loan/terms/") { digits(main.fragment<LoanConfirmFragment>().requireView().findViewById(R.id.tvTerm)) == "10000" }
        // After confirming, the server's terms answer lists a single document.
        assertEquals(1, JSONObject(Host.api("GET", "loan/terms/")).getJSONArray("documents").length())
    }

    @Test
    fun increaseShowsAdditionalAgreementAndTermsChangeThePayout() {
        val phone = "79005550404"
        val main = Host.login(phone)
        Host.takeLoan(phone)
        // The interest is paid first with payment type 2. The same card id is then used for the
        // increase request.
        val card = payByCard("interest", "2")
        val answer = Host.api("POST", "loan/increase/", """{"days":14,"amount":5000,"card":"$card","services":[{"service_id":3,"option_id":1,"price":250}],"platform":2}""")
        val sign = open<IncreaseConfirmFragment>(main, Screens.INCREASE_SIGN, answer, R.id.increase_confirm_contract)
        // The 5000 increase minus the 250 service price gives 4750.
        Host.until("the payout") { digits(sign.findViewById(R.id.tvIncreasedValue)) == "4750" }

        link(sign, R.id.increase_confirm_contract, 0)
        val popUp = main.fragment<PopUpAgreementFragment>().requireView()
        assertTrue(shownPdf(popUp, File(main.cacheDir, "doc/additionalAgreement/doc.pdf")).contains("Дополнительная сумма: 5000.00 руб."))
        main.onBackPressed()

        link(main.fragment<IncreaseConfirmFragment>().requireView(), R.id.increase_confirm_contract, 1)
        chooseTerms(main)
        Host.until("the payout from loan/increase-terms/") {
            digits(main.fragment<IncreaseConfirmFragment>().requireView().findViewById(R.id.tvIncreasedValue)) == "5000"
        }
    }

    /** Pays the loan's [what] with the saved card, as the saved-card payment does. */
    private fun payByCard(what: String, type: String): Long {
        val card = JSONArray(Host.api("GET", "cards/")).getJSONObject(0).getLong("id")
        // getDouble reads the loan field named by what, such as interest, as the amount. The first
        // saved card is used, and with no card getJSONObject throws.
        val amount = Host.loan().getDouble(what)
        Host.api("POST", "loan/pay-session/silent/", """{"amount":$amount,"payment_type":"$type","platform":2,"card_id":"$card"}""")
        return card
    }

    private fun docsTab(main: MainActivity): View {
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        // Setting page 0 first makes page 1 an actual page change even when it is already current.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        return main.fragment<DocsTabFragment>().requireView()
    }

    private fun docFile(pdf: DocPdfFragment): File =
        File(Uri.parse((pdf.requireArguments().getSerializable("data") as Pair<*, *>).first as String).path!!)

    /** The text of the PDF file once the screen's PDF view has opened it. */
    private fun shownPdf(screen: View, file: File): String {
        // Only a one-page document satisfies the wait. The text is then read from the file itself,
        // not from the view.
        Host.until("the PDF view") { screen.findViewById<PDFView>(R.id.pdfView).pageCount == 1 }
        return PDDocument.load(file).use { PDFTextStripper().getText(it) }
    }

    /**
     * Keeps only the digits, so "9 500" becomes "9500".
     */
    private fun digits(view: TextView) = view.text.filter { it.isDigit() }.toString()

    private fun link(screen: View, id: Int, index: Int) {
        // The index-th clickable span is invoked directly, as a tap on that link would. An index
        // past the last span throws.
        val text = screen.findViewById<TextView>(id)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java)[index].onClick(text)
    }

    /** A signing screen opened as the screen before it does: the loan data in LoanManager, the router key. */
    private inline fun <reified F : Fragment> open(main: MainActivity, key: Screens, answer: String, links: Int): View {
        // The loan data is set before the screen is put up, so it is in place when the screen
        // starts. The payout is taken from the server's payout_amount.
        main.presenter.serviceManager.loanInfo.apply { days = 14; interestRate = 0.8; payout = JSONObject(answer).getDouble("payout_amount") }
        main.mainRouter.replaceScreen(key.name)
        val screen = main.fragment<F>().requireView()
        // The links text is ready once it carries two clickable spans: index 0 opens the agreement
        // and index 1 the additional terms.
        Host.until("the terms links") { (screen.findViewById<TextView>(links).text as? Spanned)?.getSpans(0, 1000, ClickableSpan::class.java)?.size == 2 }
        return screen
    }

    /** ADDITIONAL_AGREEMENTS: open the general terms' PDF, come back, decline the service, confirm. */
    private fun chooseTerms(main: MainActivity) {
        var rv = main.fragment<AdditionalTermsFragment>().requireView().findViewById<RecyclerView>(R.id.rv_additionals)
        Host.until("the terms") { rv.childCount == 2 }
        // Two rows: the general terms and the service application, in that order.
        assertEquals(listOf("Общие условия договора займа", "Заявление на услугу «Финансовая защита»"), Host.texts(rv))
        rv.getChildAt(0).findViewById<View>(R.id.title).performClick()
        // Opening the first row shows its PDF, which is checked for a line from the general terms.
        assertTrue(shownPdf(main.fragment<DocPdfFragment>().requireView(), docFile(main.fragment())).contains("Платежи погашают сначала проценты"))
        main.onBackPressed()
        val terms = main.fragment<AdditionalTermsFragment>().requireView()
        // The list is looked up again after returning, so the checks use the view that is now
        // shown.
        rv = terms.findViewById(R.id.rv_additionals)
        Host.until("the terms again") { rv.childCount == 2 }
        assertFalse("a required term stays", rv.getChildAt(0).findViewById<View>(R.id.checkbox).isEnabled)
        // The first checkbox stays disabled. Tapping the second one drops the service before
        // confirming.
        rv.getChildAt(1).findViewById<View>(R.id.checkbox).performClick()
        Host.click(terms, R.id.confirmBtn)
    }
}
