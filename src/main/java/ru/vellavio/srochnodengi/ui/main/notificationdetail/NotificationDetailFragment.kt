/*
 * Shows one notification's title and message on its own screen. Callers build the fragment with
 * newInstance, which stores a serializable Param under the "param" key. The param delegate reads
 * that entry back, and providePresenter passes it, together with the injected router, to
 * NotificationDetailPresenter. initView puts a title and message into the layout. The toolbar
 * button and the system back key both leave the screen.
 */
package ru.vellavio.srochnodengi.ui.main.notificationdetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import java.io.Serializable

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BackButtonListener
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.data.model.NotificationModel
import ru.vellavio.srochnodengi.extensions.BundleExtractorDelegate
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_notification_detail)
class NotificationDetailFragment : BaseFragment(), NotificationDetailView,
    BackButtonListener {

    companion object {
        val TAG: String = NotificationDetailFragment::class.java.canonicalName!!

        fun newInstance(param: Param): NotificationDetailFragment {
            val fragment = NotificationDetailFragment::class.java.newInstance()
            fragment.arguments = bundleOf("param" to param)
            return fragment
        }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: NotificationDetailPresenter

    @ProvidePresenter
    internal fun providePresenter(): NotificationDetailPresenter {
        return NotificationDetailPresenter(mainRouter, param)
    }

    data class Param(val model: NotificationModel) : Serializable

    /**
     * The fallback value here is null, so if the arguments have no "param" entry, the first read
     * of this property fails on the cast to Param.
     */
    private var param: Param by BundleExtractorDelegate(NotificationDetailParamArgument("param", null))

    override fun onCreate(savedInstanceState: Bundle?) {
        // providePresenter reads mainRouter, so the router is injected before super.onCreate runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Уведомление"
        // The toolbar button goes through the presenter, while onBackPressed calls the router
        // directly.
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
    }

    override fun initView(title: String, msg: String) {
        view!!.findViewById<TextView>(R.id.tvTitle).text = title
        view!!.findViewById<TextView>(R.id.tvMsg).text = msg
    }

    override fun onBackPressed(): Boolean {
        mainRouter.exit()
        // Returning true marks the back press as handled once the router has left this screen.
        return true
    }

    override fun showMessage(string: String, title: String) {

    }
}
