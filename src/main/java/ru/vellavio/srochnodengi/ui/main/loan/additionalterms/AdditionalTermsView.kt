/*
 * View contract for the additional-terms screen, declaring nothing beyond BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.loan.additionalterms

import ru.vellavio.srochnodengi.common.BaseView

interface AdditionalTermsView : BaseView
