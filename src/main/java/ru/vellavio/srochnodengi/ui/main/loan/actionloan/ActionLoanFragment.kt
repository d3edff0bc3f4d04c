/*
 * Shows a menu of actions for one loan: pay it, prolong its term, increase its amount, or close
 * the menu. The LoanData is passed in the arguments bundle under the key "loanData". Both
 * providePresenter and prepareUi read it back from there. Each click is handed to
 * ActionLoanPresenter, which does the navigation through the injected Router. Dependency injection
 * in onCreate has to run before providePresenter, because providePresenter reads mainRouter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.actionloan

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_action_loan)
class ActionLoanFragment : BaseFragment(), ActionLoanView {
    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: ActionLoanPresenter

    companion object {
        val TAG: String = ActionLoanFragment::class.java.canonicalName!!
        /**
         * Stores the loan under "loanData". This key must match the one read in providePresenter
         * and prepareUi, and the value must survive getSerializable followed by the LoanData cast.
         */
        fun newInstance(loanData: LoanData): ActionLoanFragment {
            return ActionLoanFragment::class.java.newInstance().apply {
                arguments = bundleOf("loanData" to loanData)
            }
        }
    }

    @ProvidePresenter
    internal fun providePresenter(): ActionLoanPresenter {
        // Throws if arguments or "loanData" is missing, since both the !! and the cast fail on
        // null.
        return ActionLoanPresenter(mainRouter, arguments!!.getSerializable("loanData") as LoanData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate so the lateinit mainRouter is set before anything started
        // by super.onCreate can call providePresenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        val loan = (arguments!!.getSerializable("loanData") as LoanData)
        // A null increase limit gives null != 0.0, which is true, so the option is shown. Only an
        // explicit maxSum of 0.0 hides it.
        val canIncrease = loan.limits.increase?.maxSum != 0.0
        // Same rule as the line above. A null prolongation shows the option, and maxDays of 0
        // hides it.
        val canProlong = loan.limits.prolongation?.maxDays != 0
        // Installment loans never show increase or prolong, whatever their limits are.
        view.findViewById<RelativeLayout>(R.id.increaseAmount).toggleVisibility(canIncrease && loan.loan.type != "installment")
        view.findViewById<RelativeLayout>(R.id.prolongTerm).toggleVisibility(canProlong && loan.loan.type != "installment")
        // Tapping the background dismisses the menu in the same way as the cancel row.
        view.findViewById<ConstraintLayout>(R.id.parentLayout).setOnClickListener { presenter.onBack() }
        view.findViewById<RelativeLayout>(R.id.actionCancel).setOnClickListener { presenter.onBack() }
        view.findViewById<RelativeLayout>(R.id.payLoan).setOnClickListener { presenter.onPaymentScreen() }
        view.findViewById<RelativeLayout>(R.id.prolongTerm).setOnClickListener { presenter.onProlongationScreen() }
        view.findViewById<RelativeLayout>(R.id.increaseAmount).setOnClickListener { presenter.onIncreaseScreen() }
    }

    /**
     * Posts the change to the UI thread so presenter code on any thread can call it. The safe call
     * skips the update if the layout lacks progressLayout.
     */
    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            view!!.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            // The dialog always uses the fixed title shown here, not the title parameter.
            DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show()
        }
    }
}
