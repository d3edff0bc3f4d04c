/*
 * Runs the new-loan screen: a sum slider, a term slider, two payment-period buttons that act as a
 * single choice, refund and discount figures, and buttons to apply with or without protection.
 * Clicks, swipes and slider moves go to NewLoanTabPresenter, which answers through the
 * INewLoanTabView methods here to fill slider ranges, labels, visibility and dialogs. The
 * presenter is built by providePresenter from a Router injected in onCreate. The host context must
 * implement ChangeLoanListener; it is held from onAttach to onDetach, and EventBus registration
 * lasts from onStart to onStop.
 */
package ru.vellavio.srochnodengi.ui.main.loan.newloan

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_new_loan.*
import kotlinx.android.synthetic.main.view_new_loan.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.bundleOf

import ru.autohelp.utils.TouchableSpan
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.events.AgreeWithInsuranceEvent
import ru.vellavio.srochnodengi.common.events.TakeInsuranceRiskEvent
import ru.vellavio.srochnodengi.extensions.clickWithDebounce
import ru.vellavio.srochnodengi.extensions.toggleAvailability
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.vellavio.srochnodengi.utils.appendExtended
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_new_loan)
class NewLoanTabFragment : BaseFragment(), INewLoanTabView {

    companion object {
        val TAG: String = NewLoanTabFragment::class.java.canonicalName!!

        /**
         * Creates the fragment by reflection and gives it an empty arguments Bundle, so arguments
         * is non-null from the start.
         */
        fun newInstance(): NewLoanTabFragment {
            val fragment = NewLoanTabFragment::class.java.newInstance()
            fragment.arguments = bundleOf()
            return fragment
        }
    }

    /**
     * Holds the host activity between onAttach and onDetach; checkLoan uses a safe call, so it
     * does nothing while detached.
     */
    private var loanListener: ChangeLoanListener? = null

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: NewLoanTabPresenter

