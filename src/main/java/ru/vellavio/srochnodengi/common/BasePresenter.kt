/*
 * Base MVP presenter that turns errors from network and parsing calls into a message on the view,
 * and ties Rx subscriptions to the presenter's lifetime. checkError sorts a throwable by type.
 * HTTP errors are read from the JSON error body, and some cases end in a caller's callback or in
 * silence instead of a message. bindProgress switches a loading flag on at subscribe and off at
 * terminate, and connect adds the resulting Disposable to the shared composite, which onDestroy
 * clears.
 */
package ru.vellavio.srochnodengi.common

import com.arellomobile.mvp.MvpPresenter
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ConcurrentModificationException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import ru.vellavio.srochnodengi.common.events.TokenError
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor
import ru.vellavio.srochnodengi.extensions.checkValue

abstract class BasePresenter<View : BaseView> : MvpPresenter<View>() {
    @Inject
    lateinit var sharedPreference: SharedPreferenceInteractor
    /**
     * Holds every subscription passed to connect, and only subclasses can replace it.
     */
    var disposables = CompositeDisposable()
        protected set

    override fun onDestroy() {
        // clear() rather than dispose() cancels the subscriptions but leaves the container open,
        // so later adds still take effect.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Shows the mapped text through viewState.showMessage with the title "Ошибка". Some branches
     * return early and show nothing: a matched httpCodeHandler, a show_request or protection flag
     * in the body, and IllegalStateException, JsonSyntaxException or
     * ConcurrentModificationException.
     */
    protected fun checkError(
            throwable: Throwable,
            errorProtectionHandler: (() -> Unit)? = null,
            errorAuthHandler: (() -> Unit)? = null,
            httpCodeHandler: Pair<Int, () -> Unit>? = null) {
        var errorMessage = ""

        throwable.printStackTrace()
        errorMessage = when (throwable) {
            is HttpException -> {
                // A 401 drops stored preferences and posts TokenError, then carries on, so a
                // message or handler still follows.
                if (throwable.code() == 401) {
                    sharedPreference.clearPreferences()
                    EventBus.getDefault().post(TokenError())
                }

                if (httpCodeHandler != null) {
                    // This runs after the 401 step, so a handler registered for 401 still sees the
                    // preferences cleared.
                    if (throwable.code() == httpCodeHandler.first) {
                        httpCodeHandler.second.invoke()
                        return
                    }
                }

                try {
                    val resp = throwable.response()?.errorBody()
                    val jObjError = JSONObject(resp?.string())
                    // An empty body object throws here and lands in the catch, which shows only
                    // the HTTP code.
                    val firstJsonKey: String = jObjError.keys().asSequence().firstOrNull() ?: throw JSONException("Empty error body")
                    // Strip brackets and quotes from the server message
                    errorMessage = jObjError.getString(firstJsonKey).replace(Regex("\\[|\\]|\\\"|"), "")
                    var firstKey: String? = null

                    // For a body like {"detail":{"phone":["Invalid"]}}, the stripped value begins
                    // with "{", so the nested object's first entry is read and nestedMessage
                    // becomes Invalid.
                    if (errorMessage.startsWith("{")) {
                        val json = jObjError.getJSONObject(firstJsonKey)
                        firstKey = json.getString(json.keys().next())
                    }

                    var nestedMessage = ""
                    if (firstKey != null) nestedMessage = firstKey.replace(Regex("\\[|\\]|\\\"|"), "")

                    // The flag checks come after message parsing, so a body that fails to parse
                    // never reaches them.
                    if (jObjError.checkValue("show_request", """["True"]""")) {
                        errorAuthHandler?.invoke()
                        return
                    }

                    if (jObjError.has("protection")) {
                        errorProtectionHandler?.invoke()
                        return
                    }

                    when {
                        nestedMessage.isNotEmpty() -> {
                            nestedMessage
                        }
                        // A server HTML page in the body is replaced by a generic server-trouble
                        // text.
                        errorMessage.contains("html") -> {
                            "Возникли временные проблемы на стороне сервера"
                        }
                        else -> {
                            errorMessage
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // For an unparseable body the user sees the bare code, for example "500".
                    throwable.code().toString()
                }
            }
            is UnknownHostException -> {
                "Отсутствует подключение к интернету"
            }
            is IllegalStateException -> {
                return
            }
            is JsonSyntaxException -> {
                return
            }
            is ConcurrentModificationException -> {
                return
            }
            is JSONException, is NullPointerException -> {
                "Данные с сервера не валидны"
            }
            is SocketTimeoutException -> {
                "Сервер не отвечает"
            }
            is CompositeException -> {
                try {
                    // first() throws when no UnknownHostException is inside, and the catch then
                    // gives the server-trouble text. An UnknownHostException with a null message
                    // gets the same text.
                    throwable.exceptions.filterIsInstance(UnknownHostException::class.java).first().message?.let {
                        "Отсутствует подключение к интернету"
                    } ?: run {
                        "Возникли временные проблемы на стороне сервера"
                    }
                } catch (e: Exception) {
                    "Возникли временные проблемы на стороне сервера"
                }
            }
            else -> {
                "Обратитесь на горячую линию 8 800 000 00 00. Перевод на банковскую карту через оператора"
            }
        }

        viewState.showMessage(errorMessage, "Ошибка")
    }

    /**
     * doAfterTerminate fires after completion or error but not on disposal, so a cancelled stream
     * leaves the flag at true.
     */
    fun <T> Observable<T>.bindProgress(block: (Boolean) -> Unit = {}): Observable<T> = this
            .doOnSubscribe { block.invoke(true) }
            .doAfterTerminate { block.invoke(false) }

    protected fun <T> Flowable<T>.bindProgress(block: (Boolean) -> Unit = {}): Flowable<T> = this
            .doOnSubscribe { block.invoke(true) }
            .doAfterTerminate { block.invoke(false) }

    protected fun <T> Single<T>.bindProgress(block: (Boolean) -> Unit = {}): Single<T> = this
            .doOnSubscribe { block.invoke(true) }
            .doAfterTerminate { block.invoke(false) }

    protected fun Completable.bindProgress(block: (Boolean) -> Unit = {}): Completable = this
            .doOnSubscribe { block.invoke(true) }
            .doAfterTerminate { block.invoke(false) }

    fun Disposable.connect(): Boolean {
        // Returns false if the composite is already disposed, in which case RxJava disposes this
        // Disposable at once.
        return disposables.add(this)
    }

    // Plain-call forms of the helpers above: bindProgress(source) { … } and connect(disposable).
    @JvmName("bindProgressOf")
    protected fun <T> bindProgress(source: Observable<T>, block: (Boolean) -> Unit = {}) = source.bindProgress(block)

    /**
     * The JVM names match, but each overload takes a different parameter type, so the signatures
     * stay distinct.
     */
    @JvmName("bindProgressOf")
    protected fun <T> bindProgress(source: Flowable<T>, block: (Boolean) -> Unit = {}) = source.bindProgress(block)

    @JvmName("bindProgressOf")
    protected fun <T> bindProgress(source: Single<T>, block: (Boolean) -> Unit = {}) = source.bindProgress(block)

    @JvmName("bindProgressOf")
    protected fun bindProgress(source: Completable, block: (Boolean) -> Unit = {}) = source.bindProgress(block)

    @JvmName("connectOf")
    protected fun connect(disposable: Disposable) = disposable.connect()
}
