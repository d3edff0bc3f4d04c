/*
 * Shows the loan-increase screen and draws what IncreaseLoanPresenter pushes through
 * IncreaseLoanView. The fragment injects its router, then has Moxy build the presenter from the
 * LoanData stored in its arguments. Message and progress callbacks are posted to the main thread
 * before they touch views.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_increase_loan.view.*

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitsResponse
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_increase_loan)
class IncreaseLoanFragment : BaseFragment(), IncreaseLoanView {

    companion object {
        /**
         * The !! cannot fail here, because a named top-level class always has a canonical name.
         */
        val TAG = IncreaseLoanFragment::class.java.canonicalName!!

        /**
         * The data may be null; it is stored under "loanData", the key that providePresenter reads
         * back.
         */
        fun newInstance(data: LoanData?): IncreaseLoanFragment = IncreaseLoanFragment::class.java.newInstance().apply {
            arguments = bundleOf("loanData" to data)
        }

        /**
         * The presenter removes the result listener for this code in its onDestroy.
         */
        const val INCREASE_PERCENT_RESULT_CODE = 1040
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: IncreaseLoanPresenter

    /**
     * Without LoanData under "loanData" the presenter gets null and takes its branch for missing data.
     */
    @ProvidePresenter
    internal fun providePresenter() = IncreaseLoanPresenter(mainRouter, arguments!!.getSerializable("loanData") as LoanData?)

    private var loan: LoanDetailResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mainRouter is already set if presenter creation
        // happens there; providePresenter reads it, and reading a lateinit before it is set
        // throws.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        with(view) {
            toolbarTitle.text = "Увеличение суммы займа"
            // Back goes through the presenter, which exits through the router.
            ivBackButton.setOnClickListener {
                presenter.onBack()
            }
            payBtn.setOnClickListener {
                loan?.let {
                }
            }
        }
    }

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this fragment manager's
        // back stack, not just this fragment.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showMessage(string: String, title: String) {
        // The dialog is built inside runOnUiThread, so the presenter may call this from a
        // background thread.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, string).show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // The safe call leaves the visibility untouched when progressLayout is not found in
            // the view.
            requireView().progressLayout?.visibility = if (flag) View.VISIBLE else View.GONE
        }

    }

    override fun initLimit(it: LoanLimitsResponse) {
        // Shows the upper limit of the increase from the limits response, converted and then
        // formatted for availableValue.
        requireView().availableValue.text = Utils.formatSpan(Utils.currencyConverter(it.increase.max_value))
    }

    override fun initView(it: LoanDetailResponse) {
    }
}
