/*
 * Shows a full-screen agreement PDF whose kind is chosen by a serialized enum argument. onCreate
 * injects dependencies, reads that argument and asks the presenter to fetch the document. The
 * presenter then drives the progress overlay, the PDF loading and the error dialogs through this
 * view. The back button returns control to the presenter, which leaves the screen through the
 * router.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.barteksc.pdfviewer.PDFView

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.enum_.AgreementEnum
import ru.vellavio.srochnodengi.data.model.NewLoanModel
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_popup_agreement)
class PopUpAgreementFragment : BaseFragment(), PopUpAgreementView {


    /**
     * Must be injected before providePresenter runs, because the presenter is built around this
     * router.
     */
    @Inject
    lateinit var mainRouter: Router
    lateinit var loan: NewLoanModel
    @InjectPresenter
    lateinit var presenter: PopUpAgreementPresenter

    /**
     * Set once in onCreate from the fragment arguments; prepareUi uses it to choose the toolbar
     * title.
     */
    private var typeAgreementEnum: AgreementEnum? = null

    @ProvidePresenter
    internal fun providePresenter(): PopUpAgreementPresenter {
        return PopUpAgreementPresenter(mainRouter)
    }

    companion object {
        /**
         * Uses the class's canonical name, which is expected to be non-null for this named
         * top-level class.
         */
        val TAG: String = PopUpAgreementFragment::class.java.canonicalName!!

        /**
         * Stores the enum as a Serializable under "agreement", the key that onCreate reads back.
         */
        fun newInstance(agreement: AgreementEnum): PopUpAgreementFragment{

            return PopUpAgreementFragment::class.java.newInstance().apply {
                arguments = bundleOf("agreement" to agreement)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that mainRouter is already set if the presenter
        // gets created there.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Needs the argument set by newInstance; a fragment built without it throws here.
        typeAgreementEnum = arguments!!.getSerializable("agreement") as AgreementEnum

        typeAgreementEnum?.let {
            presenter.getAgreement(it)
        }


    }



    override fun prepareUi(view: View) {
        // A null type leaves the toolbar title unchanged.
        when (typeAgreementEnum) {
            AgreementEnum.MAIN -> {
                view.findViewById<TextView>(R.id.toolbarTitle).text = "Договор займа"
            }
            AgreementEnum.ADDITIONAL -> {
                view.findViewById<TextView>(R.id.toolbarTitle).text = "Дополнительное соглашение"
            }
            null -> Unit
        }

        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }

    }

    /**
     * Needs the fragment's view to exist; the PDF is decoded straight from the given Uri.
     */
    override fun showPdf(uri: Uri) {
        view!!.findViewById<PDFView>(R.id.pdfView)
            .fromUri(uri)
            .load()
    }

    override fun showProgress(flag: Boolean) {

        // Posted to the UI thread because progress updates may come from another thread, and the
        // overlay is looked up afresh on each call.
        requireActivity().runOnUiThread {
            view!!.findViewById<RelativeLayout>(R.id.progressLayout)?.apply {
                visibility = if (flag) View.VISIBLE else View.GONE
            }

        }

    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            // The error dialog needs an attached activity, so it is created inside the UI-thread
            // runnable.
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }

    }

}
