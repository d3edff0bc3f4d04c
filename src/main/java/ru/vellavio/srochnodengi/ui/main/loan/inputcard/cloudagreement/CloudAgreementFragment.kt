/*
 * Shows the cloud agreement screen for CloudAgreementPresenter. The screen has a toolbar with a
 * back button, a PDF viewer, a progress overlay and an error dialog. The router is injected in
 * onCreate and passed into the presenter that Moxy obtains through providePresenter. The progress
 * and message callbacks hop to the UI thread, so the presenter may call them from any thread.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.barteksc.pdfviewer.PDFView

import java.io.Serializable

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.enum_.LoanAction
import ru.vellavio.srochnodengi.extensions.BundleExtractorDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_cloud_agreement)
class CloudAgreementFragment : BaseFragment(), CloudAgreementView {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: CloudAgreementPresenter

    // Reads the Model passed under the "model" key of the fragment arguments
    val model: Model by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "model"
        val value = thisRef.arguments?.get(key)
        // The check rejects only a present value of another type, and the message names the key. A
        // null value passes the check.
        if (value != null && value !is Model) {
            throw ClassCastException("Property $key has different class type")
        }
        value as Model
    }

    @ProvidePresenter
    internal fun providePresenter(): CloudAgreementPresenter =
        CloudAgreementPresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so mainRouter is already set for any base-class
        // setup that runs there.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.title_toolbar_cloud_agreement)
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener{ presenter.onBack() }
    }

    override fun showPdf(uri: Uri) {
        view!!.findViewById<PDFView>(R.id.pdfView).fromUri(uri).load()
    }

    override fun showProgress(flag: Boolean) {
        // Both the visibility change and the dialog are posted to the main thread, because the
        // callbacks may arrive from Rx worker threads.
        requireActivity().runOnUiThread{
            view!!.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if(flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show()
        }
    }

    fun close(){
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on this fragment manager's
        // back stack, not just this screen.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        /**
         * Arguments start as an empty Bundle. A Model must be put under "model" before model is
         * read.
         */
        fun newInstance(): CloudAgreementFragment = CloudAgreementFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }

        val TAG: String = CloudAgreementFragment::class.java.canonicalName!!
    }

    /**
     * Serializable so the Model can be stored in the arguments Bundle.
     */
    data class Model(val action: LoanAction, val amount: Double) : Serializable
}
