/*
 * Fragment that lists the user's cards in a RecyclerView and forwards every card action to
 * CardsTabPresenter. The router is injected in onCreate and then handed to the presenter in
 * providePresenter. The presenter calls initRv with card view models, which builds the adapter.
 * The adapter reports add-card taps and the set-primary, delete and verify menu actions back to
 * this fragment, which passes them to the presenter by card id. Progress and message callbacks
 * switch to the UI thread before touching views.
 */
package ru.vellavio.srochnodengi.ui.main.cards

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_cards_tab.view.*

import org.jetbrains.anko.bundleOf

import ru.vellavio.srochnodengi.App
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.common.BaseFragment
import ru.vellavio.srochnodengi.common.Layout
import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM
import ru.vellavio.srochnodengi.extensions.dpToPx
import ru.vellavio.srochnodengi.extensions.nullOrZero
import ru.vellavio.srochnodengi.server.response.CardResp
import ru.vellavio.srochnodengi.ui.adapter.cards.CardsAdapter
import ru.vellavio.srochnodengi.ui.adapter.cards.CardsAddDelegate
import ru.vellavio.srochnodengi.ui.adapter.cards.CardsDelegate
import ru.vellavio.srochnodengi.utils.DialogUtils
import ru.terrakok.cicerone.Router

@Layout(R.layout.view_cards_tab)
class CardsTabFragment : BaseFragment(), CardsTabView, CardsDelegate.CardMenuListener {

    @Inject
    lateinit var mainRouter: Router

    @InjectPresenter
    lateinit var presenter: CardsTabPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so mainRouter is already set if the superclass's
        // onCreate leads to presenter creation.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * canonicalName is null only for anonymous or local classes, so the non-null assertion
         * holds for this named class.
         */
        val TAG = CardsTabFragment::class.java.canonicalName!!

        fun newInstance() = CardsTabFragment().apply {
            arguments = bundleOf()
        }
    }

    @ProvidePresenter
    internal fun providePresenter(): CardsTabPresenter {
        // This reads the lateinit mainRouter and would throw if it ran before injection in
        // onCreate.
        return CardsTabPresenter(mainRouter)
    }

    override fun prepareUi(view: View) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
        }
    }

    override fun initRv(cards : List<CardBaseVM>, contract_id : Int?) {
        // The verify button is shown or hidden depending on the contract id's nullOrZero result.
        val shouldHasVerifyButton = contract_id.nullOrZero()
        val lm = LinearLayoutManager(activity)
        // activity!! throws if the fragment is not attached when the presenter delivers cards.
        val adp = CardsAdapter(activity!!, cards, object : CardsAddDelegate.AddCardListener {
            override fun onAddCard() {
                presenter.onNewCard()
            }

        }, this, shouldHasVerifyButton)
        // Each call replaces the adapter and layout manager, so repeated calls rebuild the list
        // from the new cards.
        requireView().cardsRV.adapter = adp
        requireView().cardsRV.layoutManager = lm
        // Decorations accumulate on the RecyclerView, so the top gap is added only once per view.
        if (requireView().cardsRV.itemDecorationCount == 0) {
            requireView().cardsRV.addItemDecoration(CardDecoration())
        }
    }

    override fun initRv2(cards : List<CardResp>) {
        Log.d("TEST2", "init rv")
    }

    override fun setCardPrime(card_id: Int) {
        presenter.setCardPrime(card_id)
    }

    override fun deleteCard(card_id: Int) {
        presenter.deleteCard(card_id)
    }

    override fun verifyCard(card_id: Int) {
        // The presenter takes card ids as Long, so the Int id is widened here.
        presenter.verifyCard(card_id.toLong())
    }

    override fun showProgress(flag: Boolean) {
        // requireActivity and requireView throw if the fragment has lost its activity or view
        // before the update arrives.
        requireActivity().runOnUiThread {
            requireView().progressLayout?.visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    override fun showMessage(message: String, title: String) {
        requireActivity().runOnUiThread {
            DialogUtils.createSimpleOkErrorDialog(activity!!, title, message).show()
        }
    }

    /**
     * Only rows whose holder is a CardsDelegate.ViewHolder get a 6 dp top gap; other rows, such as
     * the add-card row, keep zero offset.
     */
    private class CardDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.findContainingViewHolder(view) is CardsDelegate.ViewHolder){
                outRect.top = 6.dpToPx()
            }
        }
    }
}
