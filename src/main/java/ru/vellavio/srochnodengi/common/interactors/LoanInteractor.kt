/*
 * Wraps the loan-related calls on Api in RxJava streams that subscribe on the IO scheduler, so the
 * request work starts off the main thread. Most methods deliver results on the Android main thread
 * for UI callers. Apart from getLoanLimits, which converts its response through LoanLimitMapper,
 * the methods pass request objects and responses through unchanged. Several names are overloaded
 * on "with mail" and "with no mail" request types, and the overload chosen also decides the result
 * type. The class holds no state besides the two injected collaborators.
 */
package ru.vellavio.srochnodengi.common.interactors

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.vellavio.srochnodengi.data.mapper.interfaces.LoanLimitMapper
import ru.vellavio.srochnodengi.data.model.LoanLimitModel
import ru.vellavio.srochnodengi.server.Api
import ru.vellavio.srochnodengi.server.request.AdditionalAgreementReq
import ru.vellavio.srochnodengi.server.request.CreateTransactionReq
import ru.vellavio.srochnodengi.server.request.CreateTransactionWithServiceFeeReq
import ru.vellavio.srochnodengi.server.request.LoanConfirmRequest
import ru.vellavio.srochnodengi.server.request.LoanIncreaseWithMailReq
import ru.vellavio.srochnodengi.server.request.LoanIncreaseWithNoMailReq
import ru.vellavio.srochnodengi.server.request.LoanProlongWithMailReq
import ru.vellavio.srochnodengi.server.request.LoanProlongWithNoMailReq
import ru.vellavio.srochnodengi.server.request.LoanRequestWithMail
import ru.vellavio.srochnodengi.server.request.LoanRequestWithNoMail
import ru.vellavio.srochnodengi.server.request.PayLoanRequest
import ru.vellavio.srochnodengi.server.request.PaySessionReq
import ru.vellavio.srochnodengi.server.request.PaySessionSilentReq
import ru.vellavio.srochnodengi.server.request.SmsConfirmReq
import ru.vellavio.srochnodengi.server.request.StepDogovorReq
import ru.vellavio.srochnodengi.server.request.SummReq
import ru.vellavio.srochnodengi.server.response.AdditionalAgreementResp
import ru.vellavio.srochnodengi.server.response.BonusesResp
import ru.vellavio.srochnodengi.server.response.CreateTransactionResp
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanResp
import ru.vellavio.srochnodengi.server.response.LoanTermsResp
import ru.vellavio.srochnodengi.server.response.MyServiceResp
import ru.vellavio.srochnodengi.server.response.PayLoanResponse
import ru.vellavio.srochnodengi.server.response.PaySessionResp
import ru.vellavio.srochnodengi.server.response.ServiceNewResponse

/**
 * Nothing here caches responses: each method returns the stream api gives, with schedulers
 * attached, and the scheduler switches take effect only when a caller subscribes.
 */
class LoanInteractor(private val api: Api, private val loanLimitMapper: LoanLimitMapper) {

    /**
     * The mapping step sits after observeOn, so loanLimitMapper.mapFromList runs on the main
     * thread for each emitted list; moving it above observeOn would shift that work off the main
     * thread.
     */
    fun getLoanLimits(): Flowable<List<LoanLimitModel>> {
        return api
                .getLoanLimits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { loanLimitMapper.mapFromList(it) }
    }

