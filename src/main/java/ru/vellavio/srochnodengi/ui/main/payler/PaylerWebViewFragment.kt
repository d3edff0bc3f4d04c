/*
 * Hosts a card-payment web page inside a WebView and turns the page's result redirects into
 * presenter calls. newInstance stores a serializable Param holding the start URL and a screen key,
 * and prepareUi reads that Param, configures the WebView, loads the URL and wires the toolbar
 * buttons. When navigation reaches a URL with a fail or success transaction path, the client stops
 * that load and hands the screen key to the presenter. Back presses walk the WebView history first
 * and exit through the router only when no history remains.
 */
package ru.vellavio.srochnodengi.ui.main.payler

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import java.io.Serializable
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BackButtonListener
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.extensions.BundleExtractorDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_web_view_payler)
class PaylerWebViewFragment : BaseFragment(), PaylerWebviewView, BackButtonListener {

    @Inject
    lateinit var interactorSharedPreference: SharedPreferenceInteractor

    @Inject
    lateinit var mainRouter: Router
    @InjectPresenter
    lateinit var presenter: PaylerWebViewPresenter

    // Reads the "param" argument passed in newInstance
    private var param: Param by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("param")
        // An argument of any other type fails here with a ClassCastException naming the property,
        // so a wrongly built bundle fails on first read.
        if (value != null && value !is Param) {
            throw ClassCastException("Property param has different class type")
        }
        value as Param
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so mainRouter is already set when later creation steps, such as
        // providePresenter, read it.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    internal fun providePresenter() = PaylerWebViewPresenter(mainRouter)

    private fun progressLayout(reverse: Boolean) {
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun prepareUi(view: View) {


        val webSettings = view.findViewById<WebView>(R.id.webView).settings
        // JavaScript and DOM storage are turned on so the payment page can run its scripts and
        // keep its state.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowContentAccess = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // mixedContentMode exists only from Lollipop, so older devices keep the WebView's default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }


        view.findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Intercepts the payment result pages and reports them back to the presenter
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Log.d("URL2", url)
                if (url.contains("transactions/fail/")) {
                    presenter.onError(param.screen)
                    return true
                }
                if (url.contains("transactions/success/")) {
                    presenter.onSuccess(param.screen)
                    return true
                }
                return false
            }


        }


        // The client is installed before this call, so redirects from the very first page are
        // already checked.
        view.findViewById<WebView>(R.id.webView).loadUrl(param.url)

        view.findViewById<TextView>(R.id.toolbarTitle).text = "Новая карта"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener(View.OnClickListener {
            presenter.onBack()
        })


        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener(View.OnClickListener {
            close()
        })


    }

    /**
     * Pops every entry of the fragment manager's back stack, not only this fragment, unlike the
     * back arrow, which goes through the presenter.
     */
    fun close() {
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Returns true in both branches, so the host always treats the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        if (!checkCanBackWebView()) {
            mainRouter.exit()
            return true
        } else {
            view!!.findViewById<WebView>(R.id.webView).goBack()
        }
        return true
    }

    private fun checkCanBackWebView(): Boolean {
        // Yields false when no WebView is found, which sends the back press to the router.
        return view!!.findViewById<WebView>(R.id.webView)?.canGoBack() ?: false
    }

    override fun showMessage(message: String, title: String) {
        val tmpTitle = title
        val tmpMessage = message
        // Posting to the UI thread lets showMessage be called from any thread; the dialog is built
        // on the hosting activity.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, tmpTitle, tmpMessage).show()
        }
    }

    /**
     * Serializable so it can travel in the arguments bundle and be read back after the fragment is
     * recreated.
     */
    data class Param(val url: String, val screen: String) : Serializable

    companion object {

        val TAG = PaylerWebViewFragment::class.java.canonicalName!!

        /**
         * Stores the Param under "param", the same key the delegate above reads.
         */
        fun newInstance(param: Param) = PaylerWebViewFragment::class.java.newInstance().apply {
            arguments = bundleOf("param" to param)
        }
    }


}
