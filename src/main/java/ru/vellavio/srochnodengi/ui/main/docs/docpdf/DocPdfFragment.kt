/*
 * Shows one document full screen, either as a PDF or as a web page. newInstance stores a (text,
 * mode) pair in the arguments, and prepareUi reads that pair back to choose the widget. Mode 0
 * parses the text as a Uri for PDFView, and mode 1 loads it as a URL in a WebView. Back navigation
 * first steps through WebView history and only then asks the Cicerone router to exit.
 */
package ru.vellavio.srochnodengi.ui.main.docs.docpdf

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.barteksc.pdfviewer.PDFView

import javax.inject.Inject

import kotlin.Pair

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BackButtonListener
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.extensions.gone
import ru.vellavio.srochnodengi.extensions.visible
import ru.terrakok.cicerone.Router

/**
 * Argument key under which the (source, mode) pair is stored; prepareUi reads the same literal
 * "data".
 */
const val DOC_DATA = "data"

@Layout(R.layout.view_pdf)
class DocPdfFragment : BaseFragment(), DocPdfView, BackButtonListener {
    companion object {
        /**
         * kotlin.Pair is Serializable, so the pair is stored as a serializable argument and
         * survives fragment recreation.
         */
        fun newInstance(data: Pair<String, Int>) = DocPdfFragment().apply {
            arguments = bundleOf(DOC_DATA to data)
        }

        val TAG = DocPdfFragment::class.java.canonicalName!!
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: DocPdfPresenter

    @ProvidePresenter
    internal fun providePresenter() = DocPdfPresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the router field is set before anything later in
        // the lifecycle can call providePresenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Документ"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }

        val data = arguments!!.getSerializable("data") as Pair<String, Int>
        when (data.second) {
            0 -> showPdf(view, Uri.parse(data.first))
            1 -> showWebView(view, data.first)
        }

    }

    private fun showPdf(view: View, uri: Uri) {
        // Only one of the two widgets is visible at a time; the WebView is hidden so it cannot
        // cover the PDF.
        view.findViewById<PDFView>(R.id.pdfView).visible()
        view.findViewById<WebView>(R.id.webView).gone()
        view.findViewById<PDFView>(R.id.pdfView)
            .fromUri(uri)
            .load()
    }

    private fun showWebView(view: View, url: String) {
        // JavaScript and DOM storage are enabled so script-driven pages render; file-URL cross
        // access is off, and zoom works by gesture with no on-screen buttons.
        view.findViewById<WebView>(R.id.webView).settings.apply {
            domStorageEnabled = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        view.findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)

                // The overlay is shown on every progress update and hidden only at 100, so a page
                // reporting 30, 70 then 100 ends with it gone.
                view.findViewById<RelativeLayout>(R.id.progressLayout).visible()

                if (newProgress == 100) {
                    view.findViewById<RelativeLayout>(R.id.progressLayout).gone()
                }
            }
        }

        view.findViewById<PDFView>(R.id.pdfView).gone()
        view.findViewById<WebView>(R.id.webView).visible()
        view.findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    /**
     * Always reports the press as handled: with WebView history it goes back one page, otherwise
     * it leaves the screen through the router.
     */
    override fun onBackPressed(): Boolean {
        if (!(checkCanBackWebView())) {
            mainRouter.exit()
            return true
        } else {
            requireView().findViewById<WebView>(R.id.webView).goBack()
            return true
        }
    }

    private fun checkCanBackWebView(): Boolean {
        // In PDF mode the WebView never loads anything, so this is false and back exits directly;
        // a missing view also counts as false.
        return requireView().findViewById<WebView>(R.id.webView)?.canGoBack() ?: false
    }


    override fun showMessage(string: String, title: String) {
    }

}
