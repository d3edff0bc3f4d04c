/*
 * Lists the user's cards for picking one, with an add-card entry on top and, outside the
 * INCREASE_CHOICE screen, an email input at the bottom. The presenter, built with the injected
 * router, fills the list through initRv and toggles the confirm button through changeButton. The
 * adapter reports taps back through onItemClick and openAddCardScreen. Confirming passes the
 * checked card id to savePickParams and the screen name to getServicesAndGo, so initRv must have
 * run first.
 */
package ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.Screens
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardAddVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.data.model.LoanActionModel
import ru.vellavio.srochnodengi.extensions.BundleExtractorDelegate
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardAdaper
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardDelegate
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardsAddDelegate
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_new_loan_card)
class ChooseCardFragment : BaseFragment(), ChooseCardView, SelectCardDelegate.ClickListener,
        SelectCardAdaper.CheckSelectedItemListener, SelectCardsAddDelegate.openAddCardListener {

    companion object {
        val TAG: String = ChooseCardFragment::class.java.canonicalName
        const val ADD_CARD_SELECT_CODE = 2045

        /**
         * Only the screen name goes into the arguments; it later decides whether the email item is
         * shown and is passed on when confirming.
         */
        fun newInstance(screen: String) =
                ChooseCardFragment::class.java.newInstance().apply {
                    arguments = bundleOf("screen" to screen)
                }
    }

    private var cardsAdapter: SelectCardAdaper? = null

    /**
     * Reads the model argument lazily through the delegate; a value of another type throws
     * ClassCastException.
     */
    val loanActionModel: LoanActionModel by BundleExtractorDelegate<Fragment, LoanActionModel> { thisRef ->
        val value = thisRef.arguments?.get("model")
        if (value != null && value !is LoanActionModel) {
            throw ClassCastException("Property model has different class type")
        }
        value as LoanActionModel
    }
    @Inject lateinit var mainRouter: Router

    @ProvidePresenter
    internal fun providePresenter(): ChooseCardPresenter = ChooseCardPresenter(mainRouter = mainRouter)

    @InjectPresenter
    lateinit var presenter: ChooseCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because providePresenter reads mainRouter, and an
        // unset lateinit would throw if the presenter is created there.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setTitle(title: String) {
        view!!.findViewById<TextView>(R.id.toolbarTitle)?.let {
            it.text = title
        }
    }

    override fun prepareUi(view: View) {
        // Confirm starts disabled, and only initRv and changeButton enable it, which keeps
        // cardsAdapter!! below from running before the adapter exists.
        view.findViewById<RelativeLayout>(R.id.confirmCardBtn)?.let {
            it.isEnabled = false
        }

        view.findViewById<RelativeLayout>(R.id.confirmCardBtn).setOnClickListener {
            presenter.savePickParams(cardsAdapter!!.getIdCheckCard().first)
            presenter.getServicesAndGo(arguments!!.getString("screen")!!)
        }

        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }

        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener {
            close()
        }
    }

    override fun showProgress(flag: Boolean) {
        // Posts to the UI thread so callers on other threads can use it; view!! throws if the
        // fragment's view is gone by then.
        requireActivity().runOnUiThread {
            view!!.findViewById<RelativeLayout>(R.id.progressLayout)?.let {
                it.visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
    }

    fun close() {
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry of this back stack, not just
        // this screen.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showInsuranceDialog() {
        val errorDialog = DialogUtils.createSimpleOkErrorDialog(activity!!, "", "Некорректный email")
        errorDialog.show()
    }

    override fun initRv(cards: List<CardItemVM>, email: EmailInputDelegate.EmailInput) {

        val rec = cards.toMutableList()
        val linearLayoutManager = LinearLayoutManager(activity)
        // Sorting on !prime puts prime cards first, since false orders before true, and the stable
        // sort keeps the rest in order. For example, A, B(prime), C becomes B, A, C.
        val items = rec.sortedBy { !it.prime }.toMutableList<SelectCardBaseVM>()

        // Nothing picked yet: preselect the prime card
        if (cardsAdapter?.getIdCheckCard()?.first == 0 || cardsAdapter == null) {
            // A checked id of 0 counts as nothing picked, so each card's select is set to its
            // prime flag. The cast holds because only cards are in the list until the entries
            // below are added.
            items.forEach {
                (it as CardItemVM).run {
                    select = prime
                }
            }
        }

        // Continuing the example, the list becomes Add, B, A, C, plus the email item when the
        // screen is not INCREASE_CHOICE.
        items.add(0, SelectCardAddVM())
        if (arguments!!.getString("screen")!! != Screens.INCREASE_CHOICE.name) items.add(email)

        cardsAdapter = SelectCardAdaper(items, this, this, this)

        view!!.findViewById<RecyclerView>(R.id.cardsRV).adapter = cardsAdapter
        view!!.findViewById<RecyclerView>(R.id.cardsRV).layoutManager = linearLayoutManager

        if (view?.findViewById<RelativeLayout>(R.id.confirmCardBtn) != null) {
            view?.findViewById<RelativeLayout>(R.id.confirmCardBtn)?.let {
                // Enables confirm only when the new adapter reports a checked id other than 0.
                it.isEnabled = cardsAdapter == null || cardsAdapter?.getIdCheckCard()?.first != 0
            }
        }
    }

    override fun onItemClick(position: Int) {
        // Selection state lives in the adapter; this only forwards the tapped position.
        cardsAdapter?.update(position)
    }

    override fun changeButton(flag: Boolean) {
        view!!.findViewById<RelativeLayout>(R.id.confirmCardBtn).isEnabled = flag
    }

    override fun showMessage(string: String, title: String) {
        requireActivity().runOnUiThread {
            val errorDialog = DialogUtils.createSimpleOkErrorDialog(activity!!, title, string)
            errorDialog.show()
        }
    }

    override fun openAddCardScreen() {
        presenter.addCard()
    }

}
