/*
 * Lists the calls the presenter makes on the cards tab: two ways to fill the list, plus the
 * progress, keyboard and message calls from BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.cards

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.common.adaptermodel.CardBaseVM
import ru.vellavio.srochnodengi.server.response.CardResp

interface CardsTabView: BaseView {
    fun initRv2(cards: List<CardResp>)
    fun initRv(cards: List<CardBaseVM>, contract_id: Int?)
}
