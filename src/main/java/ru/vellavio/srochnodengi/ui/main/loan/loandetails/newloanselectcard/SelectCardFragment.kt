/*
 * Shows a list of cards and lets the user pick one before moving to the next loan step. The
 * presenter gets the injected router and the Param from the arguments. It hands back the cards and
 * an email input through initRv, which builds the list: an add-card row first, primary cards next,
 * and an optional email row last. The confirm button stays disabled until the adapter reports a
 * checked card with a non-zero id. When pressed, it sends that id and the negated flag from
 * getIdCheckCard to the presenter.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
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
import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardAddVM
import ru.vellavio.srochnodengi.common.adaptermodel.SelectCardBaseVM
import ru.vellavio.srochnodengi.extensions.argument
import ru.vellavio.srochnodengi.extensions.dpToPx
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardAdaper
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardDelegate
import ru.vellavio.srochnodengi.ui.adapter.selectcard.SelectCardsAddDelegate
import ru.vellavio.srochnodengi.ui.adapter.service.EmailInputDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_new_loan_card)
class SelectCardFragment : BaseFragment(), SelectCardView, SelectCardDelegate.ClickListener,
        SelectCardAdaper.CheckSelectedItemListener,
        SelectCardsAddDelegate.openAddCardListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that mainRouter is already set if the presenter
        // is created during the superclass's onCreate; reading an unset lateinit field throws.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val ADD_CARD_SELECT_CODE = 2020
        val TAG: String = SelectCardFragment::class.java.canonicalName!!

        /**
         * Param goes into the arguments under the key "param", which the param delegate below
         * reads back; Param is Serializable so the bundle can hold it.
         */
        fun newInstance(param: Param) = SelectCardFragment().apply {
            arguments = bundleOf(
                    "param" to param
            )
        }
    }


    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: SelectCardPresenter

    @ProvidePresenter
    internal fun providePresenter() = SelectCardPresenter(mainRouter, param)

    /**
     * The key must match the one used in newInstance.
     */
    private var param by argument<Param>("param")
    var cardsAdapter: SelectCardAdaper? = null

    override fun prepareUi(view: View) {
        // The button starts disabled; initRv and changeButton are what enable it.
        view.findViewById<RelativeLayout>(R.id.confirmCardBtn)?.let {
            it.isEnabled = false
        }

        val title = "Выберите карту"
        view.findViewById<TextView>(R.id.toolbarTitle).text = title

        view.findViewById<RelativeLayout>(R.id.confirmCardBtn).setOnClickListener {
            // first is the checked card's id and second is negated before it reaches the
            // presenter; this relies on initRv having already created cardsAdapter.
            with(cardsAdapter!!.getIdCheckCard()) {
                presenter.toNextScreen(first, !second)
            }
        }

        view.findViewById<ImageView>(R.id.ivBackButton).setOnClickListener {
            presenter.onBack()
        }

        view.findViewById<ImageView>(R.id.ivCloseButton).setOnClickListener {
            close()
        }
    }

    override fun showConfirmedCardDialog() {
        val title = ""
        val description = "Невозможно зачислить средства на выбранную карту, карта не подтверждена. Подтвердить?"
        DialogUtils.createAlertDialog(context, title, description, "Да", "Нет",
                DialogInterface.OnClickListener { _, _ ->
                    presenter.verifyCardClicked(cardsAdapter!!.getIdCheckCard().first.toLong())

                }, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }).show()
    }

    override fun showProgress(flag: Boolean) {
        // Posted to the UI thread so the presenter can call this from any thread; if the view is
        // already gone, nothing happens.
        requireActivity().runOnUiThread {
            view?.findViewById<RelativeLayout>(R.id.progressLayout)?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    fun close() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, not just
        // this fragment.
        fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun initRv(cards: List<CardItemVM>, email: EmailInputDelegate.EmailInput) {
        // Widening to SelectCardBaseVM lets the add-card and email rows join the list. sortedBy is
        // stable and prime.not() is false for primary cards, so [A, B(prime), C] becomes [B, A,
        // C].
        val listCards = cards.toMutableList<SelectCardBaseVM>()
        val layoutManager = LinearLayoutManager(activity)

        // Primary cards go first.
        val listItem = listCards.sortedBy { (it as CardItemVM).prime.not() }.toMutableList()

        // Primary cards are preselected only on the first build or when the current selection id
        // is 0. Otherwise the select values already on the items are kept.
        if ((cardsAdapter?.getIdCheckCard()?.first == 0) ||  cardsAdapter == null) {
            // Every primary card becomes selected and every other card deselected, so two primary
            // cards would both start selected.
            listItem.forEach {
                val card = it as CardItemVM
                card.select = card.prime
            }
        }

        // Index 0 is the add-card row, so cards start at adapter position 1.
        listItem.add(0, SelectCardAddVM())

        if (param.isEmailFieldVisible) {
            listItem.add(email)
        }

        // The old adapter's selection was checked above before it is replaced here; the fragment
        // serves as all three listeners.
        cardsAdapter = SelectCardAdaper(listItem, this, this, this)
        with(requireView().findViewById<RecyclerView>(R.id.cardsRV)) {
            adapter = cardsAdapter
        }
        with(requireView().findViewById<RecyclerView>(R.id.cardsRV)) {
            this.layoutManager = layoutManager
        }

        with(requireView().findViewById<RecyclerView>(R.id.cardsRV)) {
            // Decorations accumulate on the RecyclerView, so the top gap is added only once per view.
            if (itemDecorationCount == 0) {
                addItemDecoration(CardDecoration())
            }
        }

        view?.findViewById<RelativeLayout>(R.id.confirmCardBtn)?.run {
            // A selection id of 0 keeps the button disabled.
            isEnabled = !(cardsAdapter?.getIdCheckCard()?.first == 0)
        }
    }

    override fun onItemClick(position: Int) {
        // The click position is forwarded to the adapter, which updates the selection.
        cardsAdapter?.update(position)
    }

    override fun changeButton(flag: Boolean) {
        // Lets the selection state turn the confirm button on or off after initRv.
        requireView().findViewById<RelativeLayout>(R.id.confirmCardBtn).isEnabled = flag
    }

    override fun showInvalidEmailDialog() {
        DialogUtils.createSimpleOkErrorDialog(activity!!, "", "Некорректный email").show()
    }

    override fun showMessage(string: String, title: String) {
        requireActivity().runOnUiThread {
            // Posted to the UI thread because presenter callbacks may arrive from elsewhere.
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, string).show()
        }
    }

    override fun openAddCardScreen() {
        // A click on the add-card row goes to the presenter.
        presenter.addCard()
    }

    data class Param(
            val isEmailFieldVisible: Boolean,
            val paymentType: String,
            val silentPayCase: SelectCardPresenter.SilentPayCase
    ) : Serializable

    private class CardDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val viewHolder = parent.findContainingViewHolder(view)
            // Only card rows get the gap; the add-card and email rows keep zero offsets.
            if (viewHolder !is SelectCardDelegate.ViewHolder) return
            // A fixed 6 dp, converted to pixels, above each card row.
            outRect.top = 6.dpToPx()
        }
    }
}
