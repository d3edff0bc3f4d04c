/*
 * Screen shown when there is no loan. Each time it becomes visible it asks the presenter to check
 * the loan state. When the presenter answers with checkLoan, it tells the host through
 * ChangeLoanListener. The listener is held only between onAttach and onDetach, and progress and
 * error calls are posted to the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.loan.emptyLoan

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.ui.main.loan.newloan.ChangeLoanListener
import ru.vellavio.srochnodengi.utils.DialogUtils

@Layout(R.layout.view_empty_loan)
class EmptyLoanFragment : BaseFragment(), EmptyLoanView {
    companion object {
        val TAG: String = EmptyLoanFragment::class.java.canonicalName!!

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun newInstance(): EmptyLoanFragment {
            // Reflective creation can throw the declared exceptions, and the arguments bundle is
            // empty.
            return EmptyLoanFragment::class.java.newInstance().apply {
                arguments = bundleOf()
            }
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so checkLoan after detach does nothing.
     */
    private var loanListener: ChangeLoanListener? = null

    @InjectPresenter
    lateinit var presenter: EmptyLoanPresenter

    @ProvidePresenter
    internal fun providePresenter() = EmptyLoanPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so fields are set before the base class's onCreate
        // runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before the presenter is bound. Reading an uninitialised lateinit
        // field would throw, hence the isInitialized check.
        if (isVisibleToUser && this::presenter.isInitialized) presenter.checkStateLoan()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ChangeLoanListener, or this cast throws
        // ClassCastException on attach.
        loanListener = context as ChangeLoanListener
    }

    override fun onDetach() {
        super.onDetach()
        loanListener = null
    }

    override fun checkLoan() {
        loanListener?.changeLoan()
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // view is null once the fragment's view is gone, and progressLayout may be absent, so
            // both lookups are null-safe.
            view?.apply {
                val progress: FrameLayout? = this.findViewById(R.id.progressLayout)
                progress?.visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show()
        }
    }
}
