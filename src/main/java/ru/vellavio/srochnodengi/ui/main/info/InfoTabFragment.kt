/*
 * Shows the info tab: the back and code buttons go through the presenter to the router, while the
 * phone, mail and site rows open the dialer, an email chooser and a web page directly with Android
 * intents. Dagger sets mainRouter in onCreate before the superclass call, and the presenter is
 * built from that router through providePresenter. Messages from the presenter come in through
 * showMessage and appear as an OK dialog on the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.floatingactionbutton.FloatingActionButton

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_info_tab)
class InfoTabFragment : BaseFragment(), InfoTabView {

    companion object {
        /**
         * canonicalName is non-null for this named top-level class, so the !! does not throw.
         */
        val TAG: String = InfoTabFragment::class.java.canonicalName!!
        /**
         * The instance is created reflectively and given an empty argument bundle, so arguments is
         * never null for later reads.
         */
        fun newInstance() = InfoTabFragment::class.java.newInstance().apply { arguments = bundleOf() }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: InfoTabPresenter

    @ProvidePresenter
    internal fun providePresenter() = InfoTabPresenter(mainRouter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that mainRouter is set before the presenter can
        // be built; reading an unset lateinit property throws
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        with(view) {
            findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }

            findViewById<FloatingActionButton>(R.id.code).setOnClickListener {
                presenter.openCodeScreen()
            }


            findViewById<TextView>(R.id.tvPhone).setOnClickListener {
                // ACTION_DIAL opens the dialer with the number from R.string.phone_number already
                // filled in, but it does not place the call.
                startActivity(
                        Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:${getString(R.string.phone_number)}")))
            }

            findViewById<TextView>(R.id.tvMail).setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                // The message/rfc822 type limits the chooser to mail apps, and EXTRA_EMAIL has to
                // be a String array.
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.sd_email)))
                try {
                    startActivity(Intent.createChooser(intent, "Отправьте почту..."))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activity!!, R.string.plsmail, Toast.LENGTH_LONG).show()
                }
            }

            findViewById<TextView>(R.id.tvSite).setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.company.example")
                // The site opens in whatever app handles https links.
                startActivity(intent)
            }

            findViewById<TextView>(R.id.tvVersion).apply {
                text = "Версия 1.243"
            }
        }
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showMessage(message: String, title: String) {
        // runOnUiThread lets the presenter call this from any thread. requireActivity throws if
        // the fragment is detached.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!,
                    title,
                    message).show()
        }
    }
}
