/*
 * Declares the backend's HTTP endpoints for Retrofit, which generates the implementation and
 * resolves each relative path against its base URL. The calls cover the loan lifecycle (limits,
 * terms, create, increase, prolong, confirm, pay), SMS authentication, cards, documents and PDFs,
 * notifications and the profile. Each method returns an RxJava type: Completable where only
 * success matters, Flowable, Single, Maybe or Observable carrying a parsed body, or
 * Response<ResponseBody> where the caller needs raw bytes or the status code.
 */
package ru.vellavio.srochnodengi.server

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.server.request.AdditionalAgreementReq
import ru.vellavio.srochnodengi.server.request.CardPrimeRequest
import ru.vellavio.srochnodengi.server.request.CardRequest
import ru.vellavio.srochnodengi.server.request.CodeResponse
import ru.vellavio.srochnodengi.server.request.CreateTransactionReq
import ru.vellavio.srochnodengi.server.request.CreateTransactionWithServiceFeeReq
import ru.vellavio.srochnodengi.server.request.DeviceRegistrationReq
import ru.vellavio.srochnodengi.server.request.DocDetailRequest
import ru.vellavio.srochnodengi.server.request.DocTermsDetailRequest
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
import ru.vellavio.srochnodengi.server.request.ReferenceRequest
import ru.vellavio.srochnodengi.server.request.SmsCodeRequest
import ru.vellavio.srochnodengi.server.request.SmsConfirmReq
import ru.vellavio.srochnodengi.server.request.StepDogovorReq
import ru.vellavio.srochnodengi.server.request.SummReq
import ru.vellavio.srochnodengi.server.request.Test2Request
import ru.vellavio.srochnodengi.server.request.TokenRequest
import ru.vellavio.srochnodengi.server.response.AdditionalAgreementResp
import ru.vellavio.srochnodengi.server.response.AppendSessionResp
import ru.vellavio.srochnodengi.server.response.BannerResp
import ru.vellavio.srochnodengi.server.response.BonusesResp
import ru.vellavio.srochnodengi.server.response.CardResponse
import ru.vellavio.srochnodengi.server.response.CardsPrimeResponse
import ru.vellavio.srochnodengi.server.response.ConfigurationResponse
import ru.vellavio.srochnodengi.server.response.CreateTransactionResp
import ru.vellavio.srochnodengi.server.response.CursorPaginationResp
import ru.vellavio.srochnodengi.server.response.DocsResponse
import ru.vellavio.srochnodengi.server.response.LoanDetailResponse
import ru.vellavio.srochnodengi.server.response.LoanLimitResp
import ru.vellavio.srochnodengi.server.response.LoanResp
import ru.vellavio.srochnodengi.server.response.LoanTermsResp
import ru.vellavio.srochnodengi.server.response.MyServiceResp
import ru.vellavio.srochnodengi.server.response.NotificationResp
import ru.vellavio.srochnodengi.server.response.PayLoanResponse
import ru.vellavio.srochnodengi.server.response.PaySessionResp
import ru.vellavio.srochnodengi.server.response.ProfileResp
import ru.vellavio.srochnodengi.server.response.ProtectionResp
import ru.vellavio.srochnodengi.server.response.ServiceNewResponse
import ru.vellavio.srochnodengi.server.response.TokenResponse

interface Api {
    companion object {
        /**
         * Constants exposed to callers; no method in this interface reads them.
         */
        const val PROTECTION_ID = 3
        const val PLATFORM_TYPE = 2
    }

    /**
     * Both limit endpoints decode into the same LoanLimitResp list and differ only by path.
     */
    @GET("loan/available-limits/")
    fun getLoanLimits(): Flowable<List<LoanLimitResp>>

    @GET("loan/available-limits/new/")
    fun getLoanLimitsNew(): Flowable<List<LoanLimitResp>>

    @GET("loan/terms/")
    fun getLoanTerms(): Flowable<LoanTermsResp>

    @GET("loan/increase-terms/")
    fun getIncreaseTerms(): Flowable<LoanTermsResp>