    @ProvidePresenter
    internal fun providePresenter(): NewLoanTabPresenter {
        return NewLoanTabPresenter(mainRouter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that mainRouter is set if the presenter is
        // requested during that call; providePresenter reads the lateinit field and throws if it
        // is still unset.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host does not implement ChangeLoanListener.
        loanListener = context as ChangeLoanListener
    }

    override fun prepareUi(view: View) {
        with(view) {
            with(date_slider) {
                // Both sliders start disabled until the presenter turns them on through
                // setDateSliderInability and setSumSliderInability; the two-week button starts
                // checked.
                isEnabled = false
            }
            with(sum_slider) {
                isEnabled = false
            }
            with(btn_every_two_weeks) {
                isChecked = true
            }
            with(tv_protection_refund) {
                // Without LinkMovementMethod, the TouchableSpan that setLoanInfo puts in this text
                // would not receive clicks.
                movementMethod = LinkMovementMethod.getInstance()
            }
            new_loan_with_protection_action.clickWithDebounce {
                // The step is set before the click handler runs so the presenter knows which
                // variant is used: 1 with protection, 0 without.
                presenter.setStepDogovor(1)
                presenter.newLoanWithProtectionBtnClicked()
            }
            new_loan_action.clickWithDebounce {
                presenter.setStepDogovor(0)
                presenter.newLoanBtnClicked()
            }
            clBirthday.clickWithDebounce {
                presenter.birthdayBtnClicked()
            }

            swipe_container.setOnRefreshListener { presenter.refreshSwiped() }

            // The two buttons are kept exclusive by hand: each click checks its own button,
            // unchecks the other and notifies the presenter, even if it was already checked.
            btn_every_two_weeks.setOnClickListener {
                btn_every_two_weeks.isChecked = true
                btn_every_four_weeks.isChecked = false
                presenter.btnEveryTwoWeeksChanged()
            }

            btn_every_four_weeks.setOnClickListener {
                btn_every_four_weeks.isChecked = true
                btn_every_two_weeks.isChecked = false
                presenter.btnEveryFourWeeksChanged()
            }
        }
    }

    override fun refreshCountPayButtonsVisibility(isFourWeeksPayBtnVisible: Boolean, isCountPayGroupVisible: Boolean, isInvalidLimits: Boolean) {
        // A hidden four-week button becomes GONE when limits are invalid and INVISIBLE otherwise,
        // so in the second case it keeps its space in the layout.
        btn_every_four_weeks.toggleVisibility(isFourWeeksPayBtnVisible, if (isInvalidLimits) View.GONE else View.INVISIBLE)
        count_pay_group.toggleVisibility(isCountPayGroupVisible, View.GONE)
        mainContainer.invalidate()

        // When the four-week button is hidden, the choice is forced back to two weeks and the
        // presenter is told, so the selection never stays on a hidden button.
        if (!isFourWeeksPayBtnVisible) {
            btn_every_two_weeks.isChecked = true
            btn_every_four_weeks.isChecked = false
            presenter.btnEveryTwoWeeksChanged()
        }
    }

    override fun setSumSliderValue(sumValue: Float) {
        sum_slider.value = sumValue
    }

    override fun setDateSliderValue(dateValue: Float) {
        date_slider.value = dateValue
    }

    override fun setDateSliderInability(isEnable: Boolean) {
        date_slider.toggleAvailability(isEnable)
    }

    override fun setSumSliderInability(isEnable: Boolean) {
        sum_slider.toggleAvailability(isEnable)
    }

    /**
     * The slider starts at the last entry of daysValues; for [7, 14, 21] it shows 21. An empty
     * list makes last() throw. The listener passes both the new term and the current sum.
     */
    override fun setDateSlider(daysValues: List<Int>) {
        date_slider.setPossibleValues(daysValues.map { it.toFloat() })
        date_slider.value = daysValues.last().toFloat()
        date_slider.addOnChangeListener { _, value, fromUser ->
            presenter.dateSliderValueChanged(value, sum_slider.value, fromUser)
        }
    }

    /**
     * The maximum sum is set before the listener below is added, so this assignment does not reach
     * that listener; the presenter is given the value directly through setChoosenPrice.
     */
    override fun setSumSlider(sumValues: List<Double>) {
        val values = sumValues.map { it.toFloat() }
        val maxPrice = values.last()
        sum_slider.setPossibleValues(values)

        sum_slider.value = maxPrice
        presenter.setChoosenPrice(maxPrice)

        sum_slider.addOnChangeListener { _, value, fromUser ->
            presenter.sumSliderValueChanged(date_slider.value, value, fromUser)
        }
    }

    override fun setSlidersInfo(title: String, sumStart: String, sumEnd: String, dateStart: String, dateEnd: String) {
        tv_title.text = title
        tv_start_sum.text = sumStart
        tv_end_sum.text = sumEnd
        tv_start_date.text = dateStart
        tv_end_date.text = dateEnd
    }

    override fun setLoanBtnInability(isEnable: Boolean) {
        new_loan_with_protection_action.toggleAvailability(isEnable)
    }

    override fun setCurrentDateLabel(currentDateTxt: CharSequence) {
        // BufferType.SPANNABLE keeps the spans of the formatted label that the presenter passes
        // in.
        tv_choosed_date.setText(currentDateTxt, TextView.BufferType.SPANNABLE)
    }

    override fun setCurrentSumLabel(currentSumTxt: CharSequence) {
        tv_choosed_price.setText(currentSumTxt, TextView.BufferType.SPANNABLE)
    }

    /**
     * Visibility depends on the flags. An installment hides both refund lines. Otherwise, the
     * protection refund lines show only if protection exists, and the plain refund lines show only
     * if it does not. For example, isInstallment=false with isProtectionExists=true shows the
     * protection refund and the protection button and hides the plain refund.
     */
    override fun setLoanInfo(promotionDiscountValue: Double, refundValue: Double, protectionRefundValue: Double, desirableSum: Double, loanPeriod: Int, endDay: String, endMonth: String, isBirthdayAvailable: Boolean, isInstallment: Boolean, isProtectionExists: Boolean) {
        new_loan_with_protection_action.toggleVisibility(isProtectionExists)

        tv_promotion_discount.text = Utils.formatSpan(Utils.currencyConverter(promotionDiscountValue))

        tv_refund.text = "К возврату: "
        tv_refund_value.text = Utils.formatSpan(Utils.currencyConverter(refundValue))

        tv_protection_refund_value.text = Utils.formatSpan(Utils.currencyConverter(protectionRefundValue))
        // The text is built in three parts. Only the middle part is clickable; a tap calls
        // protectionTitleClicked, and the span gets the two green colours.
        tv_protection_refund.text = SpannableStringBuilder(context!!.getString(R.string.refund_with_protection_1))
                .appendExtended(context!!.getString(R.string.refund_with_protection_2), object : TouchableSpan(ContextCompat.getColor(context!!, R.color.colorLightGreen), ContextCompat.getColor(context!!, R.color.colorGreen)) {
                    override fun onClick(widget: View) {
                        presenter.protectionTitleClicked()
                    }
                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(context!!.getString(R.string.refund_with_protection_3))

        tv_refund.toggleVisibility(!isInstallment && !isProtectionExists)
        tv_refund_value.toggleVisibility(!isInstallment && !isProtectionExists)

        tv_protection_refund.toggleVisibility(!isInstallment && isProtectionExists)
        tv_protection_refund_value.toggleVisibility(!isInstallment && isProtectionExists)

        tv_desirable_sum_value.text = Utils.formatSpan(Utils.currencyConverter(desirableSum))

        // The plural form of the day word follows loanPeriod, so 1, 3 and 21 days can each get a
        // different form.
        val dayInfo = resources.getQuantityString(R.plurals.plurals_days, loanPeriod)
        loanPeriodValue.text = Utils.formatSpanDouble(loanPeriod.toString(), dayInfo)
    }

    override fun checkLoan() {
        loanListener?.changeLoan()
    }

    override fun showProgress(flag: Boolean) {
        view!!.swipe_container.isRefreshing = flag
        view?.swipe_container?.isRefreshing = flag
    }

    override fun showContinueSection(isShown: Boolean) {
        // The continue section and pittyNotification are always shown in turn: exactly one of the
        // two is visible.
        view!!.continue_layout.toggleVisibility(isShown)
        view!!.pittyNotification.toggleVisibility(!isShown)
    }

    override fun showMessage(message: String, title: String) {
        val infoDialog = DialogUtils.createSimpleOkErrorDialog(activity!!, title, message)
        infoDialog.show()
    }

    override fun showDialog(title: String, message: String) {
        DialogUtils.createStyleAlertDialog(context!!, title, message, context!!.getString(R.string.close)).show()
    }

    override fun showBirthdayAction(flag: Boolean) {
        // The safe calls make this a no-op when the fragment has no view.
        view?.clBirthday?.toggleVisibility(flag)
        view?.tv_promotion_discount?.toggleVisibility(flag)
        view?.promotionDiscountTitle?.toggleVisibility(flag)
    }


    override fun showProtectionContinueDialog(message: String) {
        // Choosing "next" goes on with the loan without protection.
        DialogUtils.createStyleAlertDialog(context!!, "", message, context!!.getString(R.string.next)) {
            presenter.newLoanWithProtectionBtnClicked(false)
        }.show()
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only while the fragment is started. greenrobot EventBus needs at
        // least one @Subscribe method in the class to register it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // The host reference is dropped so the fragment does not hold the activity after
        // detaching.
        loanListener = null
    }

    @Subscribe
    fun onEvent(event: AgreeWithInsuranceEvent) {
    }

    @Subscribe
    fun onEvent(event: TakeInsuranceRiskEvent) {
    }


}
