/*
 * Declares nothing beyond BaseView, so this screen uses only the inherited view commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.serviceoptions

import ru.vellavio.srochnodengi.common.BaseView

interface ServiceOptionsView : BaseView {

}
