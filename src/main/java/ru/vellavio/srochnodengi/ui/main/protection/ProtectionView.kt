/*
 * View contract adding one call that passes a list of untyped items to the screen.
 */
package ru.vellavio.srochnodengi.ui.main.protection

import ru.vellavio.srochnodengi.common.BaseView

interface ProtectionView: BaseView {
    fun updateList(list : List<Any>)
}
