/*
 * Robolectric tests of the profile's cards tab against the server behind Host. They cover binding
 * cards through the card-binding web page, the failure message for bad card data, verifying a card
 * with a photo from the gallery or the camera, deleting a card, and the prime card being
 * undeletable during an open loan. Each test opens the profile, switches its pager to the cards
 * page, and checks both the on-screen rows and the server's cards list. Row 0 is the add tile, so
 * n cards show n + 1 rows.
 */
package ru.vellavio.srochnodengi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.vellavio.srochnodengi.Host.click
import ru.vellavio.srochnodengi.Host.dialogText
import ru.vellavio.srochnodengi.Host.fragment
import ru.vellavio.srochnodengi.Host.profileFrom
import ru.vellavio.srochnodengi.Host.texts
import ru.vellavio.srochnodengi.Host.until
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment
import ru.vellavio.srochnodengi.ui.main.camerax.CameraXFragment
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragment
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoTabFragment
import java.io.File

/** Profile and cards (jobs F1–F6), from the main screen's profile icon. */
@RunWith(RobolectricTestRunner::class)
class CardsTest : AppTest() {
    @Test
    fun addTwoCardsVerifyOneDeleteOther() {
        val profile = openProfile("79005551101")
        val phone = profile.fragment<ProfileInfoTabFragment>().requireView().findViewById<TextView>(R.id.phone)
        // Waits for the phone in its formatted form, so the profile has loaded before the cards
        // page is used.
        until("profile phone") { phone.text.toString() == "+7 900 555 11 01" }

        val tab = cardsTab(profile)
        assertEquals("Ваша карта успешно привязана!", bind(profile, tab, "pan=4276123456789012&holder=IVAN+PETROV&due_date=12/28"))
        assertEquals("Ваша карта успешно привязана!", bind(profile, tab, "pan=5536913812345678&holder=IVAN+PETROV&due_date=11/27"))
        until("two cards") { rows(tab).size == 3 }
        // prime first, the other with its badge
        assertEquals(listOf("Добавить карту", "4276 12•• •••• 9012", "5536 91•• •••• 5678"), rows(tab).map { texts(it).first() })
        // The last text of a card row is its confirmation badge; the second card starts out
        // unconfirmed.
        assertEquals("Не подтверждена", texts(rows(tab)[2]).last())

        menu(rows(tab)[2], "Подтвердить")
        val verify = profile.fragment<CardVerifyFragment>().requireView()
        // Verification flow: open the upload area, choose the gallery, wait for the preview, then
        // tick the agreement. The send button is only enabled after the checkbox is ticked.
        // Sending shows a dialog and changes the badge to the in-review text.
        click(verify, R.id.cl_container_upload_image)
        click(profile.fragment<ActionTakePhotoFragment>().requireView(), R.id.rl_pick_from_gallery)
        pickPicture(profile)
        until("photo shown") { verify.findViewById<View>(R.id.captured_image_container).isShown }
        click(verify, R.id.cb_agreed)
        until("send enabled") { verify.findViewById<View>(R.id.confirmCardBtn).isEnabled }
        click(verify, R.id.confirmCardBtn)
        assertEquals("Фотография отправлена на проверку", dialogText(R.id.ok))
        until("badge") { rows(tab).size == 3 && texts(rows(tab)[2]).last() == "На проверке" }
        // Server card index 1 is the second bound card, and its confirmation is now processing.
        assertEquals("processing", serverCards().getJSONObject(1).getString("confirmation"))

        // Deleting row 1, the first bound card, leaves only the card ending in 5678 on the server.
        menu(rows(tab)[1], "Удалить")
        until("one card") { rows(tab).size == 2 }
        val left = serverCards()
        assertEquals(1, left.length())
        assertEquals("5678", left.getJSONObject(0).getString("last_four"))
    }

    @Test
    fun failedBindingIsReported() {
        val profile = openProfile("79005551102")
        // A short number, an empty holder and month 13 make the binding fail, and no card reaches
        // the server.
        assertEquals("Не удалось закрепить вашу карту", bind(profile, cardsTab(profile), "pan=1234&holder=&due_date=13/28"))
        assertEquals(0, serverCards().length())
    }

    @Test
    fun primeCardCannotBeDeletedWhileLoanIsOpen() {
        val phone = "79005551103"
        val main = Host.login(phone)
        Host.takeLoan(phone)
        val profile = profileFrom(main)
        val tab = cardsTab(profile)
        // takeLoan leaves one card, so the list holds the tile and that card. The delete item is
        // disabled, so menu returns false and the server keeps the card.
        until("card") { rows(tab).size == 2 }
        assertFalse(menu(rows(tab)[1], "Удалить"))
        assertEquals(1, serverCards().length())
    }

