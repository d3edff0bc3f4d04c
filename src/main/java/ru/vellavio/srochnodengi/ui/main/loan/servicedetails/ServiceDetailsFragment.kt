/*
 * Hosts the service details screen, laid out from view_service_details, with a presenter that the
 * MVP library builds through providePresenter and assigns to presenter. Error messages appear as a
 * simple OK dialog.
 */
package ru.vellavio.srochnodengi.ui.main.loan.servicedetails

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.io.Serializable

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.ServiceModel
import ru.vellavio.srochnodengi.utils.DialogUtils

@Layout(R.layout.view_service_details)
class ServiceDetailsFragment : BaseFragment(), ServiceDetailsView {

    companion object {
        val TAG: String = ServiceDetailsFragment::class.java.canonicalName!!

        /**
         * Builds the fragment by reflection with an empty argument bundle, so arguments is
         * non-null but holds nothing.
         */
        fun newInstance()= ServiceDetailsFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
    }

    @InjectPresenter
    lateinit var presenter: ServiceDetailsPresenter

    @ProvidePresenter
    internal fun providePresenter()= ServiceDetailsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs ahead of super.onCreate so injected fields are set before the base
        // class's setup runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showMessage(message: String, title: String) {
        // Posting to the UI thread lets callers on other threads show the dialog.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, "Ошибка", message).show()
        }
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun prepareUi(view: View) {

    }

    /**
     * Serializable, so a Model can be stored in a Bundle.
     */
    data class Model(val option: ServiceModel.Option): Serializable
}
