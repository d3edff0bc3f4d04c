package ru.vellavio.srochnodengi.utils

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * For retryWhen: an error that passes the predicate is retried after delaySeconds, at most
 * maxRetries times; any other error ends the stream.
 */
class RetryWithDelay(
    private val maxRetries: Int,
    private val delaySeconds: Int,
    private val predicate: Function<Throwable, Boolean>
) : Function<Flowable<out Throwable>, Publisher<*>> {

    private var retryCount = 0

    override fun apply(attempts: Flowable<out Throwable>): Publisher<*> =
        attempts.flatMap { throwable ->
            if (predicate.apply(throwable) && ++retryCount <= maxRetries) {
                Flowable.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
            } else {
                Flowable.error<Long>(throwable)
            }
        }
}
