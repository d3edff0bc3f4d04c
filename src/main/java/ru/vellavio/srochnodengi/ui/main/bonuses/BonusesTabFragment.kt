/*
 * Shows the referral bonus tab with the bonus balance, the count of invited friends, and three
 * description texts taken from BonusesResp. It also lets the user share an invitation message that
 * carries their phone number. Data is fetched each time the tab becomes visible. The presenter
 * then pushes the results back through showData and setPhone. Progress and error calls can arrive
 * off the main thread, so both are posted to the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.extensions.shareText
import ru.vellavio.srochnodengi.server.response.BonusesResp
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_bonuses_tab)
class BonusesTabFragment : BaseFragment(), BonusesTabView {
    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var prefs : SharedPreferenceInteractor

    @InjectPresenter
    lateinit var presenter: BonusesTabPresenter

    @ProvidePresenter
    internal fun providePresenter() = BonusesTabPresenter(mainRouter)

    /**
     * Stays empty until the presenter calls setPhone, so a share before that builds a link with an
     * empty inv value.
     */
    private var phone: String = ""

    companion object {
        fun newInstance() = BonusesTabFragment::class.java.newInstance().apply { arguments = bundleOf() }

        val TAG: String = BonusesTabFragment::class.java.canonicalName!!
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<RelativeLayout>(R.id.sendInvitationBtn).setOnClickListener {
            // The phone has its '+' removed before it goes into the link's query, so "+123"
            // becomes inv=123.
            shareText(
                this,
                "Мне уже начислено 500р.! Назови мой номер телефона и получи свои 500р. " +
                        "при оформлении займа в Примерзайм! https://lender.example/zaem/online?inv=${phone.replace("+", "")}"
            )
        }
        view.findViewById<TextView>(R.id.termsActionBtn).setOnClickListener {
            presenter.openTermsScreen()
        }
    }

    /**
     * A pager can call this before onCreate has created the presenter. The isInitialized check
     * stops that early call from throwing. A fetch then runs only on later visible events.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && this::presenter.isInitialized) {
            presenter.getBonuses()
        }
    }

    override fun showData(bonuses: BonusesResp) {
        // The raw balance is first converted to a currency string, then turned into a styled span.
        requireView().findViewById<TextView>(R.id.bonusesBalance).text = Utils.formatSpan(Utils.currencyConverter(bonuses.bonusBalance))

        // A null attracted value shows as "0". toString turns whatever type the field has into
        // text for the span.
        val invited = (bonuses.attracted ?: "0").toString()
        // The span covers the whole count string, from 0 to its length, so every digit gets the
        // fixed colour.
        requireView().findViewById<TextView>(R.id.invitedFriends).text = SpannableString(invited).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#A2A707")),
                0,
                invited.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        requireView().findViewById<TextView>(R.id.customersInviteFriendsDesc).text = bonuses.share
        requireView().findViewById<TextView>(R.id.customersLeadsDesc).text = bonuses.friends
        requireView().findViewById<TextView>(R.id.moneyReceivedDesc).text = bonuses.payout
    }

    override fun setPhone(phone: String) {
        this.phone = phone
    }

    override fun showProgressView(flag: Boolean) {
        requireActivity().runOnUiThread {
            // findViewById may return null, so the ?.let makes the call do nothing when the layout
            // has no progressLayout; requireView still throws if the view is gone.
            requireView().findViewById<RelativeLayout>(R.id.progressLayout)?.let {
                it.visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, getString(R.string.error), message).show()
        }
    }
}
