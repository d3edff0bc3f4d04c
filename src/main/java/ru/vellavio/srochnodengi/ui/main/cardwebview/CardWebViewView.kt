/*
 * Defines the card web view contract, which adds nothing to BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.cardwebview

import ru.vellavio.srochnodengi.common.BaseView

interface CardWebViewView : BaseView
