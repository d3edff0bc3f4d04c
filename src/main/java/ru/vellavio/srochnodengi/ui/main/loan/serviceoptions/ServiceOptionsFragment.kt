/*
 * Shows a list of service options taken from the fragment arguments and passes the user's choice
 * to the presenter. newInstance stores a Param in the bundle under "param", and the delegated
 * property reads it back. providePresenter passes mainRouter and Param to the presenter, and
 * prepareUi fills the adapter from Param.model. onCreate injects mainRouter before anything else,
 * because providePresenter reads this lateinit field and would throw if it were still unset.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import java.io.Serializable
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.extensions.BundleExtractorDelegate
import ru.vellavio.srochnodengi.ui.adapter.serviceoptions.ServiceOptionAdapter
import ru.vellavio.srochnodengi.ui.adapter.serviceoptions.ServiceOptionDelegate
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_service_options)
class ServiceOptionsFragment : BaseFragment(), ServiceOptionsView {

    @Inject
    lateinit var mainRouter: Router

    @Suppress("unused")
    @InjectPresenter
    lateinit var presenter: ServiceOptionsPresenter

    @ProvidePresenter
    internal fun providePresenter() = ServiceOptionsPresenter(mainRouter, param)

    // Reads the "param" argument from the fragment's arguments bundle
    @Suppress("unused")
    private var param: Param by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("param")
        // A non-null value of another type fails here with a clear message. A missing argument
        // passes this check and then fails at the non-null cast below.
        if (value != null && value !is Param) {
            throw ClassCastException("Property param has different class type")
        }
        value as Param
    }
    /**
     * Lazy, so the adapter is built the first time prepareUi uses it. Its click callback sends the
     * tapped item to presenter.selectOption.
     */
    private val adapter by lazy {
        ServiceOptionAdapter(mutableListOf()) { presenter.selectOption(it) }
    }

    /**
     * Serializable, so Param can go into the arguments bundle and is restored when the fragment is
     * recreated.
     */
    data class Param(val model: List<ServiceOptionDelegate.OptionToChooseItem>) : Serializable

    companion object {
        val TAG: String = ServiceOptionsFragment::class.java.canonicalName!!

        fun newInstance(param: Param): ServiceOptionsFragment {
            return ServiceOptionsFragment().apply {
                // This key must match the "param" key that the property delegate reads.
                arguments = bundleOf("param" to param)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {

        view.findViewById<TextView>(R.id.toolbarTitle).text = "Выбрать услугу"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }
        val manager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.serviceOptions).adapter = adapter
        view.findViewById<RecyclerView>(R.id.serviceOptions).layoutManager = manager
        // Passes a fresh mutable copy, so the adapter never holds Param's own list.
        adapter.update(param.model.toMutableList())
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showMessage(string: String, title: String) {

    }
}
