/*
 * A screen where the user picks how many days to extend a loan on a seek bar and sees the
 * resulting date, interest and bonus totals. The presenter supplies the data through initLimit:
 * initProlongationUi sets the seek bar's range and step and its edge date labels, then calls
 * updateTime, and initPercentageUi fills the payment figures. Each seek bar move calls updateTime
 * again. The next button passes the selection to the presenter and asks it to move on.
 * showProgress and showMessage post their work to the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar

import java.util.Locale

import javax.inject.Inject

import kotlin.math.max

import org.jetbrains.anko.bundleOf
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.extensions.bindClick
import ru.vellavio.srochnodengi.extensions.disable
import ru.vellavio.srochnodengi.extensions.gone
import ru.vellavio.srochnodengi.extensions.toggleAvailability
import ru.vellavio.srochnodengi.extensions.toggleVisibility
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_prolongation_term)
class ProlongationTermFragment : BaseFragment(), ProlongationTermView {


    companion object {
        /**
         * The `!!` throws if the class has no canonical name; for this named top-level class it
         * has one.
         */
        val TAG: String = ProlongationTermFragment::class.java.canonicalName!!

        /**
         * Creates the fragment by reflection and gives it an empty arguments bundle.
         */
        fun newInstance() = ProlongationTermFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: ProlongationTermPresenter

    @ProvidePresenter
    internal fun providePresenter(): ProlongationTermPresenter = ProlongationTermPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mainRouter is set before the base class's
        // lifecycle code runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }


    /**
     * The button and seek bar start disabled; prolongationAvailable later turns them on or off as
     * a pair.
     */
    override fun prepareUi(view: View) {
        view.findViewById<RelativeLayout>(R.id.nextBtn).disable()
        view.findViewById<CrystalSeekbar>(R.id.date_seekbar).disable()
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Продление срока займа"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener { close() }
        view.findViewById<RelativeLayout>(R.id.nextBtn).bindClick {
            presenter.savePickParams(view.findViewById<CrystalSeekbar>(R.id.date_seekbar).selectedMinValue.toInt(),
                    view.findViewById<CrystalSeekbar>(R.id.date_seekbar).selectedMinValue.toInt())
            presenter.goToChooseCard()
        }
        view.findViewById<CrystalSeekbar>(R.id.date_seekbar).setOnSeekbarChangeListener(object : OnSeekbarChangeListener {
            override fun valueChanged(number: Number) {
                // Every drag step redraws the chosen-date labels, so they follow the thumb
                // position.
                updateTime(number.toDouble())
            }
        })
    }


    fun close() {

        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this manager's back stack.
        // The `!!` throws if the fragment is no longer attached.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    }


    override fun prolongationAvailable(isProlongationAvailable: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.nextBtn).apply { toggleAvailability(isProlongationAvailable) }
        requireView().findViewById<CrystalSeekbar>(R.id.date_seekbar).apply { toggleAvailability(isProlongationAvailable) }
    }

    override fun initLimit(prolongationLimit: LoanLimitModel?, loanDetail: LoanDetailResponse) {

        initProlongationUi(prolongationLimit)

        // The interest block is filled and shown only for non-zero interest; the three views below
        // are toggled by the same test.
        if (loanDetail.interest != 0.0) {
            initPercentageUi(loanDetail)
        }

        view?.apply {
            findViewById<View>(R.id.view1)?.apply { toggleVisibility(loanDetail.interest != 0.0) }
            findViewById<View>(R.id.view2)?.apply { toggleVisibility(loanDetail.interest != 0.0) }
            findViewById<ConstraintLayout>(R.id.Cltop)?.apply { toggleVisibility(loanDetail.interest != 0.0) }
        }
    }

    private fun initPercentageUi(loanDetail: LoanDetailResponse) {
        val bonusValue = presenter.calculateBonuses(loanDetail)

        requireView().findViewById<TextView>(R.id.amountInterest).text = Utils.formatSpan(Utils.currencyConverter(loanDetail.interest))

        requireView().findViewById<TextView>(R.id.paidBonuses).text = Utils.formatSpan(Utils.currencyConverter(bonusValue))


        // Bonuses and the total are shown only for status 1 or 2 with a non-zero bonus; every
        // other case falls through and hides those four views.
        if (loanDetail.status == 1
                || loanDetail.status == 2) {

            if (bonusValue != 0.0) {

                val totalPayValue = loanDetail.run {

                    // The total is floored at zero. For example, interest 500 and bonus 200 give
                    // 300, while a bonus of 600 gives 0. A null interest counts as 0.
                    if (bonusValue >= interest ?: 0.0) 0.0
                    else {
                        (interest ?: 0.0) - bonusValue
                    }
                }

                requireView().findViewById<TextView>(R.id.totalPay).text = Utils.formatSpan(Utils.currencyConverter(totalPayValue))
                return
            }
        }

        requireView().findViewById<TextView>(R.id.paidBonuses).gone()
        requireView().findViewById<TextView>(R.id.paidBonusesTitle).gone()
        requireView().findViewById<TextView>(R.id.totalPay).gone()
        requireView().findViewById<TextView>(R.id.totalPayTitle).gone()


    }

    private fun initProlongationUi(prolongationLimit: LoanLimitModel?) {

        if (prolongationLimit != null) {

            // Day counts below 1 are raised to 1, so the earliest date offered is tomorrow. The
            // month name is formatted in Russian.
            val minDate = DateTime()
                    .plusDays(max(1, prolongationLimit.minDays))
                    .monthOfYear()
                    .getAsText(Locale("ru"))
            val maxDate = DateTime()
                    .plusDays(max(1, prolongationLimit.maxDays))
                    .monthOfYear()
                    .getAsText(Locale("ru"))

            requireView().findViewById<CrystalSeekbar>(R.id.date_seekbar).apply {
                setMinValue(max(1f, prolongationLimit.minDays.toFloat()))
                setMaxValue(max(1f, prolongationLimit.maxDays.toFloat()))
                // A step of 0 becomes 1 day, so the seek bar always has a non-zero step.
                setSteps(if (prolongationLimit.stepDays != 0) prolongationLimit.stepDays.toFloat() else 1f)
            }

            requireView().findViewById<TextView>(R.id.tv_start_date).text = "${DateTime()
                    .plusDays(max(1, prolongationLimit.minDays))
                    .dayOfMonth()
                    .get()} ${minDate
            }"
            requireView().findViewById<TextView>(R.id.tv_end_date).text = "${DateTime()
                    .plusDays(max(1, prolongationLimit.maxDays))
                    .dayOfMonth()
                    .get()} ${maxDate
            }"
            // Draws the initial selection at once, without waiting for the first listener
            // callback.
            updateTime(requireView().findViewById<CrystalSeekbar>(R.id.date_seekbar).selectedMinValue.toDouble())
        }
    }

    /**
     * `day` is an offset from today and is cut to whole days, so 14.7 gives the date 14 days
     * ahead.
     */
    fun updateTime(day: Double) {

        val date = DateTime().plusDays(day.toInt())

        val monthName = date.monthOfYear().getAsText(Locale("ru"))
        val dayOfMonth = date.dayOfMonth().get()

        view?.findViewById<TextView>(R.id.tv_choosed_date)?.apply {
            this.text = Utils.formatSpanDouble(
                    dayOfMonth.toString(),
                    monthName.toString())

        }
        val dtf = DateTimeFormat.forPattern("dd.MM.yyyy")
        // This label reads the seek bar's current value instead of `day`; if the seek bar is
        // missing, it shows today's date.
        view?.findViewById<TextView>(R.id.newDate)?.text = dtf
                .print(DateTime().plusDays(view?.findViewById<CrystalSeekbar>(R.id.date_seekbar)?.selectedMinValue?.toInt() ?: 0))
        // The count picks the plural form of the word for "days" that matches the number.
        val daysText = resources.getQuantityString(R.plurals.plurals_days, day.toInt())
        view?.findViewById<TextView>(R.id.prolongDate)?.text = Utils.formatSpanDouble(day.toInt().toString(),
                daysText)
    }

    override fun showProgress(flag: Boolean) {
        // Posted to the UI thread, so callers on other threads can toggle the progress overlay.
        requireActivity().runOnUiThread { requireView().findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            // `activity!!` throws if the fragment has detached by the time the posted block runs.
            DialogUtils.createSimpleOkErrorDialog(
                    activity!!,
                    title,
                    message
            ).show()

        }
    }

}