    /**
     * Overloaded with the LoanRequestWithMail version below, and Kotlin picks between them by the
     * argument's static type. This one signals only completion or an error, with no LoanResp.
     */
    fun createLoan(loanRequest: LoanRequestWithNoMail): Completable {
        return api.createLoan(loanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the no-mail overload, this one emits LoanResp values, so a caller that needs the
     * server's loan response must pass a LoanRequestWithMail.
     */
    fun createLoan(loanRequest: LoanRequestWithMail): Flowable<LoanResp> {
        return api.createLoan(loanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getConnectedServices(): Flowable<List<MyServiceResp>> {
        return api.getConnectedServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun confirmLoan(loanConfirmRequest: LoanConfirmRequest): Completable {
        return api.confirmLoan(loanConfirmRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLoanDetail(): Flowable<LoanDetailResponse> {
        return api.getLoanDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Makes the same api.getLoanDetail call as getLoanDetail above, so the two return the same
     * kind of stream, but editing one leaves the other unchanged.
     */
    fun getLoan(): Flowable<LoanDetailResponse> {
        return api.getLoanDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getServices(): Flowable<ServiceNewResponse> {
        return api.getServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getBonuses(): Flowable<BonusesResp> {
        return api.getBonuses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both the PayLoanResponse and any error from api reach subscribers on the main thread.
     */
    fun payLoan(payLoanRequest: PayLoanRequest): Flowable<PayLoanResponse> {
        return api.payLoan(payLoanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both prolongateLoan overloads return Completable, so the mail and no-mail variants differ
     * only in the request object handed to api.
     */
    fun prolongateLoan(loanProlongWithMailReq: LoanProlongWithMailReq): Completable {
        return api.prolongateLoan(loanProlongWithMailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun prolongateLoan(loanProlongWithNoMailReq: LoanProlongWithNoMailReq): Completable {
        return api.prolongateLoan(loanProlongWithNoMailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Mirrors createLoan: the no-mail variant only completes, while the mail variant below emits
     * LoanResp.
     */
    fun increaseLoan(loanIncreaseWithNoMailReq: LoanIncreaseWithNoMailReq): Completable {
        return api.increaseLoan(loanIncreaseWithNoMailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun increaseLoan(loanIncreaseWithMailReq: LoanIncreaseWithMailReq): Flowable<LoanResp> {
        return api.increaseLoan(loanIncreaseWithMailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same LoanConfirmRequest type as confirmLoan and confirmProlongate but calls a
     * different api method, so the method chosen, not the request, decides which confirmation is
     * sent.
     */
    fun confirmIncrease(loanConfirmRequest: LoanConfirmRequest): Completable {
        return api.confirmIncrease(loanConfirmRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestServiceConfirmSMS(smsConfirmReq: SmsConfirmReq): Completable {
        return api.requestServiceConfirmSms(smsConfirmReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun confirmProlongate(loanConfirmRequest: LoanConfirmRequest): Completable {
        return api.confirmProlongate(loanConfirmRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * As a Single, this emits exactly one CreateTransactionResp or an error, unlike the Flowable
     * methods.
     */
    fun createTransaction(request: CreateTransactionReq): Single<CreateTransactionResp> {
        return api.createTransaction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The result type is SummReq, the same type as the request, as declared by api.payBonus.
     */
    fun payBonus(request: SummReq): Single<SummReq>{
        return api.payBonus(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun createTransactionWithServiceFee(request: CreateTransactionWithServiceFeeReq): Single<CreateTransactionResp> {
        return api.createTransactionWithServiceFee(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds PaySessionReq from amount and paymentType, with the third argument fixed at 2 for
     * every call. When paymentType is omitted, "1" is sent.
     */
    fun createPaySession(amount: Double, email: String, paymentType: String = "1"): Flowable<PaySessionResp> = api.createPaySession(PaySessionReq(amount, paymentType, 2))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Both subscribeOn and observeOn use the IO scheduler, so results arrive on a background
     * thread, and subscribers must switch to the main thread before touching views. The return
     * type is inferred from api.createSilentPaySession.
     */
    fun createSilentPaySession(request: PaySessionSilentReq) = api.createSilentPaySession(request)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * Sends the request to api.loanTerms; increaseAdditionalAgreement below takes the same request
     * type but calls api.increaseTerms.
     */
    fun additionalAgreement(request: AdditionalAgreementReq): Flowable<AdditionalAgreementResp> {
        return api.loanTerms(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun increaseAdditionalAgreement(request: AdditionalAgreementReq): Flowable<AdditionalAgreementResp>{
        return api.increaseTerms(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Like getIncreaseTerms below, the return type is inferred from api, so changing the api
     * signature silently changes this method's type for every caller.
     */
    fun getLoanTerms() = api.getLoanTerms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getIncreaseTerms() = api.getIncreaseTerms().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Wraps type in StepDogovorReq and calls api.setStepDogovor, observing on IO, so results are
     * not delivered on the main thread.
     */
    fun setStopDogovor(type: Int) = api.setStepDogovor(StepDogovorReq(type)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

}
