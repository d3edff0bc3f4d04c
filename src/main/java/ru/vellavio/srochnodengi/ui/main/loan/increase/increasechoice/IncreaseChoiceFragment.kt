/*
 * Shows the loan-increase choice screen, where two seekbars pick an increase amount and a day
 * offset and a Next button sends both to the presenter. initInfo sets the seekbar ranges, the edge
 * labels and the listeners, and the listeners forward each change to the presenter. The
 * recalculate methods of IncreaseChoiceView write formatted values back into the labels. initInfo
 * dereferences view with !!, so it must only run while the fragment's view exists. The fragment
 * stays registered on the default EventBus from onStart to onStop.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_increase_choice.*
import kotlinx.android.synthetic.main.view_increase_choice.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.bundleOf
import org.joda.time.DateTime

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.events.AgreeWithInsuranceEvent
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.extensions.roundValue
import ru.vellavio.srochnodengi.extensions.gone
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_increase_choice)
class IncreaseChoiceFragment : BaseFragment(), IncreaseChoiceView {

    @Inject
    lateinit var mainRouter: Router
    @InjectPresenter
    lateinit var presenter: IncreaseChoicePresenter

    @ProvidePresenter
    internal fun providePresenter() = IncreaseChoicePresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mainRouter is already set when the
        // presenter is created through providePresenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.ivBackButton.setOnClickListener {
            presenter.onBack()
        }
        view.ivCloseButton.setOnClickListener { close() }
        (view.toolbarTitle).text = "Увеличение суммы займа"
        view.nextBtn.setOnClickListener {
            // The date seekbar starts at 0 (see initInfo), so this passes its position rather than
            // an absolute day count; the amount goes through the roundValue extension.
            presenter.nextBtnClicked(view.date_seekbar.selectedMinValue.toInt(), view.price_seekbar.roundValue)
        }
    }

    /**
     * Writes the same formatted increase amount into two labels; the null-checked calls skip the
     * update once the view is gone.
     */
    override fun recalculatePriceDependentData(increaseValue: Double, refundValue: Double) {
        view?.run {
            this.increase?.text = Utils.formatSpan(Utils.currencyConverter(increaseValue))
        }

        view?.run {
            tv_choosed_price?.text = Utils.formatSpan(Utils.currencyConverter(increaseValue))
        }
    }

    override fun recalculateDateDependentData(daysValue: Int) {
        // The offset is counted from the current moment, e.g. daysValue 5 on the 28th of a 30-day
        // month gives the 3rd of the next month.
        val date = DateTime().plusDays(daysValue)
        view?.run {
            tv_choosed_date?.text = Utils.formatSpanDouble(date.dayOfMonth().get().toString(), date.monthOfYear().getAsText(Locale("ru")).toString())
        }
        view?.run {
            newDateValue?.text = Utils.formatDate(date)
        }
    }

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack; the !!
        // throws if the fragment is no longer attached.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showProgress(flag: Boolean) {
        view?.apply {
            progressLayout?.toggleVisibility(flag)
        }
    }

    override fun initInfo(prolongationLimit: LoanLimitModel, increaseLimit: LoanLimitModel, loan: LoanDetailResponse) {
        // Both edge dates are derived from this single instant, so the start and end labels are
        // consistent with each other.
        val startDateValue = DateTime()
        val startMonth = startDateValue
                .plusDays(prolongationLimit.minDays)
                .monthOfYear().getAsText(Locale("ru"))
        val endMonth = startDateValue
                .plusDays(prolongationLimit.maxDays)
                .monthOfYear().getAsText(Locale("ru"))

        view!!.findViewById<CrystalSeekbar>(R.id.price_seekbar).setMinValue(increaseLimit.minSum.toFloat())
        view!!.findViewById<CrystalSeekbar>(R.id.date_seekbar).setMinValue(0f)
        view!!.findViewById<CrystalSeekbar>(R.id.price_seekbar).setMaxValue(increaseLimit.maxSum.toFloat())
        // The date range is shifted to start at zero, e.g. minDays 5 and maxDays 30 give 0..25.
        view!!.findViewById<CrystalSeekbar>(R.id.date_seekbar).setMaxValue((prolongationLimit.maxDays - prolongationLimit.minDays).toFloat())

        view!!.findViewById<TextView>(R.id.tv_start_sum).text = "${Utils.currencyConverter(increaseLimit.minSum)}  ₽"
        view!!.findViewById<TextView>(R.id.tv_end_sum).text =  "${Utils.currencyConverter(increaseLimit.maxSum)} ₽"
        view!!.findViewById<TextView>(R.id.tv_start_date).text = "${startDateValue.plusDays(prolongationLimit.minDays).dayOfMonth().get()} $startMonth"
        view!!.findViewById<TextView>(R.id.tv_end_date).text = "${startDateValue.plusDays(prolongationLimit.maxDays).dayOfMonth().get()} $endMonth"

        view?.run {
            price_seekbar?.setOnSeekbarChangeListener { presenter.priceSeekbarValueChanged(it.toDouble()) }
        }
        view?.run {
            date_seekbar?.setOnSeekbarChangeListener { presenter.dateSeekbarValueChanged(it.toInt()) }
        }
        view?.run {
            // A step of 0.0 is replaced with 1 so the price seekbar never gets a zero step.
            price_seekbar?.setSteps(if (increaseLimit.stepSum == 0.0) 1f else increaseLimit.stepSum.toFloat())
        }

        // The interest block and its title are visible only when the loan has non-zero interest,
        // and only then is it filled in.
        view?.Cltop?.run { toggleVisibility(loan.interest != 0.0) }
        view?.title2?.toggleVisibility(loan.interest != 0.0)

        if (loan.interest != 0.0) initPercentageUi(loan)
    }

    private fun initPercentageUi(it: LoanDetailResponse) {
        val paid = presenter.calculateBonuses(it)
        amountInterest.text = Utils.formatSpan(Utils.currencyConverter(it.interest))
        paidBonuses.text = Utils.formatSpan(Utils.currencyConverter(paid))
        // The total is shown only for statuses 1 and 2 with non-zero bonuses; otherwise the bonus rows are hidden
        when (it.status) {
            1, 2 -> {
                if (paid != 0.0) {
                    // Interest 1000 with 300 in bonuses gives 700 to pay, and bonuses of 1200 give
                    // 0, so the total never goes negative.
                    val pay = if ((paid >= it.interest ?: 0.0)) 0.0 else (it.interest ?: 0.0) - paid
                    totalPay.text = Utils.formatSpan(Utils.currencyConverter(pay))
                    return
                }
            }
        }
        // Reached for any other status, or when the bonuses are zero, and hides all four bonus and
        // total views.
        paidBonuses.gone()
        paidBonusesTitle.gone()
        totalPay.gone()
        totalPayTitle.gone()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop pairs with the registration in onStart, so the subscriber is
        // never registered twice.
        EventBus.getDefault().unregister(this)
    }

    override fun showMessage(message: String, title: String) {
        // The dialog is created on the UI thread, so showMessage can be called from any thread.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message)
                    .show()
        }
    }

    @Subscribe
    fun onEvent(event: AgreeWithInsuranceEvent) {

    }

    companion object {
        val TAG = IncreaseChoiceFragment::class.java.canonicalName!!
        /**
         * Creates the instance reflectively through its no-argument constructor and attaches an
         * empty arguments bundle.
         */
        fun newInstance() = IncreaseChoiceFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }
}
