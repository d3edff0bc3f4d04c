/*
 * Shows a fixed list of five terms, each an icon with a text, in a RecyclerView, and passes
 * back-navigation to its presenter. The presenter is built through providePresenter with the
 * injected router, so injection in onCreate has to come first. The adapter is created lazily with
 * an empty list and filled in prepareUi; updateList can replace the items later. Progress and
 * error calls are posted with runOnUiThread, so callers do not need to be on the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_terms_action.view.*
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.ui.adapters.terms.TermsAdapter
import ru.vellavio.srochnodengi.ui.adapters.terms.TermsDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_terms_action)
class TermsActionFragment : BaseFragment(), TermsActionView {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: TermsActionPresenter

    @ProvidePresenter
    internal fun providePresenter(): TermsActionPresenter = TermsActionPresenter(mainRouter)

    val adapter: TermsAdapter by lazy {
        TermsAdapter(mutableListOf())
    }

    companion object {

        val TAG: String = TermsActionFragment::class.java.canonicalName!!

        /**
         * The instance is created by reflection and given an empty argument bundle, so arguments
         * is never null.
         */
        fun newInstance(): TermsActionFragment =
                TermsActionFragment::class.java.newInstance().apply { arguments = bundleOf() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so mainRouter is set before anything in the
        // superclass can reach providePresenter.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        val activity = activity as Context?
        val manager: LinearLayoutManager = LinearLayoutManager(activity)
        with(view) {
            termsRV.adapter = adapter
            termsRV.layoutManager = manager
            toolbarTitle.text = getString(R.string.terms_act)
            ivBackButton.setOnClickListener { presenter.exit() }
        }

        // Each item pairs a drawable with a string resource, in order from one to five.
        adapter.update(
                mutableListOf(
                        TermsDelegate.TermsModel(R.drawable.icon_action_1, getString(R.string.terms_1)),
                        TermsDelegate.TermsModel(R.drawable.icon_action_2, getString(R.string.terms_2)),
                        TermsDelegate.TermsModel(R.drawable.icon_action_3, getString(R.string.terms_3)),
                        TermsDelegate.TermsModel(R.drawable.icon_action_4, getString(R.string.terms_4)),
                        TermsDelegate.TermsModel(R.drawable.icon_action_5, getString(R.string.terms_5))
                )
        )

    }

    override fun updateList(list: List<Any>) {
        adapter.update(list.toMutableList())
    }

    fun close() {
        // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry on the fragment
        // manager's back stack.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // If the view or progressLayout is absent, the visibility is left untouched.
            view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility =
                    if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(text: String, title: String) {
        requireActivity().runOnUiThread { DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", text).show() }
    }
}
