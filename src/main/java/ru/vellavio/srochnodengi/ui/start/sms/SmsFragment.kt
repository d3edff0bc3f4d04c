/*
 * Shows the SMS code entry step for the phone number passed in the fragment arguments. Text typed
 * into the code field is debounced, and a settled 4-character value is sent to the presenter as a
 * token request. The resend label restarts the presenter's timer and sends the phone again; the
 * presenter drives its enabled state and text back through resendVisibility and setTimerText. An
 * SMS User Consent request is started on setup. A consented message returned in onActivityResult
 * has its 4-digit code written into the field, which feeds the same request pipeline.
 */
package ru.vellavio.srochnodengi.ui.start.sms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseSmsReceiverFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.server.request.TokenRequest
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_sms)
class SmsFragment : BaseSmsReceiverFragment(), SmsView {

    @Inject
    lateinit var mainRouter: Router

    companion object {
        val TAG = SmsFragment::class.java.canonicalName!!
        /**
         * Builds the fragment by reflection and stores the phone under the "phone" key, which
         * prepareUi and the click handler read with !!. A fragment created without this argument
         * fails there.
         */
        fun newInstance(phone: String) = SmsFragment::class.java.newInstance().apply {
            arguments = bundleOf("phone" to phone)
        }
    }

    @InjectPresenter
    lateinit var presenter: SmsPresenter

    /**
     * Reads mainRouter, so it must not run before onCreate has injected it.
     */
    @ProvidePresenter
    internal fun providePresenter() = SmsPresenter(mainRouter)

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Авторизация"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.exit() }
        view.findViewById<TextView>(R.id.tvDesc).append(Utils.getUiPhoneFormat(arguments!!.getString("phone")!!))

        with(view.findViewById<AppCompatTextView>(R.id.tvTimer))
        {
            // Clearing the field leaves a length-0 value that the length filter drops, so no
            // request is sent until a new code is entered.
            setOnClickListener {
                presenter.startTimer()
                requireView().findViewById<EditText>(R.id.codeInput).setText("")
                presenter.sendPhone(arguments!!.getString("phone")!!)
            }
        }

        // A request goes out only once the field holds exactly 4 characters that stay unchanged
        // for 100 ms. distinctUntilChanged blocks a second request for the same text in a row;
        // any settled edit in between, such as a deleted character, lets the same code go again.
        val codeInputDisposable =
            RxTextView.afterTextChangeEvents(view.findViewById<EditText>(R.id.codeInput))
                .map {
                    return@map it.editable().toString()
                }
                .debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter { it.length == 4 }
                .doOnNext {
                    presenter.getTokenAndBanner(TokenRequest(arguments!!.getString("phone")!!, it))
                }
                .subscribe()

        // Registering in disposables ties the text subscription's lifetime to the other
        // subscriptions held there.
        codeInputDisposable.addTo(disposables)
        // Starts disabled; only resendVisibility(true) from the presenter makes the resend label
        // clickable.
        view.findViewById<AppCompatTextView>(R.id.tvTimer)?.isEnabled = false
        // A null sender asks for consent for an SMS from any number.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    override fun onMainActivity() {
        startActivity(Intent(activity!!, MainActivity::class.java))
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.codeInput).requestFocus()
        (requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            requireView().findViewById(R.id.codeInput),
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SMS_FRAGMENT_CONSENT_REQUEST ->
                if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                    // When the extra is absent, message.toString() gives "null", which holds no
                    // digits, so the field is left empty.
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val etCode = requireView().findViewById<EditText>(R.id.codeInput)
                    etCode.setText("")
                    // Take the first standalone 4-digit number from the SMS text
                    val code = Regex("(?<!\\d)\\d{4}(?!\\d)").find(message.toString())?.value ?: ""
                    // With "Code 4821, valid 15 min" the match is 4821. Setting it fires the text
                    // pipeline, which sends the token request after the 100 ms debounce.
                    requireView()
                        .findViewById<EditText>(R.id.codeInput)
                        .setText(
                            code
                        )
                }
        }
    }

    override fun onStop() {
        super.onStop()
        // currentFocus is null when nothing has focus, so a fresh View is used to obtain a window
        // token without a null dereference.
        val view = requireActivity().currentFocus ?: View(requireActivity())
        val imm =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun resendVisibility(resendVisibility: Boolean) {
        // Posted to the UI thread so the presenter may call it from any thread, including a timer
        // thread. The label switches between the link style when enabled and the grey style when
        // disabled.
        requireActivity().runOnUiThread {
            requireView().findViewById<AppCompatTextView>(R.id.tvTimer)?.isEnabled = resendVisibility
            if (resendVisibility) {
                requireView().findViewById<AppCompatTextView>(R.id.tvTimer)
                    ?.setTextAppearance(activity!!, R.style.link_semibold_text_style)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvTimer)
                    ?.setTextAppearance(activity!!, R.style.grey_text_style)
            }
        }
    }

    override fun setTimerText(text: String) {
        requireActivity().runOnUiThread {
            requireView().findViewById<AppCompatTextView>(R.id.tvTimer)?.text = text
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, getString(R.string.error), message)
                .show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            requireView().findViewById<ProgressBar>(R.id.progressBar)
                ?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    /**
     * Injection comes before super.onCreate so mainRouter is already set whenever providePresenter
     * runs; an unset lateinit would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }
}
