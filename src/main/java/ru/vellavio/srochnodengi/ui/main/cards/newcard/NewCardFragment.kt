/*
 * Collects card details from a form and passes them to a presenter, together with the name of the
 * screen that should receive the result. The presenter is built by providePresenter from the
 * injected router, so injection in onCreate has to happen first. The add button reduces the typed
 * number to digits and keeps its first six and last four. It packs these with the expiry text, the
 * checkbox state and the holder name into a CardRequest. Progress and messages from the presenter
 * are applied on the UI thread.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import javax.inject.Inject
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.server.request.CardRequest
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

/**
 * Card form. "screen" is the Screens name of the caller, which gets the result.
 */
@Layout(R.layout.view_new_card)
class NewCardFragment : BaseFragment(), NewCardView {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: NewCardPresenter

    @ProvidePresenter
    internal fun providePresenter() = NewCardPresenter(mainRouter)

    /**
     * Injection comes before super.onCreate because providePresenter reads mainRouter, and the
     * presenter may be requested during the superclass's onCreate. An unset lateinit would throw
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun prepareUi(view: View) {
        view.findViewById<TextView>(R.id.toolbarTitle).text = "Новая карта"
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }
        // The target screen comes from the "screen" argument set by newInstance. A fragment
        // created any other way has no such entry, and the click throws on the non-null
        // assertions.
        view.findViewById<View>(R.id.addCardBtn).setOnClickListener {
            // Only digits survive. For example "1111 2222 3333 4444" becomes "1111222233334444",
            // so take(6) gives "111122" and takeLast(4) gives "4444". With fewer than ten digits
            // the two parts overlap, and with fewer than four both hold the whole string. Empty
            // input yields two empty strings.
            val number = view.findViewById<EditText>(R.id.cardNumberInput).text.filter { it.isDigit() }.toString()
            // No card cryptogram SDK is in the app, so crypto stays empty.
            presenter.sendCard(CardRequest(
                    view.findViewById<EditText>(R.id.cardDateInput).text.toString(),
                    view.findViewById<CheckBox>(R.id.primeCheck).isChecked,
                    number.take(6),
                    number.takeLast(4),
                    view.findViewById<EditText>(R.id.cardHolderInput).text.toString(),
                    ""), arguments!!.getString("screen")!!)
        }
    }

    override fun showProgress(flag: Boolean) {
        requireActivity().runOnUiThread {
            // The view can be null once it has been destroyed. The safe calls then skip the update
            // instead of throwing.
            view?.findViewById<View>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    companion object {
        /**
         * The tag is the fully qualified class name. The assertion holds because a named class
         * always has a canonical name.
         */
        val TAG: String = NewCardFragment::class.java.canonicalName!!

        /**
         * This is the creation path that guarantees the "screen" argument read by the add button.
         */
        fun newInstance(screen: String) = NewCardFragment().apply {
            arguments = bundleOf("screen" to screen)
        }
    }
}
