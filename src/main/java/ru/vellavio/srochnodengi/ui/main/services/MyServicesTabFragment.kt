/*
 * Fragment screen listing the options of the connected services and showing progress and errors
 * reported by its presenter. onCreate injects the router before the base class runs, and the
 * presenter is built from that router. prepareUi attaches a lazily created adapter to the
 * RecyclerView, and the presenter's callbacks turn each service response into rows. Tapping a row
 * sends that item back to the presenter.
 */
package ru.vellavio.srochnodengi.ui.main.services

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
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
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.server.response.MyServiceResp
import ru.vellavio.srochnodengi.ui.adapter.myServices.MyServicesAdapter
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_my_services_tab)
class MyServicesTabFragment: BaseFragment(), MyServicesTabView {
    @Inject
    lateinit var mainRouter: Router

    @ProvidePresenter
    internal fun providePresenter(): MyServicesTabPresenter {
        return MyServicesTabPresenter(mainRouter)
    }

    @InjectPresenter
    lateinit var presenter: MyServicesTabPresenter

    private val adatper by lazy {
        MyServicesAdapter(mutableListOf<Any>()) {
            presenter.inDetailClicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because providePresenter reads the lateinit
        // mainRouter, which throws if it is still unset.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<RecyclerView>(R.id.servicesRV).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = adatper
        }
    }

    override fun showMessage(message: String, title: String) {
        // The dialog always carries the fixed title string, not the title argument; activity!!
        // throws if the fragment is detached.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show()
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // view!! throws once the fragment's view is destroyed; a missing progress bar is
            // skipped by the safe call.
            view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = if(flag) View.VISIBLE else View.GONE
        }
    }

    override fun updateList(list: List<MyServiceResp>) {
        // Each connected option becomes a row; the presenter opens its details as a ServiceModel.Option.
        adatper.update(list.flatMap { service -> service.options.map { ServiceModel.Option().apply {
            id = it.id; name = it.name; description = it.description; priority = it.priority; price = it.price
        } } })
    }

    companion object {
        val TAG = MyServicesTabFragment::class.java.canonicalName!!

        fun newInstance(): MyServicesTabFragment {
            // Built reflectively, with an empty arguments bundle.
            return MyServicesTabFragment::class.java.newInstance().apply {
                arguments = bundleOf()
            }
        }
    }
}
