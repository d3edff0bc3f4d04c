/*
 * A marker view for the info tab; each method it offers comes from BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.info

import ru.vellavio.srochnodengi.common.BaseView

interface InfoTabView : BaseView
