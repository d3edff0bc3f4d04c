/*
 * Exposes the profile, configuration, code-posting and banner calls from Api as RxJava streams
 * subscribed on the IO scheduler. Profile and banner results arrive on the main thread, while
 * getPublicId and postCode also observe on IO.
 */
package ru.vellavio.srochnodengi.common.interactors

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.vellavio.srochnodengi.data.model.BannerModel
import ru.vellavio.srochnodengi.server.Api
import ru.vellavio.srochnodengi.server.request.CodeResponse
import ru.vellavio.srochnodengi.server.response.ConfigurationResponse
import ru.vellavio.srochnodengi.server.response.ProfileResp

class MainInteractor(private val api: Api) {

    fun getProfile(): Flowable<ProfileResp> {
        return api.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getPublicId(): Flowable<ConfigurationResponse> {
        return api.getPublicId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    fun postCode(code: CodeResponse): Completable {
        return api.postCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * The map runs before observeOn, so each BannerModel is built before the switch to the main
     * thread. Null text fields become empty strings, while email passes through as it arrives.
     */
    fun getBanner(): Observable<BannerModel> {
        return api.getBanner()
                .map { BannerModel(it.email, it.text1 ?: "", it.text2 ?: "", it.text3 ?: "", it.text4 ?: "") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
