/*
 * Shows the list of documents in a tab and forwards taps to DocsTabPresenter, which decides what
 * each tap does. Once injection has set the router, the presenter is built from it. The presenter
 * then calls back into initRv, setStateButton, showProgress and showMessage. When the tab becomes
 * visible again, the documents are reloaded through presenter.getDocs.
 */
package ru.vellavio.srochnodengi.ui.main.docs

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.server.response.Result
import ru.vellavio.srochnodengi.ui.adapter.docs.DocsAdapter
import ru.vellavio.srochnodengi.ui.adapter.docs.DocsDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_docs_tab)
class DocsTabFragment : BaseFragment(), DocsTabView, DocsDelegate.DocUrlListener {

    companion object {

        val TAG: String = DocsTabFragment::class.java.canonicalName!!

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun newInstance(): DocsTabFragment {
            // The fragment is created by reflection, so the method declares the exceptions
            // Class.newInstance can throw; the arguments bundle is empty.
            val fragment = DocsTabFragment::class.java.newInstance()
            fragment.arguments = bundleOf()
            return fragment
        }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: DocsTabPresenter

    @ProvidePresenter
    internal fun providePresenter() = DocsTabPresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because providePresenter reads the lateinit mainRouter,
        // which throws if it is read before being set.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun prepareUi(view: View) {
        view.findViewById<RelativeLayout>(R.id.getDoc)
                .setOnClickListener { presenter.onReferenceScreen() }
    }

    override fun initRv(docs: List<Result>) {
        val manager = LinearLayoutManager(activity)
        // Each call sets a new adapter over a mutable copy of docs, so each reload replaces the
        // whole list.
        val adapter = DocsAdapter(docs.toMutableList(), this)
        requireView().findViewById<RecyclerView>(R.id.docsRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.docsRv).layoutManager = manager
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive before the presenter property is set, so the check avoids
        // reading it uninitialized.
        if (isVisibleToUser && this::presenter.isInitialized) presenter.getDocs()
    }

    override fun setStateButton(flag: Boolean) {
        // The change is posted to the UI thread so the presenter may call this from any thread.
        requireActivity().runOnUiThread {
            requireView().findViewById<RelativeLayout>(R.id.getDoc)?.let { it.visibility = if (flag) View.VISIBLE else View.GONE }
        }
    }

    override fun showProgress(b: Boolean) {
        requireActivity().runOnUiThread {
            requireView().findViewById<RelativeLayout>(R.id.progressLayout)?.let { it.visibility = if (b) View.VISIBLE else View.GONE }
        }
    }

    override fun showMessage(message: String, title: String) {
        // The title argument is not used; the dialog always shows the same fixed title.
        requireActivity().runOnUiThread { DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show() }
    }

    override fun onDockClick(docModel: DocsDelegate.DocModel) {
        presenter.showDocument(docModel)
    }
}
