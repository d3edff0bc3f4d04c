/*
 * Shows the additional loan terms passed in through Param as a checkable list and hands the user's
 * choices back through the presenter. The fragment reads Param from its arguments and builds the
 * presenter from the injected router and that Param. prepareUi fills the adapter with one item per
 * term. Each item starts checked when the term is required or on by default. Toolbar buttons call
 * presenter.close, tapping a document calls presenter.openDoc, and confirm passes the adapter's
 * current items to presenter.confirmBtnClicked.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.extensions.BundleExtractorDelegate
import ru.vellavio.srochnodengi.extensions.bindClick
import ru.vellavio.srochnodengi.server.response.LoanTermsResp
import ru.vellavio.srochnodengi.ui.adapter.AdditionalDelegate
import ru.vellavio.srochnodengi.ui.adapter.AdditionalsAdapter
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router
import java.io.Serializable
import javax.inject.Inject

@Layout(R.layout.view_additional_terms)
class AdditionalTermsFragment : BaseFragment(), AdditionalTermsView {
    companion object {
        /**
         * The canonical class name is used as the tag, and the !! fails only for classes that have
         * no canonical name.
         */
        val TAG: String = AdditionalTermsFragment::class.java.canonicalName!!
        fun newInstance(param: Param) = AdditionalTermsFragment().apply {
            arguments = bundleOf("param" to param)
        }
    }

    /**
     * Param must be Serializable because bundleOf stores it in the arguments Bundle, which needs
     * it to survive recreation of the fragment.
     */
    data class Param(val requestCode: String, val terms: List<LoanTermsResp.AdditionalResp>): Serializable

    @Inject
    lateinit var mainRouter: Router

    // Reads the Param passed through newInstance
    private var param: Param by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("param")
        // A null value passes this check but then fails at the cast below, so the fragment cannot
        // work without a "param" argument.
        if (value != null && value !is Param) {
            throw ClassCastException("Property param has different class type")
        }
        value as Param
    }

    @InjectPresenter
    lateinit var presenter: AdditionalTermsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mainRouter is already set if the base onCreate
        // calls providePresenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    internal fun providePresenter(): AdditionalTermsPresenter = AdditionalTermsPresenter(mainRouter, param)

    /**
     * The adapter is built with the fragment, before any view exists; it starts empty and gets its
     * items in prepareUi.
     */
    private val adapter = AdditionalsAdapter(ArrayList(), { presenter.openDoc(it)})

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Дополнительные условия"
        view.findViewById<ImageView>(R.id.ivBackButton).bindClick { presenter.close() }
        // Each close() calls mainRouter.exit, so this button exits twice while the back button
        // exits once.
        view.findViewById<ImageView>(R.id.ivCloseButton).bindClick { presenter.close(); presenter.close() }
        view.findViewById<RecyclerView>(R.id.rv_additionals).adapter = adapter
        view.findViewById<RecyclerView>(R.id.rv_additionals).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter's items are passed rather than param.terms, so the list carries the checked
        // states the user changed.
        view.findViewById<RelativeLayout>(R.id.confirmBtn).bindClick { presenter.confirmBtnClicked(adapter.items) }
        // The last argument is the initial checked state, for example isRequired=false and
        // default=true gives true, and isRequired=true with default=false also gives true.
        adapter.update(param.terms.map { t -> AdditionalDelegate.AdditionalItem(t.id, t.title, t.url, t.param, t.isRequired, t.default, t.isRequired || t.default)})
    }

    override fun showMessage(message: String, title: String) {
        DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
    }

    override fun showProgress(flag: Boolean) {
        // requireView throws if there is no view. The safe call skips the change when the layout
        // has no progressBar.
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (flag) View.VISIBLE else View.GONE
    }
}
