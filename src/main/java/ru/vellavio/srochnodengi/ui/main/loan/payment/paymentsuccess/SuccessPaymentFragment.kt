/*
 * Shows the screen that follows a loan payment, with the largest available increase amount, the
 * longest prolongation in days and the actual debt, plus back, close, increase and prolong
 * actions. The Router is injected in onCreate, and the presenter comes from providePresenter. Each
 * action first calls changeLoan on the host activity, then either hands navigation to the
 * presenter or clears the back stack. The presenter pushes data back through initInfo,
 * showProgress and showMessage, and each of these posts its work to the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitsResponse
import ru.vellavio.srochnodengi.ui.main.loan.newloan.ChangeLoanListener
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_success_payment)
class SuccessPaymentFragment : BaseFragment(), SuccessPaymentView {

    companion object {
        /**
         * canonicalName is nullable in Java reflection, so the !! turns a missing name into an
         * exception when the companion initialises.
         */
        val TAG: String = SuccessPaymentFragment::class.java.canonicalName!!
        fun newInstance(): SuccessPaymentFragment {
            // Always sets an empty arguments bundle, so arguments is never null for instances
            // built here.
            return SuccessPaymentFragment::class.java.newInstance().apply {
                arguments = bundleOf()
            }
        }
    }

    /**
     * Holds the host activity only while the fragment is attached; the safe calls skip
     * notification once onDetach has cleared it.
     */
    private var loanListener: ChangeLoanListener? = null

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: SuccessPaymentPresenter


    @ProvidePresenter
    internal fun providePresenter(): SuccessPaymentPresenter {
        return SuccessPaymentPresenter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ChangeLoanListener.
        loanListener = context as ChangeLoanListener
    }

    override fun onDetach() {
        super.onDetach()
        loanListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so mainRouter is already set when the base
        // class onCreate runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Every click handler notifies changeLoan before it navigates, so the host is told even when
     * the screen is about to leave.
     */
    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).apply {
            text = "Оплата займа"
        }
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            loanListener?.changeLoan()
            presenter.onBack()
        }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener {
            loanListener?.changeLoan()
            close()
        }
        view.findViewById<RelativeLayout>(R.id.actionIncrease).setOnClickListener {
            loanListener?.changeLoan()
            presenter.onIncrease()
        }
        view.findViewById<RelativeLayout>(R.id.actionProlong).setOnClickListener {
            loanListener?.changeLoan()
            presenter.onProlongate()
        }

    }

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack, not just this
        // fragment; fragmentManager!! throws if the fragment is not attached.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Unlike initInfo, this runs on the caller's thread, and it neither toggles the actions nor
     * shows the debt.
     */
    override fun initView(it: LoanLimitsResponse) {

        loanListener?.changeLoan()
        val sum = Utils.currencyConverter(it.increase.max_value)
        requireView().findViewById<TextView>(R.id.summV).apply {
            text = Utils.formatSpan(sum)
        }
        val days = it.prolongation.max_value
        // The plural form is chosen from days, so values such as 1 and 5 can produce different
        // words depending on the locale.
        val arrayDays = resources.getQuantityString(R.plurals.plurals_days, days)

        requireView().findViewById<TextView>(R.id.tv_choosed_date).apply {
            text = Utils.formatSpanDouble(days.toString(), arrayDays)

        }
    }

    override fun initInfo(limit: LoanLimitsResponse, loan: LoanDetailResponse) {
        // Posted to the UI thread because the presenter's delayed stream may deliver results on a
        // background scheduler.
        requireActivity().runOnUiThread {
            val sum = Utils.currencyConverter(limit.increase.max_value)
            requireView().findViewById<TextView>(R.id.summV).apply {
                text = Utils.formatSpan(sum)
            }
            val days = limit.prolongation.max_value
            val arrayDays = resources.getQuantityString(R.plurals.plurals_days, days)

            requireView().findViewById<TextView>(R.id.tv_choosed_date).apply {
                text = Utils.formatSpanDouble(days.toString(), arrayDays)

            }
            requireView().findViewById<RelativeLayout>(R.id.actionIncrease).apply {
                // Uses an exact comparison, so an increase maximum of 0.0 disables the action and
                // any other value enables it; prolongation works the same way with 0 days.
                isEnabled = limit.increase.max_value != 0.toDouble()
            }
            requireView().findViewById<RelativeLayout>(R.id.actionProlong).apply {
                isEnabled = limit.prolongation.max_value != 0
            }
            requireView().findViewById<TextView>(R.id.actualDebtValue).apply {
                text = Utils.formatSpan(Utils.currencyConverter(loan.actual_debt!!.toDouble()))
            }
        }

    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // The safe call leaves the screen unchanged if the layout has no progressLayout.
            requireView().findViewById<RelativeLayout>(R.id.progressLayout)?.apply {
                visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(
                    activity!!,
                    title,
                    message).show()

        }
    }
}
