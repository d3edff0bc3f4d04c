/*
 * Declares no methods of its own, so the screen's view contract is exactly BaseView's.
 */
package ru.vellavio.srochnodengi.ui.start.notfound

import ru.vellavio.srochnodengi.common.BaseView

interface NotFoundView : BaseView {

}
