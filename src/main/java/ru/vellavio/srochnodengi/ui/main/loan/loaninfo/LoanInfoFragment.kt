/*
 * Shows the details of one loan. LoanInfoPresenter loads the loan and calls back into initView,
 * showProgress, stateActionButton, showMessage and checkLoan, and these update the views on the UI
 * thread. providePresenter builds the presenter from the injected Router, so injection has to come
 * first. Loading starts when the page becomes visible. A "pdl" loan shows its rate, computed
 * interest and debt to date, while any other type shows the next payment date and sum.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loaninfo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.text.DecimalFormat

import javax.inject.Inject

import org.jetbrains.anko.bundleOf
import org.joda.time.DateTime
import org.joda.time.Days

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.extensions.getColors
import ru.vellavio.srochnodengi.extensions.getStrings
import ru.vellavio.srochnodengi.extensions.gone
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.extensions.visible
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.ui.main.loan.newloan.ChangeLoanListener
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_loan_info)
class LoanInfoFragment : BaseFragment(), LoanInfoView {
    /**
     * Set from the host in onAttach and cleared in onDetach, so checkLoan does nothing while the
     * fragment is detached.
     */
    private var loanListener: ChangeLoanListener? = null

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: LoanInfoPresenter

    @ProvidePresenter
    internal fun providePresenter() = LoanInfoPresenter(mainRouter)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive before the presenter exists, and reading the lateinit
        // field then would throw, so loading waits for a later visible hint.
        if (isVisibleToUser && ::presenter.isInitialized) {
            presenter.getLoanDetail()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ChangeLoanListener, or this cast throws ClassCastException.
        loanListener = context as ChangeLoanListener
    }

    override fun onDetach() {
        super.onDetach()
        loanListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mainRouter is already set when providePresenter reads
        // it.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun checkLoan() {
        loanListener?.changeLoan()
    }

    override fun prepareUi(view: View) {
        view.findViewById<RelativeLayout>(R.id.actionLoanBtn).setOnClickListener { presenter.onActionScreen() }
    }

    override fun stateActionButton(flag: Boolean) {
        // The view may be gone by the time this runs, hence the safe calls.
        requireActivity().runOnUiThread {
            view?.findViewById<RelativeLayout>(R.id.actionLoanBtn)?.toggleVisibility(flag)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(loan: LoanDetailResponse) {
        requireActivity().runOnUiThread {
            requireView().findViewById<TextView>(R.id.tvTerm).text = loan.number.toString()
            requireView().findViewById<TextView>(R.id.tvDateStart).text = Utils.formatDate(DateTime(loan.date))

            // Once the maturity date has passed, the percentage row is hidden for every loan type,
            // even though both branches below still set its text.
            if (DateTime(loan.maturity_date).isBefore(DateTime())) {
                requireView().findViewById<TextView>(R.id.tvPercentageValue).gone()
                requireView().findViewById<TextView>(R.id.tvTextPercentage).gone()
            }
            // summ must be non-null, or the !! throws NullPointerException on the UI thread.
            requireView().findViewById<TextView>(R.id.tvLoanValue).text = Utils.formatSpan(Utils.currencyConverter(loan.summ!!))

            if (loan.type == "pdl") {
                requireView().findViewById<TextView>(R.id.tvInterestRateValue).text = Utils.formatSpanDouble(DecimalFormat("#.#").format(loan.interest_rate), "%")
                requireView().findViewById<TextView>(R.id.tvInterestRate).visible()
                requireView().findViewById<TextView>(R.id.tvInterestRateValue).visible()
                // Interest accrued on the balance from today up to and including the maturity date
                val days = Days.daysBetween(DateTime(), DateTime(loan.maturity_date)).days + 1
                val sum = ((loan.interest_rate!! / 100) * days) * loan.loanBalance!!
                requireView().findViewById<TextView>(R.id.tvPercentageValue).text = Utils.formatSpan(Utils.currencyConverter(sum))
                requireView().findViewById<TextView>(R.id.dateEnd).text = Utils.formatDate(DateTime(loan.maturity_date))
                requireView().findViewById<TextView>(R.id.summD).text = Utils.formatSpan(Utils.currencyConverter(loan.actual_debt!!))

                requireView().findViewById<TextView>(R.id.sumText).text = "Сумма долга на сегодня"
                requireView().findViewById<TextView>(R.id.dateText).text = "Дата погашения"
                requireView().findViewById<TextView>(R.id.tvTextPercentage).text = "Проценты:"
            } else {
                // Non-pdl loans show no rate. Here the percentage row shows the actual debt under
                // the principal label, and the lower rows show the next payment.
                requireView().findViewById<TextView>(R.id.tvInterestRate).gone()
                requireView().findViewById<TextView>(R.id.tvInterestRateValue).gone()
                requireView().findViewById<TextView>(R.id.tvPercentageValue).text = Utils.formatSpan(Utils.currencyConverter(loan.actual_debt!!))
                requireView().findViewById<TextView>(R.id.dateEnd).text = Utils.formatDate(DateTime(loan.nextPaymentDate))
                requireView().findViewById<TextView>(R.id.summD).text = Utils.formatSpan(Utils.currencyConverter(loan.nextPaymentSumm!!))

                requireView().findViewById<TextView>(R.id.sumText).text = getStrings().get(R.string.installment_sum_text)
                requireView().findViewById<TextView>(R.id.dateText).text = getStrings().get(R.string.installment_date_text)
                requireView().findViewById<TextView>(R.id.tvTextPercentage).text = "Основной долг:"
            }
        }
    }

    /**
     * Stays true until the first hide of the progress overlay has run. Only the first load gets an
     * opaque white cover with a 130 ms delay; later loads get a transparent cover that is hidden
     * at once.
     */
    var isFirstInitializeView = true

    override fun showProgress(flag: Boolean) {
        val duration = if (isFirstInitializeView) 130L else 0L
        val background = if (isFirstInitializeView) {
            ColorDrawable(getColors().get(R.color.colorWhite))
        } else {
            ColorDrawable(getColors().get(R.color.colorTransparent))
        }
        requireView().findViewById<RelativeLayout>(R.id.progressLayout).background = background
        if (flag) {
            requireActivity().runOnUiThread {
                view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visible()
            }
        } else {
            // Even with zero delay, the hide is posted to the message queue and runs after work
            // already queued. The view?. guards against the view being gone by then.
            requireView().postDelayed({
                view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = View.GONE
                isFirstInitializeView = false
            }, duration)
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(requireActivity(), title, message).show()
        }
    }

    companion object {
        /**
         * canonicalName is null only for local or anonymous classes, so the !! holds for this
         * top-level class.
         */
        val TAG: String = LoanInfoFragment::class.java.canonicalName!!

        /**
         * Created reflectively through the no-argument constructor, with an empty arguments
         * bundle.
         */
        fun newInstance(): LoanInfoFragment = LoanInfoFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }

}
