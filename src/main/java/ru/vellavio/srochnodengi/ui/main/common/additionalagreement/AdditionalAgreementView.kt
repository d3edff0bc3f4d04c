/*
 * Defines the view contract for the agreement screen, adding a PDF-display command to the base
 * view's calls.
 */
package ru.vellavio.srochnodengi.ui.main.common.additionalagreement

import android.net.Uri

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import ru.vellavio.srochnodengi.common.BaseView

interface AdditionalAgreementView : BaseView {
    /**
     * AddToEndStrategy keeps this call queued so that a view attached later has it replayed.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun showPdf(uri: Uri)
}
