/*
 * Runs the loan payment screen. The presenter is built from the LoanData that newInstance stores
 * in the arguments. prepareUi wires the pay, back and close buttons and the amount field. The
 * presenter then calls back into initView, showProgress and showMessage. initView shows the
 * current debt and subtracts a discount or bonus chosen by getBonusesValue. It also pre-fills the
 * amount field with the sum due. Injection has to finish in onCreate before the presenter or the
 * views use the injected fields.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.extensions.gone
import ru.vellavio.srochnodengi.extensions.roundDouble
import ru.vellavio.srochnodengi.extensions.textForRequest
import ru.vellavio.srochnodengi.extensions.visible
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.utils.DecimalDigitsInputFilter
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_payment_loan)
class PaymentLoanFragment : BaseFragment(), PaymentLoanView {


    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: PaymentLoanPresenter

    /**
     * Called through the presenter binder when a presenter instance is needed. It reads back the
     * LoanData stored by newInstance. It throws if the fragment has no arguments, and a missing
     * LoanData reaches the presenter as null.
     */
    @ProvidePresenter
    internal fun providePresenter(): PaymentLoanPresenter {
        val loanData = arguments!!.getSerializable(BUNDLE_KEY_LOAN_DATA) as LoanData?
        return PaymentLoanPresenter(loanData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Оплата займа"
        view.findViewById<RelativeLayout>(R.id.payBtn).setOnClickListener {
            // An empty field is ignored with no feedback, so the presenter only ever receives a
            // non-empty amount.
            if (view.findViewById<EditText>(R.id.paymentInput).text.isNotEmpty()) {
                presenter.payLoan(requireView().findViewById<EditText>(R.id.paymentInput).textForRequest())
            }
        }

        // Every change to the field counts as a touch, including the programmatic setText calls in
        // initView. Nothing is reported unless the host is a MainActivity. The subscription is
        // held in disposables so it is released with them.
        RxTextView.textChanges(view.findViewById<EditText>(R.id.paymentInput))
                .subscribe { _ ->
                    (activity as? MainActivity)?.presenter?.registerTouch()
                }.addTo(disposables)
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener {
            close()
        }
        // Assigning the array replaces any input filters the layout already set on the field.
        view.findViewById<EditText>(R.id.paymentInput).filters = arrayOf(DecimalDigitsInputFilter())
    }

    override fun showMessage(message: String, title: String) {
        // The dialog is posted to the UI thread, so the presenter may call this from another
        // thread.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    /**
     * For example, actual_debt 5000.0 and a bonus of 300.0 give a total of 4700.0, which is shown
     * and put in the field. When the bonus value is 0.0, the bonus and total rows are hidden and
     * the field keeps the full debt.
     */
    override fun initView(it: LoanDetailResponse) {
        val paidBonuses = getBonusesValue(it)
        requireView().findViewById<TextView>(R.id.actualDebtValue).text = Utils.formatSpan(Utils.currencyConverter(it.actual_debt))
        requireView().findViewById<TextView>(R.id.paidBonuses).text = Utils.formatSpan(Utils.currencyConverter(paidBonuses))
        requireView().findViewById<EditText>(R.id.paymentInput).setText(it.actual_debt?.roundDouble())
        if (paidBonuses != 0.0) {
            // actual_debt is force-unwrapped here, so a null debt with a non-zero bonus throws.
            val result = it.actual_debt!! - paidBonuses

            requireView().findViewById<TextView>(R.id.totalPay).text = Utils.formatSpan(Utils.currencyConverter(result))
            requireView().findViewById<EditText>(R.id.paymentInput).setText(result.roundDouble())
        } else {
            requireView().findViewById<TextView>(R.id.paidBonuses).gone()
            requireView().findViewById<TextView>(R.id.paidBonusesTitle).gone()
            requireView().findViewById<TextView>(R.id.totalPay).gone()
            requireView().findViewById<TextView>(R.id.totalPayTitle).gone()
        }
    }

    // For status 1 or 2 a non-zero maturity discount takes precedence over available bonuses
    private fun getBonusesValue(it: LoanDetailResponse): Double {
        // Any status other than 1 or 2 yields 0.0. The title and helper views are changed here as
        // a side effect, before initView fills the values. For example, status 2 with discount 0.0
        // and availableBonus 150.0 returns 150.0.
        if (it.status == 1 || it.status == 2) {
            val discount = it.discounts?.maturityInterestDiscount
            if (discount != null && discount != 0.0) {
                view?.findViewById<TextView>(R.id.paidBonusesTitle)?.text = getString(R.string.paid_action)
                view?.findViewById<TextView>(R.id.tvHelper)?.visible()
                return discount
            }
        }

        if (it.status == 1 || it.status == 2) {
            val bonuses = it.availableBonus
            if (bonuses != null && bonuses != 0.0) {
                view?.findViewById<TextView>(R.id.paidBonusesTitle)?.text = getString(R.string.paid_bonuses)
                view?.findViewById<TextView>(R.id.tvHelper)?.gone()
                return bonuses
            }
        }
        return 0.0
    }

    fun close() {
        // Popping with a null name and the inclusive flag clears every entry on this fragment
        // manager's back stack, not only this screen.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }


    companion object {
        const val PAYMENT_RESULT_CODE = 1020

        private const val BUNDLE_KEY_LOAN_DATA = "loanData"

        val TAG = PaymentLoanFragment::class.java.canonicalName!!

        fun newInstance(loanData: LoanData?): PaymentLoanFragment {
            // The instance is created through its no-argument constructor. The LoanData goes into
            // the bundle under the key that providePresenter reads.
            return PaymentLoanFragment::class.java.newInstance().also {
                it.arguments = bundleOf(BUNDLE_KEY_LOAN_DATA to loanData)
            }
        }

    }
}
