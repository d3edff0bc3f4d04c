/*
 * Base fragment that inflates the layout named by the subclass's @Layout annotation and listens
 * for SMS Retriever broadcasts while its view exists. A successful retrieval launches the
 * user-consent intent for a result, and subclasses read that result under
 * SMS_FRAGMENT_CONSENT_REQUEST. The receiver is registered in onCreateView and unregistered in
 * onDestroyView, so both calls must stay in the view lifecycle. Rx subscriptions added to
 * disposables live until onDestroy, so they outlast a recreated view.
 */
package ru.vellavio.srochnodengi.common

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import io.reactivex.disposables.CompositeDisposable

import ru.vellavio.srochnodengi.moxy.MvpAppCompatFragment

abstract class BaseSmsReceiverFragment : MvpAppCompatFragment(),
    BaseView {

    companion object {
        val TAG: String = BaseFragment::class.java.canonicalName!!
    }

    protected var disposables = CompositeDisposable()

    protected val SMS_FRAGMENT_CONSENT_REQUEST = 3
    private val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                if (smsRetrieverStatus.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    val consetIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        // Launching from the fragment routes the consent result to this fragment's
                        // onActivityResult with request code 3. An ActivityNotFoundException is
                        // swallowed, so the screen stays usable without the consent dialog.
                        startActivityForResult(consetIntent, SMS_FRAGMENT_CONSENT_REQUEST)
                    } catch (e: ActivityNotFoundException) {
                        // No activity can show the consent screen; ignored
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // This pairs with the registerReceiver call in onCreateView. Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        activity!!.unregisterReceiver(smsVerificationReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments reach processArguments before inflation and prepareUi, so subclasses can use
        // them while building the UI.
        arguments?.let { processArguments(it) }
        // A subclass without @Layout fails here with a RuntimeException.
        val annotation = javaClass.getAnnotation(Layout::class.java)
            ?: throw RuntimeException()
        val view = inflater.inflate(annotation.value, container, false)
        // Passing SmsRetriever.SEND_PERMISSION means only senders that hold that permission can
        // deliver this broadcast.
        activity!!.registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        prepareUi(view)
        return view
    }

    abstract fun prepareUi(view: View)


    open fun processArguments(arguments: Bundle) {}

    override fun closeKeyboard() {
        activity?.currentFocus?.let { currentFocusView ->
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This does nothing when no view has focus, because the let block is skipped.
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        }
    }

    override fun getContext(): Context {
        // The non-null override throws if it is called while the fragment is not attached.
        return super.getContext()!!
    }
}
