/*
 * Shows the loan-confirmation screen. It fills in the loan terms the presenter passes to
 * showLoanInfoNew, gets a confirmation code that is either typed into codeInput or taken from an
 * SMS the user agrees to share, and sends that code to the presenter as a LoanConfirmRequest. The
 * presenter is built with the Router that onCreate injects. Presenter callbacks that touch views
 * are posted to the UI thread. The terms checkbox enables the confirm button, and the agreement
 * text has two tappable spans that call back into the presenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loanconfirm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.checkbox.MaterialCheckBox
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import org.jetbrains.anko.bundleOf
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ru.autohelp.utils.LinkTouchMovementMethod
import ru.autohelp.utils.TouchableSpan
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseSmsReceiverFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.server.request.LoanConfirmRequest
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_loan_confirm)
class LoanConfirmFragment : BaseSmsReceiverFragment(),
    LoanConfirmView {
    companion object {
        val TAG = LoanConfirmFragment::class.java.canonicalName!!
        /**
         * Creates the fragment through its no-argument constructor and attaches an empty arguments
         * bundle, so arguments is non-null even though nothing is passed.
         */
        fun newInstance() = LoanConfirmFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }

    /**
     * Set by App.appComponent.inject in onCreate and read only by providePresenter.
     */
    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: LoanConfirmPresenter

    /**
     * Called through the generated presenter binder. It reads the lateinit mainRouter, so it must
     * not run before onCreate's injection.
     */
    @ProvidePresenter
    internal fun providePresenter(): LoanConfirmPresenter = LoanConfirmPresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the router is in place before any setup the
        // superclass does during creation.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }


    /**
     * runOnUiThread lets the presenter toggle the overlay from any thread. GONE also removes the
     * overlay from the layout.
     */
    override fun showProgress(show: Boolean) {
        requireActivity().runOnUiThread {
            requireView().findViewById<RelativeLayout>(R.id.progressLayout)?.apply {
                visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showLoanInfoNew(
        summ: Double,
        days: Int,
        interestRate: String,
        totalWithPercent: Double,
        innuitetpay: Double?,
        payCount: Int,
        isInstallment: Boolean,
        percent: Double,
        endDay: String,
        endMoth: String,
        nextPaymentDate: String?
    ) {
        // Goes by what is written: tvTerm receives the formatted loan amount, and tvMaturityDate
        // receives the day count.
        requireView().findViewById<TextView>(R.id.tvTerm).text = Utils.formatSpan(Utils.currencyConverter(summ))
        requireView().findViewById<TextView>(R.id.tvMaturityDate).text =
            Utils.formatSpanDouble(days.toString(),  " дней")
        requireView().findViewById<TextView>(R.id.tv_interest_rate_value).text =
            interestRate
        // The label and the value use the same condition, so they appear and hide together. A
        // null, zero or negative payment hides both.
        requireView().findViewById<TextView>(R.id.tv_innuitet_pay_value).toggleVisibility(innuitetpay != null && innuitetpay > 0)
        requireView().findViewById<TextView>(R.id.tv_innuitet_pay).toggleVisibility(innuitetpay != null && innuitetpay > 0)
        // The text is set for any non-null value, including values whose rows stay hidden.
        innuitetpay?.let {
            requireView().findViewById<TextView>(R.id.tv_innuitet_pay_value).text =
                Utils.formatSpan(Utils.currencyConverter(it))
        }
        // The payment-count rows are shown only for installments, but their text is filled in
        // either way.
        view?.findViewById<TextView>(R.id.tv_count_pay_value)?.toggleVisibility(isInstallment)
        view?.findViewById<TextView>(R.id.tv_count_pay)?.toggleVisibility(isInstallment)
        // The number shown is payCount doubled. For example, payCount 2 gives "4" between the two
        // words.
        view?.findViewById<TextView>(R.id.tv_count_pay_value)?.text =
            Utils.formatSpanDouble("каждые", (payCount * 2).toString(), "недели")
        // The same refund row is relabelled. Installments show the first payment date, and single
        // loans show the total with interest.
        when (isInstallment) {
            true -> {
                view?.findViewById<TextView>(R.id.tv_refund)?.text = "Дата первого платежа:"
                // The nextPaymentDate string is parsed by Joda DateTime and printed as zero-padded
                // day.month.year.
                view?.findViewById<TextView>(R.id.tv_refund_value)?.text =
                    DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime(nextPaymentDate))
            }
            false -> {
                view?.findViewById<TextView>(R.id.tv_refund)?.text = "К возврату: "
                requireView().findViewById<TextView>(R.id.tv_refund_value).text =
                    Utils.formatSpan(Utils.currencyConverter(totalWithPercent))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a granted consent with data is handled. A declined or empty result leaves the
            // code field as it is.
            SMS_FRAGMENT_CONSENT_REQUEST ->
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    //That gives all message to us.
                    // We need to get the code from inside with regex
                    val message =
                        data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                    // The field is cleared first, so a message without a code leaves it empty and
                    // not stale.
                    requireView().findViewById<EditText>(R.id.codeInput).setText("")

                    // Takes the first run of exactly four digits not touching other digits: "Код
                    // 1234, сумма 50000" yields "1234". With no match, or a null message (printed
                    // as "null"), the code is empty and is not sent, leaving it for manual input.
                    val pattern = "(?<!\\d)\\d{4}(?!\\d)".toRegex()
                    val code = pattern.find(message.toString())?.value ?: ""
                    requireView().findViewById<EditText>(R.id.codeInput).setText(code)
                    // A found code is submitted at once. Otherwise the user types the code and
                    // presses confirmBtn.
                    if (code.isNotEmpty()) presenter.confirmLoan(LoanConfirmRequest(code))
                }
        }
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Новый заём"

        // The resend tap restarts the countdown, clears any old code and then asks the presenter
        // to send the loan again.
        view.findViewById<TextView>(R.id.tvTimer).setOnClickListener {
            presenter.startTimer()
            requireView().findViewById<EditText>(R.id.codeInput).setText("")
            presenter.sendLoan()
        }

        // The confirm button's enabled state follows the checkbox. setInitialAgreementCheckBox
        // also triggers this listener whenever it changes the checked state.
        view.findViewById<MaterialCheckBox>(R.id.cb_terms)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<RelativeLayout>(R.id.confirmBtn).apply { isEnabled = isChecked }
            }

        view.findViewById<ImageView>(R.id.ivBackButton)
            .setOnClickListener {
                presenter.onBack()
            }

        view.findViewById<ImageView>(R.id.ivCloseButton)
            .setOnClickListener {
                close()
            }

        // Whatever is in codeInput is sent, including an empty string.
        view.findViewById<RelativeLayout>(R.id.confirmBtn)
            .setOnClickListener {
                val code = requireView().findViewById<EditText>(R.id.codeInput).text.toString()
                presenter.confirmLoan(LoanConfirmRequest(code))
            }

        // Each text change reports a touch to MainActivity's presenter. The subscription is added
        // to disposables so that it is released with them.
        RxTextView.textChanges(view.findViewById<EditText>(R.id.codeInput)).subscribe {
            (activity as? MainActivity)?.presenter?.registerTouch()
        }.addTo(disposables)
        // A null sender means a message from any sender can be offered to the user for consent.
        SmsRetriever.getClient(context!!).startSmsUserConsent(null)
        initAgreement(view)
    }

    /**
     * Builds the sentence from part 1, a link from part 2 to onPopUpAgreement, part 3, and a link
     * from part 4 to openAdditionalTerms, with single spaces between them.
     */
    private fun initAgreement(view: View) {
        view.findViewById<TextView>(R.id.contract).apply {
            // LinkTouchMovementMethod is needed for the spans to receive touches at all.
            movementMethod = LinkTouchMovementMethod()
            SpannableStringBuilder().apply {
                append(getString(R.string.loan_confirm_agreement_1))
                append(' ')
                appendLink(this, getString(R.string.loan_confirm_agreement_2)) {
                    presenter.onPopUpAgreement()
                }
                append(' ')
                append(getString(R.string.loan_confirm_agreement_3))
                append(' ')
                appendLink(this, getString(R.string.loan_confirm_agreement_4)) {
                    presenter.openAdditionalTerms()
                }
            }.let { text = it }
            // A transparent highlight stops the tapped span from being tinted by the default
            // selection colour.
            setHighlightColor(Color.TRANSPARENT)
        }
    }

    override fun setInitialAgreementCheckBox(isChecked:Boolean){
        // view?. makes this a no-op if it is called before the view exists or after it is gone.
        view?.findViewById<MaterialCheckBox>(R.id.cb_terms)?.isChecked = isChecked
    }

    fun close() {
        // With a null name and INCLUSIVE, every entry on this manager's back stack is popped.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun appendLink(
        spannableStringBuilder: SpannableStringBuilder,
        text: CharSequence,
        linkClickAction: () -> Unit
    ): SpannableStringBuilder {
        // The span covers exactly the appended text, from the old length to the new one. For
        // example, a builder of length 10 plus a 5-character link gives a span from 10 to 15.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(text)
        // TouchableSpan gets two colours from resources. Flags 0 apply the default span behaviour.
        spannableStringBuilder.setSpan(
            object : TouchableSpan(
                resources.getColor(R.color.colorLightGreen),
                resources.getColor(R.color.colorGreen)
            ) {
                override fun onClick(widget: View) {
                    linkClickAction()
                }
            },
            start,
            spannableStringBuilder.length,
            0
        )
        return spannableStringBuilder
    }

    /**
     * A disabled tvTimer ignores taps, so resend works only while resendVisible is true. The text
     * style changes along with it.
     */
    override fun resendVisibility(resendVisible: Boolean) {
        requireActivity().runOnUiThread {
            requireView().findViewById<TextView>(R.id.tvTimer)?.apply {
                isEnabled = resendVisible
            }
            if (resendVisible) {
                requireView().findViewById<TextView>(R.id.tvTimer)
                    ?.setTextAppearance(activity!!, R.style.link_semibold_text_style)
            } else {
                requireView().findViewById<TextView>(R.id.tvTimer)
                    ?.setTextAppearance(activity!!, R.style.grey_text_style)
            }
        }
    }

    override fun setTimerText(text: String) {
        requireActivity().runOnUiThread {
            // view?. drops the update if the view is already gone.
            view?.findViewById<TextView>(R.id.tvTimer)?.apply {
                setText(text)
            }
        }
    }

    /**
     * Shows the message in a simple OK dialog with the fixed title "Ошибка", on the UI thread.
     */
    override fun showMessage(string: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(
                activity!!,
                "Ошибка",
                string
            ).show()
        }
    }
}
