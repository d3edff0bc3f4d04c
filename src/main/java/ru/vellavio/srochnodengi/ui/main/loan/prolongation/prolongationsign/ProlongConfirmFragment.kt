/*
 * Shows the screen that confirms a loan prolongation. It computes the term, due date, balance,
 * interest and total from the loan and the chosen term, then passes a confirmation code to the
 * presenter. The user can type the code, or it can come from an SMS through the SMS User Consent
 * flow: the receiver registered in prepareUi starts the consent intent, and onActivityResult pulls
 * out a four-digit code and confirms it at once. The presenter drives progress, the resend timer
 * and messages through view callbacks, and each callback switches to the UI thread. The host
 * activity must implement ChangeLoanListener, which is told about success before the back stack is
 * cleared.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.jakewharton.rxbinding2.widget.RxTextView

import java.text.DecimalFormat

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_prolongation_sign.*

import org.jetbrains.anko.bundleOf
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.server.request.LoanConfirmRequest
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.loan.newloan.ChangeLoanListener
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_prolongation_sign)
class ProlongConfirmFragment : BaseFragment(), ProlongConfirmView {

    companion object {
        val TAG: String = ProlongConfirmFragment::class.java.canonicalName!!
        fun newInstance() =
                ProlongConfirmFragment::class.java.newInstance().apply {
                    arguments = bundleOf()
                }
    }

    private lateinit var loan: LoanDetailResponse
    private var loanListener: ChangeLoanListener? = null

    @InjectPresenter
    lateinit var presenter: ProlongConfirmPresenter

    @Inject
    lateinit var mainRouter: Router

    @ProvidePresenter
    internal fun providePresenter() = ProlongConfirmPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mainRouter is already set for anything the base
        // class does there.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // ChangeLoanListener.
        loanListener = context as ChangeLoanListener
    }

    override fun onDetach() {
        super.onDetach()
        loanListener = null
    }

    /**
     * Request code that onActivityResult matches to recognise the result of the consent dialog.
     */
    private val SMS_CONSENT_REQUEST = 6

    override fun prepareUi(view: View) {
        val tvToolbarTitle: TextView = view.findViewById(R.id.toolbarTitle)
        tvToolbarTitle.text = "Продление срока займа"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener { close() }
        // Each edit of the code field reports a touch to MainActivity's presenter, and only when
        // the host is a MainActivity.
        RxTextView.textChanges(view.findViewById<EditText>(R.id.codeInput)).subscribe {
            (activity as? MainActivity)?.presenter?.registerTouch()
        }

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // With SEND_PERMISSION, only broadcasts from a sender holding that permission reach the
        // receiver; onDestroy unregisters it.
        activity!!.registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(context!!).startSmsUserConsent(null)
    }

    override fun successConfirm() {
        // The host is notified before the back stack is popped, so it can refresh the loan.
        loanListener?.changeLoan()
        close()
    }

    override fun showMessage(message: String, title: String) {
        // The dialog is posted to the UI thread, so the presenter may call this from any thread.
        requireActivity().runOnUiThread {
            val builder = DialogUtils.createSimpleOkErrorDialog(activity!!, title, message)
            builder.show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun initView(it: LoanDetailResponse, loanInfo: LoanInfo) {
        loan = it
        // Interest is days × actual debt × rate / 100; for example, 10 days × 5000 × 1 / 100 =
        // 500, which makes the total 5500. The call throws if actual_debt or interest_rate is
        // null.
        val procent = loanInfo.days.toDouble() * loan.actual_debt!! * loan.interest_rate!! / 100
        // The due date is today plus the chosen days, formatted dd.MM.yyyy; the same string also
        // fills tvTextSumm.
        val dateContracPenaltyString = DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime().plusDays(loanInfo.days))
        val days = resources.getQuantityString(R.plurals.plurals_days, loanInfo.days)
        tvTerm.text = Utils.formatSpanDouble(loanInfo.days.toString(), days)
        tvMaturityDate.text = dateContracPenaltyString
        tvMainLoan.text = Utils.formatSpan(Utils.currencyConverter(loan.loanBalance!!))
        // "#.#" keeps at most one decimal: 1.0 shows as "1" and 1.25 as "1.2" under
        // DecimalFormat's default half-even rounding.
        tvPercentageValue.text = Utils.formatSpanDouble(DecimalFormat("#.#").format(loan.interest_rate!!), "%")
        tvLoanValue.text = Utils.formatSpan(Utils.currencyConverter(procent))
        tvSumm.text = Utils.formatSpan(Utils.currencyConverter(loan.actual_debt!! + procent))
        tvTextSumm.text = "Сумма к $dateContracPenaltyString:"
        // Resend restarts the timer, clears the old code and requests a new one for the same term.
        tvTimer.setOnClickListener {
            presenter.startTimer()
            codeInput.setText("")
            presenter.prolongateLoan(loanInfo.days)
        }

        // These rebind the same handlers set in prepareUi, and the last listener set is the one
        // that stays.
        ivBackButton.setOnClickListener { presenter.onBack() }
        ivCloseButton.setOnClickListener { close() }
        confirmBtn.setOnClickListener {
            val code: String = codeInput.text.toString()
            // The typed text is sent as is, with no length or digit check.
            presenter.confirmProlongate(LoanConfirmRequest(code))
        }
        contract.setOnClickListener {
            presenter.onPopUpAgreement()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // If the message is null, toString gives "null", which has no digits, so the
                    // code stays empty and nothing is sent.
                    val message: String? = it.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    codeInput.setText("")
                    // Take the first standalone 4-digit number from the SMS as the code
                    val code = Regex("(?<!\\d)\\d{4}(?!\\d)").find(message.toString())?.value ?: ""
                    codeInput.setText(code)
                    // "Код 4821" yields 4821, which is confirmed; "123456" gives no match, because
                    // the lookarounds reject longer runs of digits.
                    if (code.isNotEmpty()) presenter.confirmProlongate(LoanConfirmRequest(code))

                }
            }
        }
    }



    fun close(){
        // A null name with INCLUSIVE pops every entry on this fragment manager's back stack.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                // Only SUCCESS is handled; any other status, such as a timeout, is ignored.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent = extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The consent dialog's result comes back to onActivityResult under
                        // SMS_CONSENT_REQUEST; if no activity can handle it, the user types the
                        // code instead.
                        try {
                            // Show the consent dialog to the user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Enables the resend link and switches its style between link and grey.
     */
    override fun resendVisibility(resendVisibility: Boolean) {
        requireActivity().runOnUiThread {
            view?.findViewById<TextView>(R.id.tvTimer)?.isEnabled = resendVisibility
            if(resendVisibility){
                view?.findViewById<TextView>(R.id.tvTimer)?.setTextAppearance(activity!!, R.style.link_semibold_text_style)
            }else{
                view?.findViewById<TextView>(R.id.tvTimer)?.setTextAppearance(activity!!, R.style.grey_text_style)
            }
        }
    }

    override fun setTimerText(text: String) {
        requireActivity().runOnUiThread {
            view?.findViewById<TextView>(R.id.tvTimer)?.setText(text)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in prepareUi.
        activity!!.unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }
}
