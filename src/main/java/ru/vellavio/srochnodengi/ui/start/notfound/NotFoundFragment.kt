/*
 * Shows the view_number_not_found layout as a fragment. prepareUi sets the toolbar title from the
 * confirm_phone string and sends the back icon to the presenter. It also makes the actionWeb row
 * open the address in the leave_request string. onCreate injects mainRouter before calling super,
 * so the router is already set if providePresenter runs during super.onCreate.
 */
package ru.vellavio.srochnodengi.ui.start.notfound

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_number_not_found)
class NotFoundFragment: BaseFragment(), NotFoundView {

    @InjectPresenter
    lateinit var presenter: NotFoundPresenter

    @Inject
    lateinit var mainRouter: Router

    companion object {

        val TAG = NotFoundFragment::class.java.canonicalName!!

        /**
         * Builds the fragment through its no-argument constructor and attaches an empty argument
         * bundle, so arguments is non-null from the start.
         */
        fun newInstance() = NotFoundFragment::class.java.newInstance().also {
            it.arguments = bundleOf()
        }
    }

    @ProvidePresenter
    internal fun providePresenter(): NotFoundPresenter{
        // mainRouter must be injected by this point; reading the lateinit property earlier throws
        // UninitializedPropertyAccessException.
        return NotFoundPresenter(mainRouter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.confirm_phone)
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBackPressed() }

        view.findViewById<RelativeLayout>(R.id.actionWeb).setOnClickListener {
            // Открывает страничку, чтобы оставить заявку
            val uri = Uri.parse(getString(R.string.leave_request))
            val intent = Intent(Intent.ACTION_VIEW, uri)

            val b = Bundle()
            // Adds a boolean new_window set to true as an extra on the view intent.
            b.putBoolean("new_window", true)
            intent.putExtras(b)
            requireActivity().startActivity(intent)
        }
    }

    override fun showMessage(message: String, title: String){
        // showMessage may be called off the main thread, so the dialog is built and shown inside
        // runOnUiThread. Both requireActivity and activity!! throw if the fragment is not
        // attached.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

}