    /**
     * GET on loan/terms/ reads terms, while POST to the same path sends an AdditionalAgreementReq
     * and returns an AdditionalAgreementResp; increase-terms mirrors this pair.
     */
    @POST("loan/terms/")
    fun loanTerms(@Body request: AdditionalAgreementReq): Flowable<AdditionalAgreementResp>

    @POST("loan/increase-terms/")
    fun increaseTerms(@Body request: AdditionalAgreementReq): Flowable<AdditionalAgreementResp>

    @GET("loan/")
    fun getLoanDetail(): Flowable<LoanDetailResponse>

    @GET("loan/available-services/")
    fun getServices(): Flowable<ServiceNewResponse>

    @GET("notification/")
    fun getListNotification(@Query("cursor") cursor: String?): Flowable<CursorPaginationResp<NotificationResp>>

    @POST("notification/{id}/mark-as-read/")
    fun markNotificationAsRead(@Path("id") id: Long): Flowable<NotificationResp>

    /**
     * Two overloads post to the same path, and Kotlin picks one by the request type: this one
     * discards the response body and only signals completion, while the LoanRequestWithMail
     * overload parses a LoanResp.
     */
    @POST("loan/")
    fun createLoan(@Body loanRequest: LoanRequestWithNoMail): Completable

    @POST("loan/")
    fun createLoan(@Body loanRequest: LoanRequestWithMail): Flowable<LoanResp>

    /**
     * Same overload pattern as createLoan: the request class chooses between a Completable and a
     * LoanResp result from loan/increase/.
     */
    @POST("loan/increase/")
    fun increaseLoan(@Body loanIncreaseWithNoMailReq: LoanIncreaseWithNoMailReq): Completable

    @POST("loan/increase/")
    fun increaseLoan(@Body loanIncreaseWithMailReq: LoanIncreaseWithMailReq): Flowable<LoanResp>

    @GET("loan/bonus-balance/")
    fun getBonuses(): Flowable<BonusesResp>

    @POST("loan/pay/")
    fun payLoan(@Body payLoanRequest: PayLoanRequest): Flowable<PayLoanResponse>

    /**
     * The response decodes into SummReq, the same type as the request body.
     */
    @POST("loan/pay/bonus/")
    fun payBonus(@Body request: SummReq): Single<SummReq>

    /**
     * The three confirm endpoints take the same LoanConfirmRequest and differ only by path, so the
     * method chosen decides which operation is confirmed.
     */
    @POST("loan/confirm/")
    fun confirmLoan(@Body loanConfirmRequest: LoanConfirmRequest): Completable

    @POST("loan/increase/confirm/")
    fun confirmIncrease(@Body loanConfirmRequest: LoanConfirmRequest): Completable

    @POST("loan/prolong/confirm/")
    fun confirmProlongate(@Body loanConfirmRequest: LoanConfirmRequest): Completable

    /**
     * Both prolongation overloads hit the same path and return Completable; only the JSON
     * serialized from the request type differs.
     */
    @POST("loan/prolong/")
    fun prolongateLoan(@Body loanProlongWithMailReq: LoanProlongWithMailReq): Completable

    @POST("loan/prolong/")
    fun prolongateLoan(@Body loanProlongWithNoMailReq: LoanProlongWithNoMailReq): Completable

    @POST("loan/pay-session/")
    fun createPaySession(@Body request: PaySessionReq): Flowable<PaySessionResp>

    @POST("loan/pay-session/silent/")
    fun createSilentPaySession(@Body request: PaySessionSilentReq): Completable

    @POST("loan/reference-send/")
    fun getReference(@Body reference: ReferenceRequest): Completable

    @POST("auth/send-sms/")
    fun getSmsCode(@Body smsCodeRequest: SmsCodeRequest): Completable

    @POST("auth/get-token/")
    fun getToken(@Body tokenRequest: TokenRequest): Flowable<TokenResponse>

