/*
 * Wraps the two Api calls of the sign-in flow, each running its network work on the io scheduler.
 * The SMS-code request delivers completion on the Android main thread.
 */
package ru.vellavio.srochnodengi.common.interactors

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.vellavio.srochnodengi.server.Api
import ru.vellavio.srochnodengi.server.request.SmsCodeRequest
import ru.vellavio.srochnodengi.server.request.TokenRequest
import ru.vellavio.srochnodengi.server.response.TokenResponse

class AuthorizationInteractor(private val api: Api) {

    fun getSmsCode(smsCodeRequest: SmsCodeRequest): Completable {
        return api.getSmsCode(smsCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getToken(tokenRequest: TokenRequest): Flowable<TokenResponse> {
        return api.getToken(tokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }
}
