/*
 * Extends the BaseView contract with updateList, which takes items of any type.
 */
package ru.vellavio.srochnodengi.ui.main.bonuses.terms

import ru.vellavio.srochnodengi.common.BaseView

interface TermsActionView : BaseView {
    fun updateList(list: List<Any>)
}
