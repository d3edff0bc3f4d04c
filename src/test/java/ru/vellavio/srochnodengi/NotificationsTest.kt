/*
 * Robolectric tests of the profile's notifications tab, its info tab and the employee-code screen,
 * checked against the server's notification API through Host. Notifications are added on the
 * server after login. The tab is reached by setting the profile's ViewPager to item 2, and it
 * loads ten notifications per page. The helpers read rows by scrolling a RecyclerView that they
 * measure and lay out at 480×400 on every access. open taps a row, reads the detail, waits until
 * the server reports the notification read, and only then goes back.
 */
package ru.vellavio.srochnodengi

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.vellavio.srochnodengi.Host.click
import ru.vellavio.srochnodengi.Host.dialogText
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.Host.profileFrom
import ru.vellavio.srochnodengi.Host.texts
import ru.vellavio.srochnodengi.Host.until
import ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment
import ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabFragment
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity

/** Notifications, contacts and the employee code (jobs F7–F9), from the profile screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {
    /**
     * With twelve notifications the first page holds the ten newest and the second page the
     * remaining two.
     */
    @Test
    fun pageThroughOpenTwoAndSendCode() {
        val phone = "79005551201"
        val main = Host.login(phone)
        (1..12).forEach { Host.server.addNotification(phone, "Сообщение $it", "Текст $it") }
        val profile = profileFrom(main)
        val tab = messagesTab(profile)
        until("first page") { titles(tab).size == 10 }
        // As a user scrolls again if the first page was still settling
        until("second page") { scrollToEnd(tab); titles(tab).size == 12 }
        // Rows come newest first.
        assertEquals((12 downTo 1).map { "Сообщение $it" }, titles(tab))

        assertEquals(listOf("Сообщение 12", "Текст 12"), open(profile, tab, 0))
        assertEquals(listOf("Сообщение 1", "Текст 1"), open(profile, tab, 11))
        // On the first page, index 0 is Сообщение 12, which was opened, and index 1 is Сообщение
        // 11, which was not.
        assertEquals(listOf(true, false), listOf(0, 1).map { note("", it).getBoolean("is_read") })
        // On the second page, index 1 is Сообщение 1, which was opened.
        assertEquals(listOf(false, true), listOf(0, 1).map { note("?cursor=10", it).getBoolean("is_read") })
        // shown read the next time the list is shown
        profile.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        // Only the pager is reset here; the fragment it returns is not needed.
        messagesTab(profile)
        // After reloading, only the first page of ten is listed, and its top row lost its unread
        // mark.
        until("marks") { unread(tab).size == 10 && !unread(tab)[0] }
        assertEquals(true, unread(tab)[1])

        click(tab.requireView(), R.id.btnInfo)
        val info = profile.fragment<InfoTabFragment>().requireView()
        assertTrue(texts(info).contains("Версия 1.243"))
        click(info, R.id.tvPhone)
        assertEquals("tel:" + profile.getString(R.string.phone_number), shadowOf(profile).nextStartedActivity.dataString)
        click(info, R.id.tvMail)
        // The started intent carries the mail intent inside EXTRA_INTENT, and that holds exactly
        // one recipient.
        val mail = shadowOf(profile).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(profile.getString(R.string.sd_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        click(info, R.id.tvSite)
        assertEquals(Intent.ACTION_VIEW, shadowOf(profile).nextStartedActivity.action)

        click(info, R.id.code)
        val code = profile.fragment<CodeFragment>().requireView()
        click(code, R.id.sendCode)
        // Sending with an empty code only shows the required-field message.
        assertEquals("Обязательное поле.", dialogText())
        Host.type(code, R.id.codeInput, "EMP-42")
        click(code, R.id.sendCode)
        assertEquals("Код отправлен", dialogText())
    }

    /**
     * Exactly ten notifications fit one page, so scrolling to the end must load nothing more. The
     * first one added is oldest and is marked read through the API before the tab opens.
     */
    @Test
    fun lastPageAndReadNotification() {
        val phone = "79005551202"
        val main = Host.login(phone)
        val first = Host.server.addNotification(phone, "Прочитанное", "Уже открывали")
        (2..10).forEach { Host.server.addNotification(phone, "Сообщение $it", "Текст $it") }
        Host.api("POST", "notification/$first/mark-as-read/", "{}")
        val profile = profileFrom(main)
        val tab = messagesTab(profile)
        until("the only page") { titles(tab).size == 10 }
        scrollToEnd(tab)
        Host.until { true }
        assertEquals(10, titles(tab).size)
        // Index 9 is the notification read beforehand, so only it lacks the unread mark.
        assertEquals(listOf(true, false), listOf(8, 9).map { unread(tab)[it] })
        assertEquals(listOf("Прочитанное", "Уже открывали"), open(profile, tab, 9))
        assertEquals(true, note("", 9).getBoolean("is_read"))
    }

    private fun messagesTab(profile: ProfileActivity): NotificationsTabFragment {
        profile.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        // The fragment type is inferred from the return type.
        return profile.fragment()
    }

    /**
     * Reads item i of one page of the server's list, as selected by query.
     */
    private fun note(query: String, i: Int) = JSONObject(Host.api("GET", "notification/$query")).getJSONArray("results").getJSONObject(i)

    /** The list as the screen lays it out, 400 px high. */
    private fun list(tab: NotificationsTabFragment): RecyclerView {
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Measuring and laying out on every call gives the list a size, so scrolling and holder
        // lookups can work.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 400)
        return rv
    }

    /** From the top, the user scrolls down to the end. */
    private fun scrollToEnd(tab: NotificationsTabFragment) {
        // Scrolling to row 0 first makes the scroll start from the top.
        row(tab, 0)
        // 100 000 px is enough to pass the last row, and reaching the end is what asks for the
        // next page.
        list(tab).scrollBy(0, 100_000)
    }

    /** Row [i], bound as the list scrolls to it. */
    private fun row(tab: NotificationsTabFragment, i: Int): View {
        list(tab).scrollToPosition(i)
        // The !! makes the test fail if row i is not bound after scrolling.
        return list(tab).findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The notification rows; the load-more footer that shows while a page loads is not one. */
    private fun <T> rows(tab: NotificationsTabFragment, read: (View) -> T) =
        (0 until list(tab).adapter!!.itemCount).mapNotNull { i -> row(tab, i).takeIf { it.findViewById<View>(R.id.unreadMark) != null }?.let(read) }

    /**
     * A row's first text is its title.
     */
    private fun titles(tab: NotificationsTabFragment) = rows(tab) { texts(it).first() }

    private fun unread(tab: NotificationsTabFragment) = rows(tab) { it.findViewById<View>(R.id.unreadMark).visibility == View.VISIBLE }

    /** Taps row [i]; returns the detail's title and text, then goes back once the server has it read. */
    private fun open(profile: ProfileActivity, tab: NotificationsTabFragment, i: Int): List<String> {
        row(tab, i).performClick()
        val detail = profile.fragment<NotificationDetailFragment>().requireView()
        val shown = listOf(R.id.tvTitle, R.id.tvMsg).map { detail.findViewById<TextView>(it).text.toString() }
        // The detail marks it read as it opens; as a reader, the user stays till then (leaving drops the request)
        until("marked read") { note(if (i < 10) "" else "?cursor=10", i % 10).getBoolean("is_read") }
        click(detail, R.id.ivBackButton)
        // The helper returns only after the detail fragment is gone, so the caller reads the list
        // again.
        until("detail closed") { profile.supportFragmentManager.fragments.none { it is NotificationDetailFragment } }
        return shown
    }
}
