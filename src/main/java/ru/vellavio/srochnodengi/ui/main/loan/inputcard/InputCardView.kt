/*
 * Declares the card-input view contract, which adds no methods beyond those inherited from
 * BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard

import ru.vellavio.srochnodengi.common.BaseView

interface InputCardView : BaseView
