/*
 * Shows the loan screen that asks whether the service price is included. Taps on yes and no go to
 * AskPresenter.includeServicePrice, and the back arrow goes to the presenter's router exit. The
 * close icon empties the whole back stack. showIncludePrice fills two rows: one with the amount
 * plus the service price and one with the amount alone.
 */
package ru.vellavio.srochnodengi.ui.main.loan.ask

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils

@Layout(R.layout.view_ask)
class AskFragment : BaseFragment(), AskView {

    companion object {
        val TAG = AskFragment::class.java.canonicalName!!

        /**
         * The fragment is created by reflection with an empty arguments bundle, and it reads its
         * data through the presenter.
         */
        fun newInstance(): AskFragment = AskFragment::class.java.newInstance().apply { arguments = bundleOf() }
    }

    @InjectPresenter
    lateinit var presenter: AskPresenter

    @ProvidePresenter
    internal fun providePresenter() = AskPresenter()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // creation work.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<RelativeLayout>(R.id.actionYes).setOnClickListener {
            presenter.includeServicePrice(true)
        }
        view.findViewById<RelativeLayout>(R.id.actionNo).setOnClickListener {
            presenter.includeServicePrice(false)
        }

        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBackPressed()
        }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the whole flow,
            // unlike the back arrow, which exits through the router one step.
            fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        view.findViewById<TextView>(R.id.toolbarTitle).text = "Новый заём"
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showMessage(message: String, title: String) {
        // Posting to the UI thread lets this be called from a background thread; the dialog uses a
        // fixed heading and only the message argument.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show()
        }
    }

    override fun showTittle(tittle: String) {
    }

    override fun showIncludePrice(amount: Double, servicePrice: Double) {
        view!!.findViewById<TextView>(R.id.includeSum).text = "К зачислению"
        // For example, amount 10000 and servicePrice 500 show 10500 here and 10000 on the
        // non-include row.
        view!!.findViewById<TextView>(R.id.includeSumValue).text = Utils.formatSpan2(Utils.currencyConverter(amount + servicePrice))
        view!!.findViewById<TextView>(R.id.nonIncludeSum).text = "К зачислению"
        view!!.findViewById<TextView>(R.id.nonIncludeSumValue).text = Utils.formatSpan2(Utils.currencyConverter(amount))
    }
}
