/*
 * Shows the card verification page for a secured transaction and turns its outcome into presenter
 * calls. prepareUi reads the Transaction that newInstance stores in the arguments and sets up the
 * WebView. It then posts MD, PaReq and TermUrl to transaction.secure_url and watches navigation. A
 * URL containing transaction/fail/ or transaction/success/ is not loaded; instead the caller's
 * screen name goes to the presenter. Back steps through web history first and exits through the
 * router only when there is none.
 */
package ru.vellavio.srochnodengi.ui.main.cardwebview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.net.URLEncoder

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BackButtonListener
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.data.model.NewLoanModel
import ru.vellavio.srochnodengi.server.response.Transaction
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_web_view)
class CardWebViewFragment : BaseFragment(), CardWebViewView, BackButtonListener {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: CardWebViewPresenter

    @SuppressLint("SetJavaScriptEnabled")
    override fun prepareUi(view: View) {
        // The !! throws if the fragment was built without arguments; newInstance always sets them.
        val transaction = arguments!!.getParcelable<Transaction>("transaction")
        val webView = view.findViewById<WebView>(R.id.webView)
        val webSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        if (Build.VERSION.SDK_INT >= 21) {
            // Blocks http resources on an https page; this setting only exists from API 21.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        }
        // Builds a form-encoded body with each value URL-encoded as UTF-8, so an id of 42 gives
        // "MD=42&PaReq=…". The transaction!! here also smart-casts the local to non-null for every
        // later use, including inside the client below.
        val postData = "MD=" + URLEncoder.encode(transaction!!.cp_transaction_id.toString(), "UTF-8") +
                "&PaReq=" + URLEncoder.encode(transaction.secure_key, "UTF-8") +
                "&TermUrl=" + URLEncoder.encode(transaction.term_url, "UTF-8")

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("intercept", url.toString())
            }

            // Returning true keeps the WebView from loading the success or fail page and leaves
            // the next step to the presenter; any other URL loads normally.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Log.d("url", url)
                when {
                    url.contains("transaction/fail/") -> {
                        presenter.onError(transaction.screen)
                        return true
                    }
                    url.contains("transaction/success/") -> {
                        presenter.onSuccess(transaction.screen)
                        return true
                    }
                    else -> return false
                }
            }
        }

        // This is the same R.id.webView view, so the client set above sees every page this post
        // leads to.
        val postView = view.findViewById<WebView>(R.id.webView)
        // Sends the encoded body as a POST payload to the secure URL.
        postView.postUrl(transaction.secure_url, postData.toByteArray())

        val toolbarTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = "Новая карта"

        view.findViewById<ImageView>(R.id.ivBackButton).apply {
            setOnClickListener {
                presenter.onBack()
            }
        }

        view.findViewById<ImageView>(R.id.ivCloseButton).apply {
            setOnClickListener {
                // Bypasses the presenter and router and pops every back-stack entry of this
                // fragment manager.
                close()
            }
        }
    }

    fun close() {
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun progressLayout(flag: Boolean) {
    }

    override fun showProgress(flag: Boolean) = progressLayout(flag)

    override fun showMessage(message: String, title: String) {
        // Posts to the UI thread, so showMessage can be called from any thread.
        requireActivity().runOnUiThread({
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        })
    }

    /**
     * Always consumes the back press: it goes back in web history when possible, otherwise it
     * leaves through the router.
     */
    override fun onBackPressed(): Boolean {
        if (!checkCanBackWebView()) {
            mainRouter.exit()
            return true
        } else {
            val webView = requireView().findViewById<WebView>(R.id.webView)
            webView.goBack()
            return true
        }
    }

    private fun checkCanBackWebView(): Boolean {
        val webView = requireView().findViewById<WebView>(R.id.webView)
        // A missing WebView counts as having no history.
        return webView?.canGoBack() ?: false
    }

    @Inject
    lateinit var interactorSharedPreference: SharedPreferenceInteractor

    lateinit var loan: NewLoanModel

    @ProvidePresenter
    internal fun providePresenter(): CardWebViewPresenter {
        // Each presenter gets the injected router, so mainRouter must already be set when this
        // runs.
        return CardWebViewPresenter(mainRouter)
    }

    companion object {

        val TAG: String = CardWebViewFragment::class.java.canonicalName!!

        fun newInstance(transaction: Transaction): CardWebViewFragment {
            val fragment = CardWebViewFragment::class.java.newInstance()
            // Stores the Transaction as a Parcelable under "transaction", the key prepareUi reads
            // back.
            fragment.arguments = bundleOf("transaction" to transaction)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so mainRouter is set before the presenter is
        // provided.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }
}
