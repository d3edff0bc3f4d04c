/*
 * Calls the bonuses presenter makes on its screen, in addition to those from BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.BonusesResp

interface BonusesTabView : BaseView {
    fun showData(bonuses: BonusesResp)
    fun showProgressView(flag: Boolean)
    fun setPhone(phone: String)
}
