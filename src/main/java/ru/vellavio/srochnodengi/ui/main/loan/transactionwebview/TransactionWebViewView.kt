/*
 * The screen's view contract, which adds nothing to BaseView's methods.
 */
package ru.vellavio.srochnodengi.ui.main.loan.transactionwebview

import ru.vellavio.srochnodengi.common.BaseView

interface TransactionWebViewView : BaseView
