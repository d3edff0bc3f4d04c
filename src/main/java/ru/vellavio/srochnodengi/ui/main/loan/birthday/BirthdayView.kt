/*
 * Birthday screen contract, adding no methods beyond BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.loan.birthday

import ru.vellavio.srochnodengi.common.BaseView

interface BirthdayView : BaseView {
}