    /**
     * getCards and deleteCard use the card/ prefix, while getCards2 and deleteCard2 use cards/;
     * both list calls decode straight into CardItemVM.
     */
    @GET("card/list/")
    fun getCards(): Flowable<List<CardItemVM>>

    @GET("cards/")
    fun getCards2(): Flowable<List<CardItemVM>>

    @GET("document/list/")
    fun getDocs(): Flowable<DocsResponse>

    @GET("banner/")
    fun getBanner(): Observable<BannerResp>

    @POST("document/detail/")
    @Streaming
    fun getPdfDoc(@Body docDetailRequest: DocDetailRequest): Observable<Response<ResponseBody>>

    @POST("document/extra-services/")
    fun testRequest2(@Body request: Test2Request): Observable<Response<ResponseBody>>

    @GET("document/temp-loan/")
    @Streaming
    fun getPdfAgreement(): Observable<Response<ResponseBody>>

    @GET("protection/available/")
    fun getProtection(): Flowable<List<ProtectionResp>>

    @GET("document/temp-prln/")
    @Streaming
    fun getPdfAdditionalAgreement(): Observable<Response<ResponseBody>>

    @POST("loan/terms/detail/")
    @Streaming
    fun getPdfDocTerms(@Body docDetailRequest: DocTermsDetailRequest): Observable<Response<ResponseBody>>

    @POST("set-step-dogovor/")
    fun setStepDogovor(@Body request: StepDogovorReq): Completable

    @POST("card/append-sf/")
    fun appendCard(@Body cardRequest: CardRequest): Flowable<CardResponse>

    /**
     * Card ids are Int here and in setCardPrime, but Long in verifyCard.
     */
    @DELETE("card/delete/{id}/")
    fun deleteCard(@Path("id") id: Int): Flowable<Unit>

    /**
     * Maybe completes with at most one value, unlike the Flowable used by deleteCard.
     */
    @DELETE("cards/{id}/")
    fun deleteCard2(@Path("id") id: Int): Maybe<Unit>

    @PATCH("card/update-prime/{id}/")
    fun setCardPrime(@Path("id") id: Int, @Body cardPrimeRequest: CardPrimeRequest): Flowable<CardsPrimeResponse>

    @GET("document/connected-services/")
    fun getConnectedServices(): Flowable<List<MyServiceResp>>

    @GET("base/configuration/")
    fun getPublicId(): Flowable<ConfigurationResponse>

    @POST("account/associate/")
    fun postCode(@Body code: CodeResponse): Completable

    @Multipart
    @PATCH("cards/{cardId}/verification-photo/")
    fun verifyCard(
        @Path("cardId") cardId: Long,
        @Part file: MultipartBody.Part
    ): Observable<Response<ResponseBody>>

    @GET("cards/appending-session/")
    fun getAppendingSession(): Flowable<AppendSessionResp>

    @GET
    @Streaming
    fun getCloudPaymentsAgreement(
        @Url url: String
    ): Observable<Response<ResponseBody>>

    /**
     * The same dynamic-URL streaming download as getCloudPaymentsAgreement, for an arbitrary file
     * address.
     */
    @GET
    @Streaming
    fun downloadFileWithDynamicUrlAsync(@Url fileUrl: String): Observable<Response<ResponseBody>>

    /**
     * Single emits exactly one response or an error, which suits this one-shot transaction call.
     */
    @POST("loan/pay/crypto/")
    fun createTransaction(@Body request: CreateTransactionReq): Single<CreateTransactionResp>

    @POST("loan/pay/crypto-sf/")
    fun createTransactionWithServiceFee(@Body request: CreateTransactionWithServiceFeeReq): Single<CreateTransactionResp>

    /**
     * Returns the raw ResponseBody, so no JSON model is parsed from the registration reply.
     */
    @POST("notification/device/")
    fun registerDevice(@Body body: DeviceRegistrationReq): Flowable<ResponseBody>

    @GET("account/profile/")
    fun getProfile(): Flowable<ProfileResp>

    @POST("loan/service-send-sms/")
    fun requestServiceConfirmSms(@Body request: SmsConfirmReq): Completable
}
