/*
 * View contract that adds PDF display to the calls inherited from BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement

import android.net.Uri

import ru.vellavio.srochnodengi.common.BaseView

interface AgreementView : BaseView {

    fun showPdf(uri: Uri)

}
