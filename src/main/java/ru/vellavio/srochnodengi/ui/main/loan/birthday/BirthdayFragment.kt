/*
 * Shows a static birthday screen. prepareUi fills the toolbar title and description from
 * resources, sends the back arrow to the presenter and sends the call button to the phone dialer.
 * Injection happens in onCreate, and the MVP delegate creates the presenter through
 * providePresenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday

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
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_birthday)
class BirthdayFragment : BaseFragment(), BirthdayView {
    companion object {
        /**
         * The canonical name of this named class is never null, so the !! holds; it works as a
         * fragment tag.
         */
        val TAG: String = BirthdayFragment::class.java.canonicalName!!

        fun newInstance(): BirthdayFragment {
            // Created reflectively with an empty arguments bundle, so no values are passed in.
            return BirthdayFragment::class.java.newInstance().apply {
                arguments = bundleOf()
            }
        }
    }

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: BirthdayPresenter

    @ProvidePresenter
    internal fun providePresenter(): BirthdayPresenter {
        return BirthdayPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mainRouter is already set when the base class's
        // onCreate work runs.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.birthday_title)
        // Back goes through the presenter, which exits with its own injected router, not this
        // fragment's mainRouter.
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        view.
                findViewById<RelativeLayout>(R.id.callBtn).setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.phone_number)))) }
        // getText keeps any styling in birthday_desc, which getString would drop.
        view.findViewById<TextView>(R.id.tvDescription).text = getText(R.string.birthday_desc)
    }

    override fun showProgress(flag: Boolean) {
    }

    override fun showMessage(string: String, title: String) {
    }
}
