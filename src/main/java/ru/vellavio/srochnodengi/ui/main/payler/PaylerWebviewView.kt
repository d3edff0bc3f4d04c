/*
 * The view contract of the Payler page, adding nothing to BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.payler

import ru.vellavio.srochnodengi.common.BaseView

interface PaylerWebviewView : BaseView
