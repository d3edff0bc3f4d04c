/*
 * Carries results between screens through a PublishSubject. A result sent before anyone subscribes
 * is lost, because a PublishSubject does not replay.
 */
package ru.vellavio.srochnodengi.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ResultObject<T : Any> {

    private val resultSubject = PublishSubject.create<ReturnResult<T>>()

    /**
     * The subscriber gets only the first result with a matching request code, and then the stream
     * completes.
     */
    fun resultObservable(requestCode: String): Observable<ReturnResult<T>> {
        return resultSubject
            .filter { it.requestCode == requestCode }
            .take(1)
    }

    fun sendResult(result: ReturnResult<T>) {
        resultSubject.onNext(result)
    }

}
