/*
 * Shows the paid-loan screen: prepareUi titles the toolbar, sends the document and back taps to
 * LoanPaidPresenter, makes the close tap pop the whole back stack, and then tells the host
 * activity through ChangeLoanListener that the loan changed. The presenter comes from
 * providePresenter. It drives showMessage and showProgress, and both post their work to the UI
 * thread.
 */
package ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid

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
import ru.vellavio.srochnodengi.ui.main.loan.newloan.ChangeLoanListener
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_loan_paid)
class LoanPaidFragment : BaseFragment(), LoanPaidView {
    private var loanListener: ChangeLoanListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mainRouter is set before the base class's
        // creation logic runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ChangeLoanListener, or this cast throws
        // ClassCastException.
        loanListener = context as ChangeLoanListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching; the safe
        // call in prepareUi then does nothing.
        loanListener = null
    }

    @InjectPresenter
    lateinit var presenter: LoanPaidPresenter

    @Inject
    lateinit var mainRouter: Router

    override fun initView(it: LoanDetailResponse) {
    }

    override fun prepareUi(view: View) {
        val tvTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        tvTitle.text = "Оплата займа"
        view.findViewById<RelativeLayout>(R.id.getDoc).setOnClickListener { presenter.onGetDoc() }
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener { close() }
        // Runs each time the view is prepared, after the click handlers are wired.
        loanListener?.changeLoan()
    }

    override fun showMessage(message: String, title: String) {
        // Posted to the UI thread so the presenter may call this from a background thread;
        // requireActivity throws if the fragment is not attached.
        requireActivity().runOnUiThread {
            val dialog = DialogUtils.createSimpleOkErrorDialog(activity!!, title, message)
            dialog.show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // view!! throws if the fragment has no view yet, while a missing progressLayout is
            // skipped by the safe call below.
            val layout = view!!.findViewById<RelativeLayout>(R.id.progressLayout)
            layout?.apply { visibility = if (flag) View.VISIBLE else View.GONE }
        }
    }

    @ProvidePresenter
    internal fun providePresenter(): LoanPaidPresenter = LoanPaidPresenter()

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this manager's back stack,
        // not only this fragment.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        @JvmField val TAG = LoanPaidFragment::class.java.canonicalName!!

        fun getTAG(): String {
            return TAG
        }

        fun newInstance(): LoanPaidFragment {
            // Created by reflection and given an empty arguments bundle.
            val f = LoanPaidFragment::class.java.newInstance()
            f.arguments = bundleOf()
            return f
        }
    }
}
