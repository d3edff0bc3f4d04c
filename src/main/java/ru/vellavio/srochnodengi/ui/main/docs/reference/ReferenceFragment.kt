/*
 * Shows a form where the user enters an email and asks for a reference to be sent to it. The email
 * is checked as it is typed, and the send button is enabled only for a valid address. Button taps
 * go to ReferencePresenter, which is built from the injected mainRouter. Results come back through
 * showMessage as a dialog.
 */
package ru.vellavio.srochnodengi.ui.main.docs.reference

import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.view_reference.view.*
import org.jetbrains.anko.bundleOf
import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.server.request.ReferenceRequest
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router
import java.util.regex.Pattern
import javax.inject.Inject

@Layout(R.layout.view_reference)
class ReferenceFragment: BaseFragment(), ReferenceView {

    companion object {
        fun newInstance() = ReferenceFragment().apply {
            arguments = bundleOf()
        }

        /**
         * The `!!` throws at class load if the class has no canonical name.
         */
        val TAG: String = ReferenceFragment::class.java.canonicalName!!
    }

    @Inject
    lateinit var mainRouter: Router
    @InjectPresenter
    lateinit var presenter: ReferencePresenter

    @ProvidePresenter
    internal fun providePresenter() = ReferencePresenter(mainRouter)

    /**
     * Injection has to come first because providePresenter reads the lateinit mainRouter.
     * Presenter creation can happen during super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun prepareUi(view: View) {
        view.toolbarTitle.text = "Получить справку"
        view.ivBackButton.setOnClickListener {
           presenter.onBack()
        }
        view.ivCloseButton.setOnClickListener {
            presenter.onBack()
        }
        // The request takes the field text at tap time, so it is the latest text even if
        // validation has not caught up.
        view.sendReference.setOnClickListener {
            val request = ReferenceRequest(view.emailInput.text.toString())
            presenter.getReference(request)
        }
        view.emailInput.run {
            // The subscription goes into disposables, so its lifetime is tied to how BaseFragment
            // disposes that container.
            RxTextView.afterTextChangeEvents(this)
                    .filter { it.editable() != null }
                    .doOnNext { view.sendReference.isEnabled = it.editable()!!.length > 0; view.emailLayout.isErrorEnabled = it.editable()!!.length != 0 }
                    .filter { it.editable()!!.length > 0 }
                    .doOnNext { (activity as? MainActivity)?.presenter?.registerTouch() }
                    .map { Pattern.matches(Patterns.EMAIL_ADDRESS.pattern(), "${it.editable()}") }
                    .subscribe { showError(it, view) }
                    .addTo(disposables)
        }
    }


    /**
     * A true flag means the email is valid. False shows the error and forces the button off, which
     * overrides the enabling done earlier in the chain.
     */
    private fun showError(flag: Boolean, view: View) {
        if (!flag) {
            view.emailLayout.isErrorEnabled = true
            view.emailLayout.error = "Введите валидный email"
            view.sendReference.isEnabled = false
        } else {
            view.emailLayout.isErrorEnabled = false
            view.sendReference.isEnabled = true
        }
    }

    override fun showMessage(message: String, title: String) {
        // Posting to the UI thread lets the presenter call this from any thread. `activity!!`
        // throws if the fragment is no longer attached.
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }
}
