/*
 * Holds mutable loan-flow state shared across screens. It also holds three PublishSubjects that
 * act as event channels for chosen service options, captured camera images and action codes. The
 * two reset methods differ only in whether loanInfo.protection survives.
 */
package ru.vellavio.srochnodengi.common.managers

import io.reactivex.subjects.PublishSubject

import java.io.File

import ru.vellavio.srochnodengi.data.model.LoanInfo
import ru.vellavio.srochnodengi.data.model.LoanKind
import ru.vellavio.srochnodengi.server.response.InstallmentType
import ru.vellavio.srochnodengi.ui.adapter.serviceoptions.ServiceOptionDelegate

class LoanManager {
    var protectionChosenExplicitly: Boolean = false
    var isSilentPay: Boolean = false
    var amountToPay: Double = 0.0
    var nextPaymentDate: String? = null
    var innuitetpay: Double? = null
    var loanParams: LoanKind? = null
    var installmentType: InstallmentType = InstallmentType.PDL_DOG

    var loanInfo: LoanInfo = LoanInfo()

    /**
     * Keeps loanInfo.protection from the old LoanInfo. Neither this nor clearLoanInfoOnExit resets
     * protectionChosenExplicitly, loanParams or installmentType.
     */
    fun clearLoanInfo(){
        isSilentPay = false
        amountToPay = 0.0
        // Protection is read before loanInfo is replaced, because the new LoanInfo would otherwise
        // drop the previous value.
        val protection = loanInfo.protection
        loanInfo = LoanInfo()
        loanInfo.protection = protection
        innuitetpay = null
        nextPaymentDate = null
    }

    fun clearLoanInfoOnExit(){
        isSilentPay = false
        amountToPay = 0.0
        loanInfo = LoanInfo()
        innuitetpay = null
        nextPaymentDate = null
    }

    /**
     * PublishSubject replays nothing, so only subscribers present at the time of onNext receive an
     * item.
     */
    val optionSelectedItem = PublishSubject.create<ServiceOptionDelegate.OptionToChooseItem>()

    val cameraCapturedImage = PublishSubject.create<File>()

    val actionChoose = PublishSubject.create<Int>()
}
