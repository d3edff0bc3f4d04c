/*
 * Runs the bank confirmation step of a card payment in a WebView and turns the page's redirects
 * into navigation. newInstance stores a Model in the arguments. onCreate injects the router, and
 * Moxy then calls providePresenter, which builds a TransactionWebViewPresenter from that router
 * and Model. prepareUi posts the transaction fields to the secure URL and checks every later URL:
 * a fail address goes back with an error dialog, and a success address asks the presenter for the
 * next screen.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.io.Serializable
import java.net.URLEncoder

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BackButtonListener
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.enum_.LoanAction
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.server.response.CreateTransactionResp
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

/**
 * The 3-D Secure page of a card payment, like CardWebViewFragment.
 */
@Layout(R.layout.view_web_view)
class TransactionWebViewFragment : BaseFragment(), TransactionWebViewView, BackButtonListener {

    @Inject
    lateinit var mainRouter: Router

    @Inject
    lateinit var interactorSharedPreference: SharedPreferenceInteractor

    @InjectPresenter
    lateinit var presenter: TransactionWebViewPresenter

    /**
     * Reads the Model that newInstance stored. With no arguments the !! throws, and a missing or
     * non-Model entry fails the cast, so the fragment has to be created through newInstance.
     */
    @ProvidePresenter
    internal fun providePresenter(): TransactionWebViewPresenter =
        TransactionWebViewPresenter(mainRouter, arguments!!.getSerializable(BUNDLE_KEY_MODEL) as Model)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, where providePresenter reads mainRouter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun prepareUi(view: View) {
        // presenter must already be bound by Moxy at this point, or the lateinit access throws.
        val transaction = presenter.model.transaction
        val webView = view.findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // The same POST body as CardWebViewFragment: transaction id, secure key and return address.
        val postData = "MD=" + URLEncoder.encode(transaction.cpTransactionId.toString(), "UTF-8") +
                "&PaReq=" + URLEncoder.encode(transaction.secureKey, "UTF-8") +
                "&TermUrl=" + URLEncoder.encode(transaction.termUrl, "UTF-8")

        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the matched address; returning false
            // lets it load normally.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return when {
                    // The fail check runs first, so any address containing the fail marker, for
                    // example .../transaction/fail/42, takes this branch even if it also contains
                    // the success marker. The presenter goes back first, and then an error dialog
                    // with a fixed message and title is shown.
                    url.contains("transaction/fail/") -> {
                        presenter.onBack()
                        showMessage("Оплата не прошла", "Ошибка")
                        true
                    }
                    url.contains("transaction/success/") -> {
                        presenter.openNextScreen()
                        true
                    }
                    else -> false
                }
            }
        }
        webView.postUrl(transaction.secureUrl, postData.toByteArray())

        view.findViewById<TextView>(R.id.toolbarTitle).text = "Оплата картой"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener { close() }
    }

    fun close() {
        // Pops every entry on the back stack, not only this screen.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Back steps through the page history first and then leaves the screen.
     */
    override fun onBackPressed(): Boolean {
        val webView = requireView().findViewById<WebView>(R.id.webView)
        if (webView.canGoBack()) webView.goBack() else presenter.onBack()
        // Reports the press as handled in both branches.
        return true
    }

    override fun showProgress(flag: Boolean) {
        // runOnUiThread lets callers toggle the overlay from any thread, and view? turns the call
        // into a no-op once the fragment's view is gone.
        requireActivity().runOnUiThread {
            view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            // activity!! throws if the fragment is detached when the posted block runs.
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    companion object {
        private const val BUNDLE_KEY_MODEL = "model"

        val TAG: String = TransactionWebViewFragment::class.java.canonicalName!!

        /**
         * Creates the fragment through its no-argument constructor by reflection and attaches the
         * Model under BUNDLE_KEY_MODEL, the key that providePresenter later reads.
         */
        fun newInstance(model: Model): TransactionWebViewFragment = TransactionWebViewFragment::class.java.newInstance().apply {
            arguments = bundleOf(BUNDLE_KEY_MODEL to model)
        }
    }

    /**
     * Serializable so that it can be stored in the fragment arguments Bundle.
     */
    data class Model(val action: LoanAction, val transaction: CreateTransactionResp) : Serializable
}
