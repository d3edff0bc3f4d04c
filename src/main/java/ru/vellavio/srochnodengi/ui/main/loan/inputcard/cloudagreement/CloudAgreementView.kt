/*
 * Screen contract that adds PDF display to BaseView's progress, message and keyboard commands.
 */
package ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement

import android.net.Uri

import ru.vellavio.srochnodengi.common.BaseView

interface CloudAgreementView : BaseView {
    fun showPdf(uri: Uri)
}
