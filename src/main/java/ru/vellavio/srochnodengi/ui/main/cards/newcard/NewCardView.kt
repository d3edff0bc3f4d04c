/*
 * Declares the new-card view, whose methods all come from BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.cards.newcard

import ru.vellavio.srochnodengi.common.BaseView

interface NewCardView : BaseView {

}
