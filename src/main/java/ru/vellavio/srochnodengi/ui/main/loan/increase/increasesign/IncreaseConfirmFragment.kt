/*
 * Shows the confirmation screen for increasing a loan's amount and passes the user's actions to
 * IncreaseConfirmPresenter. The presenter calls back through the IncreaseConfirmView methods to
 * fill in the loan figures, the agreement text, the resend timer and the progress overlay.
 * prepareUi wires the code field, the agreement checkbox and an SMS user-consent receiver. The
 * receiver opens the consent screen, and onActivityResult pulls a four-digit code from the
 * approved message and submits it. The receiver stays registered from prepareUi until onDestroy,
 * and a confirmed increase notifies the host's ChangeLoanListener and clears the back stack.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.checkbox.MaterialCheckBox
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.rxkotlin.addTo

import java.text.DecimalFormat

import javax.inject.Inject

import org.jetbrains.anko.bundleOf
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ru.autohelp.utils.LinkTouchMovementMethod
import ru.autohelp.utils.TouchableSpan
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

@Layout(R.layout.view_increase_confirm)
class IncreaseConfirmFragment : BaseFragment(), IncreaseConfirmView {

    /**
     * Set only in initView, so reading it before the presenter has called initView throws.
     */
    private lateinit var loan: LoanDetailResponse
    /**
     * Set to the host in onAttach and cleared in onDetach, so successConfirm skips the callback
     * once the fragment is detached.
     */
    private var loanListener: ChangeLoanListener? = null

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: IncreaseConfirmPresenter

    companion object {
        val TAG = IncreaseConfirmFragment::class.java.canonicalName!!

        /**
         * The arguments bundle is empty, because the loan data arrives later through initView
         * rather than from arguments.
         */
        fun newInstance(): IncreaseConfirmFragment = IncreaseConfirmFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }

    @ProvidePresenter
    internal fun providePresenter(): IncreaseConfirmPresenter = IncreaseConfirmPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are already set when the base class's
        // creation steps run.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ChangeLoanListener; any other host makes this cast
        // throw.
        loanListener = context as ChangeLoanListener
    }

    override fun onDetach() {
        super.onDetach()
        loanListener = null
    }

    override fun prepareUi(view: View) {
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        title.text = "Увеличение суммы займа"

        // textChanges emits the current text on subscribe and then on every edit, including the
        // setText calls from the resend and SMS paths. Each emission reports a touch to
        // MainActivity's presenter, and the subscription lives in disposables.
        RxTextView.textChanges(view.findViewById<EditText>(R.id.codeInput)).subscribe {
            (activity as? MainActivity)?.presenter?.registerTouch()
        }.addTo(disposables)

        // Автоматически подставляет код из смс
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasts sent by Google Play services are accepted
        activity!!.registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null
        )
        // A null sender lets a consent prompt be offered for a message from any phone number.
        SmsRetriever.getClient(context!!).startSmsUserConsent(null)

        // Keeps the confirm button enabled exactly while the box is checked.
        // setInitialAgreementCheckBox goes through this listener too, but only when it actually
        // changes the state.
        view.findViewById<MaterialCheckBox>(R.id.increase_confirm_check).setOnCheckedChangeListener { _, isChecked ->
            view.findViewById<RelativeLayout>(R.id.confirmBtn).isEnabled = isChecked
        }
    }

    override fun successConfirm(withError: Boolean) {
        // The listener is notified first, then the whole flow is closed, and the error dialog is
        // shown only after that.
        loanListener?.changeLoan()
        close()
        if (withError) showMessage("Произошла ошибка списания финансовой защиты. Займ успешно создан", "")
    }

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, not just this
        // screen.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showMessage(message: String, title: String) {
        // Presenter callbacks may come from any thread, so the dialog is built on the UI thread.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    override fun showProgress(show: Boolean) {
        requireActivity().runOnUiThread {
            val progressLayout = view?.findViewById<RelativeLayout>(R.id.progressLayout)
            progressLayout?.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    override fun initView(it: LoanDetailResponse, loanInfo: LoanInfo) {
        this.loan = it
        // The new total is the current balance plus the extra payout, for example 10000 + 5000 =
        // 15000.
        val amount = if (it.loanBalance != null) {
            it.loanBalance!! + loanInfo.payout
        } else {
            null
        }

        val total = amount!!
        val rate = loan.interest_rate!!

        // The end date counts from the current time, so with days = 30 it shows the date 30 days
        // from now as dd.MM.yyyy.
        val dateEndFormatted = DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime().plusDays(loanInfo.days))
        requireView().findViewById<TextView>(R.id.tvIncreasedValue).text =
            Utils.formatSpan(Utils.currencyConverter(loanInfo.payout))
        requireView().findViewById<TextView>(R.id.tvDateEndValue).text = dateEndFormatted
        requireView().findViewById<TextView>(R.id.tvInterestRateValue).text =
            Utils.formatSpanDouble(DecimalFormat("#.#").format(rate), "%")

        requireView().findViewById<TextView>(R.id.tvTimer).run {
            // A resend restarts the countdown, clears the old code and asks the presenter to
            // request a new code through increaseLoan.
            setOnClickListener {
                presenter.startTimer()
                requireView().findViewById<EditText>(R.id.codeInput).setText("")
                presenter.increaseLoan()
            }
        }

        requireView().findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }
        requireView().findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener {
            close()
        }

        requireView().findViewById<RelativeLayout>(R.id.confirmBtn).setOnClickListener {
            // Sends whatever is typed, empty text included; this is the manual path beside the
            // automatic SMS one.
            presenter.confirmIncrease(LoanConfirmRequest(requireView().findViewById<EditText>(R.id.codeInput).text.toString()))
        }
    }

    override fun initAgreement(showExtraTerms: Boolean) {
        val textView = requireView().findViewById<TextView>(R.id.increase_confirm_contract)
        // Set so the TouchableSpan links appended below can react to touches.
        textView.movementMethod = LinkTouchMovementMethod()
        val spannableStringBuilder = SpannableStringBuilder().apply {
            append(getString(R.string.loan_increase_agreement_1))
            append(' ')
            appendLink(this, getString(R.string.loan_increase_agreement_2)) {
                presenter.agreementClicked()
            }

            // The extra-terms sentence and its link are appended only when the presenter asks for
            // them.
            if (showExtraTerms) {
                append(' ')
                append(getString(R.string.loan_increase_agreement_3))
                append(' ')
                appendLink(this, getString(R.string.loan_increase_agreement_4)) {
                    presenter.extraTermsClicked()
                }
            }
        }
        textView.text = spannableStringBuilder
        // A transparent highlight stops a coloured block from showing behind a tapped link.
        textView.highlightColor = Color.TRANSPARENT
    }

    override fun setInitialAgreementCheckBox(isChecked: Boolean) {
        view?.findViewById<MaterialCheckBox>(R.id.increase_confirm_check)?.isChecked = isChecked
    }

    override fun resendVisibility(resend: Boolean) {
        requireActivity().runOnUiThread {
            val tvTimer = requireView().findViewById<TextView>(R.id.tvTimer)
            // The resend label is clickable only while resend is true, and its style switches
            // between link look and grey to match.
            tvTimer?.isEnabled = resend
            if (resend) {
                tvTimer?.setTextAppearance(activity!!, R.style.link_semibold_text_style)
            } else {
                tvTimer?.setTextAppearance(activity!!, R.style.grey_text_style)
            }
        }
    }

    /**
     * Request code that onActivityResult matches to recognise the consent screen's result.
     */
    private val SMS_CONSENT_REQUEST = 7;

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS is handled; any other status, such as a timeout, is dropped without
                // feedback.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Show the consent dialog to the user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                            // Ignored
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SMS_CONSENT_REQUEST -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Get SMS message content
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // Extract the four-digit code from the message and confirm it
                    requireView().findViewById<EditText>(R.id.codeInput).setText("")
                    // Matches exactly four digits that have no digit on either side, so "Код 1234"
                    // gives "1234", while "12345" gives no match and leaves the field empty.
                    val regex = "(?<!\\d)\\d{4}(?!\\d)".toRegex()
                    val oneTimeCode = regex.find(message.toString())?.value ?: ""
                    requireView().findViewById<EditText>(R.id.codeInput).setText(oneTimeCode)
                    // The extracted code is sent at once; an empty one is left for manual input.
                    if (oneTimeCode.isNotEmpty()) presenter.confirmIncrease(
                        LoanConfirmRequest(
                            oneTimeCode
                        )
                    )
                }
            }
        }
    }

    private fun appendLink(
        spannableStringBuilder: SpannableStringBuilder,
        text: CharSequence,
        linkClickAction: () -> Unit
    ): SpannableStringBuilder {
        // The span covers only the newly appended text; for example, a builder of length 20 plus a
        // 10-character link gives a span from 20 to 30.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(text)
        spannableStringBuilder.setSpan(
            object : TouchableSpan(
                ContextCompat.getColor(requireContext(), R.color.colorLightGreen),
                ContextCompat.getColor(requireContext(), R.color.colorGreen)
            ) {
                override fun onClick(widget: View) {
                    linkClickAction()
                }
            },
            start, spannableStringBuilder.length, 0
        )
        return spannableStringBuilder
    }

    override fun setTimerText(text: String) {
        requireActivity().runOnUiThread {
            val tvTimer = view?.findViewById<TextView>(R.id.tvTimer)
            tvTimer?.text = text
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in prepareUi; it is done before super.onDestroy while
        // activity is still available.
        activity!!.unregisterReceiver(smsVerificationReceiver)
        super.onDestroy()
    }
}
