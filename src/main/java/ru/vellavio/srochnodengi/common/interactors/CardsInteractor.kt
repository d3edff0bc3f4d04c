/*
 * Exposes the card-related Api calls as Rx streams that subscribe on the io scheduler and deliver
 * results on the Android main thread. Each method forwards its arguments to one Api method and
 * adds those two schedulers, with nothing cached. verifyCard first builds a multipart upload from
 * an image file.
 */
package ru.vellavio.srochnodengi.common.interactors

import android.util.Log

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import ru.vellavio.srochnodengi.common.adaptermodel.CardItemVM
import ru.vellavio.srochnodengi.server.Api
import ru.vellavio.srochnodengi.server.request.CardPrimeRequest
import ru.vellavio.srochnodengi.server.request.CardRequest
import ru.vellavio.srochnodengi.server.response.AppendSessionResp
import ru.vellavio.srochnodengi.server.response.CardResponse
import ru.vellavio.srochnodengi.server.response.CardsPrimeResponse

class CardsInteractor(private val api: Api) {
    /**
     * A hot subject open to anyone holding this interactor; nothing in this class emits on it, and
     * late subscribers miss earlier values.
     */
    val cardVerified: PublishSubject<Boolean> = PublishSubject.create()


    fun getCards(): Flowable<List<CardItemVM>> {
        return api.getCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun setCardsPrime(id: Int, cardPrimeRequest: CardPrimeRequest): Flowable<CardsPrimeResponse> {
        return api.setCardPrime(id, cardPrimeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteCard(id: Int): Maybe<Unit> {
        return api.deleteCard2(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun appendCard(cardRequest: CardRequest): Flowable<CardResponse> {
        return api.appendCard(cardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAppendingSession(): Flowable<AppendSessionResp> {
        return api.getAppendingSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Has the same element type as getCards but reads from the Api's getCards2 method.
     */
    fun getCards2(): Flowable<List<CardItemVM>> {
        return api.getCards2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun verifyCard(cardId: Long, file: File): Observable<Response<ResponseBody>> {
        val type = MediaType.parse("image/*")
        Log.d("TEST43", "parse")
        // The body reads the file only when the request is written on the io thread, so the file
        // must still exist then.
        val body = RequestBody.create(type, file)
        Log.d("TEST43", "body")
        // The field name verification_photo and the file's own name go into the part's
        // Content-Disposition.
        val multiPart = MultipartBody.Part.createFormData("verification_photo", file.name, body)
        Log.d("TEST43", "multiPart")
        return api.verifyCard(cardId, multiPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
