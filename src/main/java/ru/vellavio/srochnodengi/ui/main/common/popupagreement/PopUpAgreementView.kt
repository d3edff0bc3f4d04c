/*
 * Declares the view contract that adds showing a PDF at a Uri to BaseView.
 */
package ru.vellavio.srochnodengi.ui.main.common.popupagreement

import android.net.Uri

import ru.vellavio.srochnodengi.common.BaseView

interface PopUpAgreementView : BaseView {

    fun showPdf(uri: Uri)
}
