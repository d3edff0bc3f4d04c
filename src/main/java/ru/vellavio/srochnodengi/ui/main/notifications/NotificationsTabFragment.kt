/*
 * Shows a paged, pull-to-refresh list of notifications and sends user actions (info button, item
 * taps, scrolling to the end, swipe) to NotificationsTabPresenter. The presenter drives the screen
 * back through setUpView, setUpLoaders, setUpData and showMessage. Each of these first switches to
 * the UI thread. Adapter changes are then posted onto the RecyclerView, while the swipe indicator
 * updates at once. Dagger injection runs before super.onCreate so mainRouter is already set when
 * providePresenter reads it.
 */
package ru.vellavio.srochnodengi.ui.main.notifications

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_notifications_tab.view.*
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.BaseLoadMoreDelegateAdapter
import ru.vellavio.srochnodengi.common.EndlessRecyclerViewScrollListener
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.ui.adapter.notifications.NotificationsDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_notifications_tab)
class NotificationsTabFragment : BaseFragment(), NotificationsTabView {

    companion object {
        /**
         * canonicalName is null only for anonymous or local classes, so the !! holds for this
         * named class.
         */
        val TAG: String = NotificationsTabFragment::class.java.canonicalName!!
        fun newInstance(): NotificationsTabFragment {
            // Creates the fragment by reflection and gives it an empty argument bundle.
            return NotificationsTabFragment::class.java.newInstance().apply {
                arguments = bundleOf()
            }
        }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: NotificationsTabPresenter

    /**
     * Moxy reaches this through NotificationsTabFragmentPresentersBinder. It reads mainRouter, so
     * it must not run before inject in onCreate.
     */
    @ProvidePresenter
    internal fun providePresenter(): NotificationsTabPresenter =
            NotificationsTabPresenter(mainRouter)

    /**
     * Built on first access, which is in prepareUi. Tapping an item passes that item's data to the
     * presenter.
     */
    private val adapter: BaseLoadMoreDelegateAdapter<Any> by lazy {
        BaseLoadMoreDelegateAdapter.create<Any> {
            delegate {
                NotificationsDelegate {
                    presenter.openNotificationDetail(it.data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection goes before super.onCreate so that injected fields are ready for anything the
        // base class does during creation.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun prepareUi(view: View) {
        view.btnInfo.setOnClickListener { presenter.openInfoScreen() }
        view.swipe.setColorSchemeResources(R.color.colorGreen, R.color.colorGreen, R.color.colorGreen)

        view.recycler.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            // With no item animator, replaced data shows up without animated changes.
            itemAnimator = null

            val layoutManager = LinearLayoutManager(activity
                    , RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager

            // Removing earlier listeners stops a second endless-scroll listener from stacking up
            // if prepareUi runs again on the same view.
            clearOnScrollListeners()
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore() {
                    presenter.loadNextPage()
                }
            })

            // The qualified this is needed because inside apply, adapter would mean the
            // RecyclerView's own property.
            adapter = this@NotificationsTabFragment.adapter
        }

        view.swipe.setOnRefreshListener {
            presenter.refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before the presenter is bound. The isInitialized check avoids an
        // UninitializedPropertyAccessException in that case.
        if (isVisibleToUser && this::presenter.isInitialized) {
            presenter.refreshData()
        }
    }

    override fun setUpView(isMainLoaderVisible: Boolean, isNextPageLoaderVisible: Boolean, data: List<Any>) {
        // The presenter may call from any thread. recycler.post delays the adapter change to a
        // later turn of the main loop, while isRefreshing is set right away.
        requireActivity().runOnUiThread {
            requireView().recycler.post {
                adapter.toggleLoadMore(isNextPageLoaderVisible)
                adapter.setDataImproved(data)
            }
            requireView().swipe.isRefreshing = isMainLoaderVisible
        }
    }

    override fun setUpLoaders(isMainLoaderVisible: Boolean, isNextPageLoaderVisible: Boolean) {
        requireActivity().runOnUiThread {
            requireView().recycler.post {
                adapter.toggleLoadMore(isNextPageLoaderVisible)
            }
            requireView().swipe.isRefreshing = isMainLoaderVisible
        }
    }

    override fun setUpData(data: List<Any>) {
        requireActivity().runOnUiThread {
            requireView().recycler.post {
                adapter.setDataImproved(data)
            }
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            // The !! throws if the fragment has been detached by the time this runs.
            DialogUtils.createSimpleOkErrorDialog(activity!!,
                    "Ошибка", message).show()
        }
    }
}
