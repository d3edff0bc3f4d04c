/*
 * Adds no members, so the code screen uses BaseView's methods unchanged.
 */
package ru.vellavio.srochnodengi.ui.main.info.code

import ru.vellavio.srochnodengi.common.BaseView

interface CodeView : BaseView {
}
