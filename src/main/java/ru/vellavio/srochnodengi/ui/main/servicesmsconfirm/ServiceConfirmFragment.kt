/*
 * This is the screen where the user enters or receives a 4-digit SMS code to connect a service; it
 * acts as ServiceConfirmView for ServiceConfirmPresenter. prepareUi wires up the back button, the
 * resend link and the code field, then starts listening for an SMS with user consent. An SMS the
 * user approves comes back through onActivityResult, where the code is pulled out and written into
 * the field. The field's text watcher is the only path onward: a complete 4-digit entry, typed or
 * filled in, hides the keyboard and calls toAgreementScreen. The presenter drives the timer,
 * progress and errors through the view methods, and each of these runs its work on the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.servicesmsconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseSmsReceiverFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.vellavio.srochnodengi.utils.Utils
import ru.terrakok.cicerone.Router

@Layout(ru.vellavio.srochnodengi.R.layout.view_service_confirm)
class ServiceConfirmFragment : BaseSmsReceiverFragment(), ServiceConfirmView {
    companion object {
        val TAG: String = ServiceConfirmFragment::class.java.canonicalName

        fun newInstance() = ServiceConfirmFragment().apply { arguments = bundleOf() }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: ServiceConfirmPresenter

    @ProvidePresenter
    fun providePresenter(): ServiceConfirmPresenter = ServiceConfirmPresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mainRouter is set by the time the base
        // class can ask for the presenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Подключение услуги"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.exit() }

        // The user's phone, reformatted by Utils.getUiPhoneFormat, is added to the end of the
        // existing description text.
        view.findViewById<TextView>(R.id.tvDesc).append(Utils.getUiPhoneFormat(presenter.userPhone))

        // A resend tap restarts the countdown, empties the code field and asks the presenter for a
        // new SMS.
        view.findViewById<TextView>(R.id.tvTimer).setOnClickListener {
            presenter.startTimer()
            requireView().findViewById<EditText>(R.id.codeInput).setText("")
            presenter.requestSms()
        }

        // A complete 4-digit code hides the keyboard and moves on to the agreement screen
        RxTextView.afterTextChangeEvents(view.findViewById<EditText>(R.id.codeInput))
            .filter { t -> t.editable()?.let { it.length == 4 } ?: false }
            .map { t -> t.editable().toString() }
            .debounce(100, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // When nothing has focus, a new unattached View supplies the window token instead,
                // so the !! below does not fail.
                val view = if (requireActivity().currentFocus == null) View(activity) else requireActivity().currentFocus
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view!!.getWindowToken(), 0)
                presenter.toAgreementScreen()
            }
            .subscribe()
            .addTo(disposables)

        // The resend link starts disabled; resendVisibility turns it on once the presenter allows
        // it.
        view.findViewById<TextView>(R.id.tvTimer)?.isEnabled = false
        // Passing null accepts an SMS from any sender; the message the user approves returns in
        // onActivityResult under SMS_FRAGMENT_CONSENT_REQUEST.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // If the layout has no progressLayout, the call does nothing.
            val v = requireView().findViewById<RelativeLayout>(R.id.progressLayout) ?: return@runOnUiThread
            v.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    /**
     * Enables or disables the resend link and restyles it to match its state.
     */
    override fun resendVisibility(resendVisibility: Boolean) {
        requireActivity().runOnUiThread {
            requireView().findViewById<TextView>(R.id.tvTimer)?.isEnabled = resendVisibility
            if (resendVisibility) {
                requireView().findViewById<TextView>(R.id.tvTimer)?.setTextAppearance(activity!!, R.style.link_semibold_text_style)
            } else {
                requireView().findViewById<TextView>(R.id.tvTimer)?.setTextAppearance(activity!!, R.style.grey_text_style)
            }
        }
    }


    override fun setTimerText(text: String) {
        requireActivity().runOnUiThread {
            requireView().findViewById<TextView>(R.id.tvTimer)?.text = text
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_FRAGMENT_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                requireView().findViewById<EditText>(R.id.codeInput).setText("")
                // Standalone 4-digit code in the SMS text
                val p = "(?<!\\d)\\d{4}(?!\\d)".toRegex()
                // Example: "Code 4821, valid 5 min" gives 4821. "Code 48213" has no standalone
                // match, and a null message becomes the text "null"; both leave the field empty.
                val codeVal = p.find(message.toString())?.value ?: ""
                // A 4-digit code moves on through the text watcher above.
                requireView().findViewById<EditText>(R.id.codeInput).setText(codeVal)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focuses the code field and raises the keyboard as soon as the view exists.
        requireView().findViewById<EditText>(R.id.codeInput).requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(requireView().findViewById<EditText>(R.id.codeInput), InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen stops, using the same focus fallback as the code
        // watcher.
        val view = if (requireActivity().currentFocus == null) View(activity) else requireActivity().currentFocus
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.getWindowToken(), 0)
    }


}
