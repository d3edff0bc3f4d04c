/*
 * Shows the additional agreement PDF and lets the user continue once loading finishes. The
 * fragment gets the router by injection and passes it to the presenter it builds for Moxy. After
 * that it only renders what it is told: the presenter pushes the PDF Uri, progress state and error
 * messages through the view interface, and button taps are sent back to the presenter.
 */
package ru.vellavio.srochnodengi.ui.main.common.additionalagreement

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.barteksc.pdfviewer.PDFView
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_additional_agreement)
class AdditionalAgreementFragment : BaseFragment(), AdditionalAgreementView {

    companion object {
        val TAG: String = AdditionalAgreementFragment::class.java.canonicalName!!

        fun newInstance(): AdditionalAgreementFragment {
            // The fragment is created reflectively with an empty argument bundle because it takes
            // no parameters.
            val fragment = AdditionalAgreementFragment::class.java.newInstance()
            fragment.arguments = bundleOf()
            return fragment
        }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: AdditionalAgreementPresenter

    @ProvidePresenter
    internal fun providePresenter(): AdditionalAgreementPresenter {
        return AdditionalAgreementPresenter(mainRouter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mainRouter is already set if the presenter is
        // built there through providePresenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next button starts disabled and is turned on only by showProgress(false), so the
        // user cannot continue while loading is still in progress.
        view.findViewById<RelativeLayout>(R.id.next)?.isEnabled = false
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Дополнительное соглашение"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }
        view.findViewById<RelativeLayout>(R.id.next).setOnClickListener {
            presenter.onNextScreen()
        }
    }

    override fun showPdf(uri: Uri) {
        requireView().findViewById<PDFView>(R.id.pdfView).fromUri(uri).load()
    }

    override fun showProgress(show: Boolean) {
        // Runs on the UI thread whatever thread calls it. Hiding the progress layout also
        // re-enables the next button.
        requireActivity().runOnUiThread {
            requireView().findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (show) View.VISIBLE else View.GONE
            requireView().findViewById<RelativeLayout>(R.id.next).isEnabled = !show
        }
    }

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry. The !! throws if
        // the fragment is not attached.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }
}