    @Test
    fun photoFromCamera() {
        val main = Host.login("79005551104")
        // Both cards are added on the server directly, skipping the binding page. The one in row 2
        // is then verified with a camera shot that the gallery screen accepts.
        Host.addCard()
        Host.addCard("5536913812345678")
        val profile = profileFrom(main)
        val tab = cardsTab(profile)
        until("cards") { rows(tab).size == 3 }
        menu(rows(tab)[2], "Подтвердить")
        val verify = profile.fragment<CardVerifyFragment>().requireView()
        click(verify, R.id.cl_container_upload_image)
        click(profile.fragment<ActionTakePhotoFragment>().requireView(), R.id.rl_take_photo)
        click(profile.fragment<CameraXFragment>().requireView(), R.id.camera_capture_button)
        click(profile.fragment<GalleryFragment>().requireView(), R.id.done_button)
        // isShown is also checked on the verify screen itself, since it must be back on top after
        // the camera and gallery screens.
        until("photo shown") { verify.isShown && verify.findViewById<View>(R.id.captured_image_container).isShown }
        click(verify, R.id.cb_agreed)
        until("send enabled") { verify.findViewById<View>(R.id.confirmCardBtn).isEnabled }
        click(verify, R.id.confirmCardBtn)
        until("sent") { serverCards().getJSONObject(1).getString("confirmation") == "processing" }
    }

    private fun openProfile(phone: String) = profileFrom(Host.login(phone))

    private fun cardsTab(profile: ProfileActivity): CardsTabFragment {
        profile.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        return profile.fragment()
    }

    private fun serverCards() = JSONArray(Host.api("GET", "cards/"))

    /** Rows of the cards list, laid out as the screen draws them. */
    private fun rows(tab: CardsTabFragment): List<View> {
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.cardsRV)
        // RecyclerView creates child views only during layout, so the list is measured at 480 px
        // wide and at most 2000 px tall before its children are read. Rows below that height would
        // not be counted.
        layout(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun layout(view: View) {
        view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
        view.layout(0, 0, 480, view.measuredHeight)
    }

    /** The 'add' tile → the card-binding page, filled in with [data], its result handed to the app's WebView; returns the message shown. */
    private fun bind(profile: ProfileActivity, tab: CardsTabFragment, data: String): String {
        until("add tile") { rows(tab).isNotEmpty() }
        rows(tab)[0].performClick()
        val web = profile.fragment<PaylerWebViewFragment>().requireView().findViewById<WebView>(R.id.webView)
        val page = shadowOf(web).lastLoadedUrl
        // The WebView loads nothing here, so the form is sent by hand to the loaded page's apply/
        // URL with redirects off. The Location header is then handed to the app's WebViewClient as
        // a navigation. A missing header makes the double-bang throw and fail the test.
        val request = Request.Builder().url(page + "apply/?" + data).build()
        val result = OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use { it.header("Location")!! }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, result)
        return dialogText()
    }

    /** Taps [item] in the row's popup menu; tells whether it was enabled. */
    private fun menu(row: View, item: String): Boolean {
        row.findViewById<View>(R.id.ivMenu).performClick()
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup content is either the ListView itself or a container that holds it as its
        // first child.
        val list = content as? ListView ?: (content as ViewGroup).getChildAt(0) as ListView
        layout(list)
        // first throws when no row contains the item, which fails the test. The enabled state is
        // read after the click, from that same row.
        val i = (0 until list.childCount).first { texts(list.getChildAt(it)).contains(item) }
        list.performItemClick(list.getChildAt(i), i, list.adapter.getItemId(i))
        return list.getChildAt(i).isEnabled
    }

    /** Answers the gallery's ACTION_PICK as the system picker would, with a picture written to storage. */
    private fun pickPicture(profile: ProfileActivity) {
        until("storage permission asked") { shadowOf(profile).lastRequestedPermission != null }
        val asked = shadowOf(profile).lastRequestedPermission
        // The requested permissions are granted, and the result is delivered with zeros, which
        // equal PackageManager.PERMISSION_GRANTED. That lets the screen go on to the picker.
        shadowOf(profile.application).grantPermissions(*asked.requestedPermissions)
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val picture = File(profile.cacheDir, "card.jpg")
        // A 64×40 bitmap, written as a JPEG at quality 90 into the cache directory, is the picture
        // returned to the app.
        picture.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        until("picker") { shadowOf(profile).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picker request is answered with RESULT_OK and a file Uri pointing at that picture.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }
}
