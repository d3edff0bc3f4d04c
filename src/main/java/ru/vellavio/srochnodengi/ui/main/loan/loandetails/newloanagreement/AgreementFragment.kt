/*
 * Shows the loan agreement PDF that AgreementPresenter loads, with toolbar back and close buttons
 * and a Next button leading to signing. Moxy builds the presenter through providePresenter, which
 * needs mainRouter, so Dagger injection runs at the start of onCreate. The presenter drives the
 * screen only through the AgreementView calls: showProgress, showPdf and showMessage. Next stays
 * disabled from view creation until showProgress(false) arrives, so the user cannot move on while
 * the document is still loading.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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
import ru.vellavio.srochnodengi.data.model.NewLoanModel
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_additional)
class AgreementFragment : BaseFragment(), AgreementView {

    /**
     * Shared with the presenter, which uses it for back navigation and for moving to the signing
     * screen.
     */
    @Inject lateinit var mainRouter: Router

    @InjectPresenter lateinit var presenter: AgreementPresenter

    /**
     * Called by the generated presenters binder; reads mainRouter, so it fails if injection has
     * not yet run.
     */
    @ProvidePresenter
    internal fun providePresenter(): AgreementPresenter = AgreementPresenter(mainRouter)


    companion object {

        val TAG = AgreementFragment::class.java.canonicalName!!

        fun newInstance() = AgreementFragment().apply {

            arguments = bundleOf()
        }

    }


    lateinit var loan: NewLoanModel


    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate so mainRouter is already set when the presenter is created.
        App.appComponent.inject(this)

        super.onCreate(savedInstanceState)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Disabled until the first showProgress(false); the nullable lookup tolerates a layout
        // without this view.
        val nextButton: RelativeLayout? = requireView().findViewById(R.id.next)

        nextButton?.isEnabled = false

    }


    override fun prepareUi(view: View) {

        view.findViewById<TextView>(R.id.toolbarTitle).text = "Документы для подписания"

        // Back goes through the presenter to Router.exit, while close works on the fragment back
        // stack directly.
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }

        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener { close() }

        view.findViewById<RelativeLayout>(R.id.next).setOnClickListener { presenter.toSignScreen() }

    }


    /**
     * The progress bar and Next are opposites: while loading, Next is off; once loading ends, it
     * is on.
     */
    override fun showProgress(show: Boolean) {

        val progressBar: ProgressBar? = requireView().findViewById(R.id.progressBar)
        val nextButton: RelativeLayout? = requireView().findViewById(R.id.next)

        if (show) {

            progressBar?.visibility = View.VISIBLE

            nextButton?.isEnabled = false

        } else {

            progressBar?.visibility = View.GONE

            nextButton?.isEnabled = true

        }

    }


    override fun showPdf(uri: Uri) {

        // Called again on each reattach when the view state replays commands, so the document
        // reloads after recreation.
        requireView().findViewById<PDFView>(R.id.pdfView).fromUri(uri).load()

    }


    fun close() {

        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry of this manager;
        // the !! throws if the fragment is detached.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    }


    override fun showMessage(message: String, title: String) {

        // Posts to the UI thread, so the dialog is built there whichever thread makes the call.
        requireActivity().runOnUiThread {

            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()

        }

    }

}
