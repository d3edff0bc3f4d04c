/*
 * Screen where the user types a code and sends it. prepareUi wires the back button, title, input
 * field and send button. A send click wraps the typed text in a CodeResponse and hands it to
 * CodePresenter, which answers through showMessage. mainRouter is injected in onCreate and passed
 * to the presenter when it is built.
 */
package ru.vellavio.srochnodengi.ui.main.info.code

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.server.request.CodeResponse
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_code)
class CodeFragment : BaseFragment(), CodeView {

    @Inject
    lateinit var mainRouter: Router

    /**
     * Injection runs before super.onCreate so mainRouter is already set when the presenter is
     * built through providePresenter. Reading the lateinit earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    @InjectPresenter
    lateinit var presenter: CodePresenter

    /**
     * CodePresenter has no no-argument constructor, so the fragment builds it here with the
     * injected router.
     */
    @ProvidePresenter
    internal fun providePresenter() = CodePresenter(mainRouter)

    override fun prepareUi(view: View) {
        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener { presenter.onBack() }

        val toolbarTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = "Код сотрудника"

        // Typing in the code field counts as user activity
        RxTextView.textChanges(view.findViewById<EditText>(R.id.codeInput)).subscribe {
            (activity as? MainActivity)?.presenter?.registerTouch()
        }.addTo(disposables)

        // The text is read when the button is clicked, so an empty field is sent as an empty code.
        // No check is made here.
        view.findViewById<RelativeLayout>(R.id.sendCode).setOnClickListener {
            presenter.postCode(CodeResponse(view.findViewById<EditText>(R.id.codeInput).text.toString()))
        }
    }

    override fun showProgress(flag: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * The dialog is posted to the UI thread because the presenter's success callback shows no
     * thread switch.
     */
    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    companion object {
        /**
         * The canonical name is non-null for a named top-level class, so the !! holds here.
         */
        val TAG: String = CodeFragment::class.java.canonicalName!!

        fun newInstance() = CodeFragment().apply {
            arguments = bundleOf()
        }
    }

}
