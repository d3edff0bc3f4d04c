/*
 * Shows the screen confirming a newly issued loan, filling its views from a LoanDetailResponse
 * that SuccessLoanPresenter passes into initView. Dagger injection in onCreate supplies the Router
 * that providePresenter hands to the presenter, so it must run before the presenter is created.
 * The host activity must implement ChangeLoanListener; it is held from onAttach to onDetach and
 * told of the change each time loan data is shown. Close and OK clear the whole fragment back
 * stack, while back is left to the presenter, and every view update is posted to the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.text.DecimalFormat

import javax.inject.Inject

import org.jetbrains.anko.bundleOf
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.managers.LoanManager
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.extensions.visible
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.loan.newloan.ChangeLoanListener
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_loan_success)
class SuccessLoanFragment : BaseFragment(), SuccessLoanView {


    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var serviceManager: LoanManager

    @InjectPresenter
    lateinit var presenter: SuccessLoanPresenter

    /**
     * Moxy calls this to build the presenter, so mainRouter must already be injected when it runs.
     */
    @ProvidePresenter
    internal fun providePresenter(): SuccessLoanPresenter = SuccessLoanPresenter(mainRouter)

    companion object {
        val TAG: String = SuccessLoanFragment::class.java.canonicalName!!

        fun newInstance(): SuccessLoanFragment = SuccessLoanFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so mainRouter is set before the base class's
        // onCreate runs, in case it creates the presenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    private var loanListener: ChangeLoanListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // ChangeLoanListener.
        loanListener = context as ChangeLoanListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no callback reaches the activity once it is detached; calls through
        // loanListener use ?. and are skipped while it is null.
        loanListener = null
    }


    override fun prepareUi(view: View) {
        //Title
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Новый заём"

        //BackButton
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        //CloseButton
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener { close() }
        view.findViewById<RelativeLayout>(R.id.okBtn).setOnClickListener {
            close()
        }

    }

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this fragment manager's
        // back stack, not just this screen.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun isInstallmentDogType(type: String?): Boolean {
        // Only the exact string "installment" gives true; null and any other value give false.
        return when {
            type == null -> false
            else -> type == "installment"
        }
    }


    override fun initView(loan: LoanDetailResponse, showPayCount: Boolean) {
        // Runs on the UI thread, so the presenter may call this from any thread.
        requireActivity().runOnUiThread {

            // The host is notified before the views are filled.
            loanListener?.changeLoan()
            requireView().findViewById<TextView>(R.id.tvTerm).text = loan?.number.toString()
            requireView().findViewById<TextView>(R.id.tvDateStart).text = DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime(loan.date))
            requireView().findViewById<TextView>(R.id.tvMainLoan).text = DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime(loan.maturity_date))
            requireView().findViewById<TextView>(R.id.tvLoanValue).text = Utils.formatSpan(Utils.currencyConverter(loan.actual_debt!!))
            requireView().findViewById<TextView>(R.id.tvPercentageValue).text = Utils.formatSpanDouble(DecimalFormat("#.#").format(loan.interest_rate!!), "%")

            // The added 1 counts today; a maturity date 10 days ahead gives 11.
            val daysDifference = Days.daysBetween(DateTime(), DateTime(loan.maturity_date)).days + 1
            val percentAfterTerm = (daysDifference * (loan.interest_rate / 100))
            // With 11 days, interest_rate 1.0 and summ 10000 this is 11 * 0.01 * 10000 = 1100.
            val percentTermPrice = (percentAfterTerm * loan.summ!!)

            // Both the label and the value are hidden when nextPaymentSumm is null or 0, and shown
            // only when it is positive.
            requireView().findViewById<TextView>(R.id.tv_innuitent).toggleVisibility(loan.nextPaymentSumm != null && loan.nextPaymentSumm > 0)
            requireView().findViewById<TextView>(R.id.tv_innuitent_value).toggleVisibility(loan.nextPaymentSumm != null && loan.nextPaymentSumm > 0)

            loan.nextPaymentSumm?.let {
                requireView().findViewById<TextView>(R.id.tv_innuitent_value).text = Utils.formatSpan(Utils.currencyConverter((it)))
            }
            requireView().findViewById<TextView>(R.id.description).text = String.format(getString(R.string.success_loan_desc), loan.summ.toInt())
            // This block only makes the rows visible and never hides them; with 1100 from above
            // the value shown is 1100 * 0.33 = 363.
            if (loan.discounts?.discountType != null) {
                requireView().findViewById<TextView>(R.id.pay_count_text_value).visible()
                requireView().findViewById<TextView>(R.id.pay_count_text).visible()
                requireView().findViewById<TextView>(R.id.pay_count_text_value).text = Utils.formatSpan(Utils.currencyConverter(percentTermPrice * 0.33))
            }

            // These rows need both a date and showPayCount, but the date text below is set
            // whenever a date exists, even if the rows stay hidden.
            requireView().findViewById<TextView>(R.id.tv_next_payment_date_value).toggleVisibility(loan.nextPaymentDate != null && showPayCount)
            requireView().findViewById<TextView>(R.id.tv_next_payment_date).toggleVisibility(loan.nextPaymentDate != null && showPayCount)

            if (loan.nextPaymentDate != null) {
                requireView().findViewById<TextView>(R.id.tv_next_payment_date_value).text = DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime(loan?.nextPaymentDate))
            }

            this.view?.findViewById<TextView>(R.id.tv_count_pay_value)?.toggleVisibility(showPayCount)
            this.view?.findViewById<TextView>(R.id.tv_count_pay)?.toggleVisibility(showPayCount)
            // The count shown is twice payCount, so payCount 2 shows 4 between the two words.
            this.view?.findViewById<TextView>(R.id.tv_count_pay_value)?.text = Utils.formatSpanDouble("каждые", (loan.payCount * 2).toString(), "недели")
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            // Shown through a simple OK error dialog from DialogUtils, with the title and message
            // passed in.
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // True shows the overlay and false removes it from layout with GONE.
            requireView().findViewById<RelativeLayout>(R.id.progressLayout)?.visibility  = if (flag) View.VISIBLE else View.GONE        }
    }

}
