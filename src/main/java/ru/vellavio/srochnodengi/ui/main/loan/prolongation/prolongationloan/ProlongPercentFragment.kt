/*
 * Shows the interest-payment step of a loan prolongation. It collects an email and hands button
 * presses to ProlongPercentPresenter, which decides the next screen. The loan comes in through the
 * fragment arguments under the key loanData, which newInstance writes and providePresenter reads,
 * so both keys must stay the same. The presenter calls back into showProgress and showMessage, and
 * both of these switch to the UI thread before touching views.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.LoanData
import ru.vellavio.srochnodengi.extensions.bindClick
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_prolongation_percentage)
class ProlongPercentFragment : BaseFragment(), ProlongPercentView {
    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: ProlongPercentPresenter

    @ProvidePresenter
    internal fun providePresenter(): ProlongPercentPresenter {
        // Throws if the fragment was created without arguments or without a LoanData under
        // loanData. newInstance always supplies it.
        val data = arguments!!.getSerializable("loanData") as LoanData
        return ProlongPercentPresenter(data)
    }

    companion object {
        /**
         * ProlongPercentPresenter registers its router result listener under this code, so only a
         * result sent with this code reaches that listener.
         */
        const val PROLONG_PERCENT_RESULT_CODE = 1030
        val TAG: String = ProlongPercentFragment::class.java.canonicalName!!
        fun newInstance(loanData: LoanData): ProlongPercentFragment {
            val fragment: Fragment = ProlongPercentFragment::class.java.newInstance()
            fragment.arguments = bundleOf(
                "loanData" to loanData
            )
            return fragment as ProlongPercentFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle? ) {
        // Dependencies are injected before super.onCreate, so mainRouter is already set while the
        // base class does its setup.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        title.text = "Продление срока займа"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener { close() }
        // The email is read from the field at tap time, so the presenter validates whatever is
        // currently typed.
        view.findViewById<RelativeLayout>(R.id.payBtn).bindClick {
            presenter.nextBtnClicked(view.findViewById<EditText>(R.id.emailInput).text.toString())
        }
    }

    fun close() {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears this fragment manager's
        // entire back stack, not only this screen.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun initView(it: LoanDetailResponse) {}

    override fun showProgress(flag: Boolean) {
        // Wrapped in runOnUiThread so any caller thread can use it. If the caller is already on
        // the UI thread, the block runs at once.
        requireActivity().runOnUiThread {
            val layout = view!!.findViewById<RelativeLayout>(R.id.progressLayout)
            layout?.apply { visibility = if (flag) View.VISIBLE else View.GONE }
        }
    }

    override fun showMessage(string: String, title: String) {
        requireActivity().runOnUiThread {
            // The title comes from the presenter, and for an invalid email it is an empty string.
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, string).show()
        }
    }
}
