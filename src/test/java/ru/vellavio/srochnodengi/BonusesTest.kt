/*
 * Robolectric test of the bonuses tab against the server behind Host. A logged-in borrower with a
 * loan starts with a zero balance, a card payment raises it, the invite button shares a link
 * carrying the phone, and the terms button lists the promotion terms. Setup goes through Host's
 * server calls, and results are read back from the views on screen.
 */
package ru.vellavio.srochnodengi

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabFragment
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment

/** Bonuses: the balance the server keeps (1% of card payments), the invitation, the promotion terms. */
@RunWith(RobolectricTestRunner::class)
class BonusesTest : AppTest() {
    @Test
    fun bonusesFollowPaymentsAndInvitationCarriesThePhone() {
        val phone = "79005550301"
        val main = Host.login(phone)
        Host.takeLoan(phone)
        var tab = bonusesTab(main)
        Host.until("the bonuses") { tab.findViewById<TextView>(R.id.moneyReceivedDesc).text.isNotEmpty() }
        assertEquals(listOf("0 ₽", "0", "1% каждого платежа по займу возвращается бонусами", "Приглашено друзей: 0",
            "Начислено бонусов: 0.00 руб."), Host.texts(tab).take(5))

        val card = JSONArray(Host.api("GET", "cards/")).getJSONObject(0).getLong("id")
        // A silent payment of 5000 with the first saved card. At 1 percent the expected balance is
        // 5000 × 0.01 = 50, which the next wait checks for.
        Host.api("POST", "loan/pay-session/silent/", """{"amount":5000,"payment_type":"1","platform":2,"card_id":"$card"}""")
        tab = bonusesTab(main)
        Host.until("the new balance") { tab.findViewById<TextView>(R.id.bonusesBalance).text.toString() == "50 ₽" }
        assertEquals("Начислено бонусов: 50.00 руб.", tab.findViewById<TextView>(R.id.moneyReceivedDesc).text.toString())

        Host.click(tab, R.id.sendInvitationBtn)
        // The invite starts a chooser wrapping an ACTION_SEND intent. Its shared text must end
        // with the invitation link that carries the logged-in phone.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" https://lender.example/zaem/online?inv=$phone"))

        Host.click(tab, R.id.termsActionBtn)
        val terms = main.fragment<TermsActionFragment>().requireView().findViewById<RecyclerView>(R.id.termsRV)
        // Waits until all five term rows exist, then compares their texts with the five string
        // resources in order.
        Host.until("the terms") { terms.childCount == 5 }
        assertEquals(listOf(R.string.terms_1, R.string.terms_2, R.string.terms_3, R.string.terms_4, R.string.terms_5).map(main::getString), Host.texts(terms))
    }

    private fun bonusesTab(main: MainActivity): View {
        // Setting page 0 first makes page 2 an actual page change even when it is already current,
        // so the bonuses page is selected anew.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        return main.fragment<BonusesTabFragment>().requireView()
    }
}
