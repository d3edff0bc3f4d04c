/*
 * Card payment screen that reads card number, expiry, holder name and email from masked fields,
 * checks their lengths and passes a CreateTransactionWithServiceFeeReq to InputCardPresenter. Moxy
 * builds the presenter through providePresenter, which needs mainRouter already injected and the
 * Model that newInstance put in the arguments. So the fragment must be created with newInstance
 * and injected before super.onCreate. The progress and message callbacks post their work to the UI
 * thread, so they can be called from any thread.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.inputmask.MaskedTextChangedListener

import java.io.Serializable

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.enum_.LoanAction
import ru.vellavio.srochnodengi.server.request.CreateTransactionWithServiceFeeReq
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_input_card)
class InputCardFragment : BaseFragment(), InputCardView {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: InputCardPresenter

    /**
     * Throws if the arguments were never set, and the cast fails if the stored value is not a
     * Model; both hold only when newInstance created the fragment.
     */
    @ProvidePresenter
    internal fun providePresenter(): InputCardPresenter =
        InputCardPresenter(mainRouter, arguments!!.getSerializable(BUNDLE_KEY_MODEL) as Model)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because providePresenter reads mainRouter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Оплата картой"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        view.findViewById<TextView>(R.id.cloudAgreement).setOnClickListener { presenter.openCloudAgreementScreen() }

        val numberInput = view.findViewById<EditText>(R.id.cardNumberInput)
        // The mask lays 16 digits out in four space-separated groups, and sendCard strips the
        // spaces again before counting the digits.
        numberInput.addTextChangedListener(MaskedTextChangedListener("[0000] [0000] [0000] [0000]", true, numberInput, null, null))
        // The "MM/YY" form is what Utils.formatCardDate reads.
        val dateInput = view.findViewById<EditText>(R.id.cardDateInput)
        dateInput.addTextChangedListener(MaskedTextChangedListener("[00]/[00]", true, dateInput, null, null))

        view.findViewById<RelativeLayout>(R.id.payBtn).setOnClickListener { sendCard(view) }
    }

    /**
     * Puts only the first six and last four digits of the card number into the request, along with
     * the formatted expiry, holder name, the Model amount and email; if the check fails, nothing
     * is sent.
     */
    private fun sendCard(view: View) {
        // Example: "1234 5678 9012 3456" becomes "1234567890123456", which has length 16.
        val number = view.findViewById<EditText>(R.id.cardNumberInput).text.toString().replace(" ", "")
        val date = view.findViewById<EditText>(R.id.cardDateInput).text.toString()
        // Both fields must be filled to the end of their masks: 16 digits, and five characters for
        // MM/YY. A partly typed value shows an error dialog with an empty title.
        if (number.length != 16 || date.length != 5) {
            showMessage("Проверьте данные карты", "")
            return
        }
        // No card cryptogram SDK is in the app, so crypto stays empty.
        presenter.sendCard(CreateTransactionWithServiceFeeReq(
            Utils.formatCardDate(date),
            "",
            view.findViewById<EditText>(R.id.cardHolderInput).text.toString(),
            presenter.model.amount,
            number.take(6),
            number.takeLast(4),
            // Nothing in the app supplies a service fee.
            0.0,
            view.findViewById<EditText>(R.id.emailInput).text.toString()
        ))
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // The view is null after the fragment's view is destroyed, and the ?. calls then skip
            // the update.
            view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            // activity!! throws if the fragment is detached by the time the posted block runs.
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    companion object {
        private const val BUNDLE_KEY_MODEL = "model"

        val TAG: String = InputCardFragment::class.java.canonicalName!!

        fun newInstance(model: Model): InputCardFragment = InputCardFragment::class.java.newInstance().apply {
            arguments = bundleOf(BUNDLE_KEY_MODEL to model)
        }
    }

    /**
     * Serializable so that it can be stored in the fragment arguments Bundle.
     */
    data class Model(val action: LoanAction, val amount: Double) : Serializable
}
