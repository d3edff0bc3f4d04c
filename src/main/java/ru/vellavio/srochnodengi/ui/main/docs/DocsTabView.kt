/*
 * Declares the screen contract for the documents tab: list population and button-state toggling on
 * top of BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.docs

import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.server.response.Result

interface DocsTabView : BaseView {

    fun initRv(docs: List<Result>)
    fun setStateButton(flag: Boolean)
}
