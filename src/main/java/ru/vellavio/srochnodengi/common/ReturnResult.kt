/*
 * Sealed result of a request, either Ok with a value or Cancelled, tagged with the request code
 * that ResultObject filters on.
 */
package ru.vellavio.srochnodengi.common

sealed class ReturnResult<T : Any>(open val requestCode: String) {

    data class Ok<T : Any>(override val requestCode: String, val res: T) : ReturnResult<T>(requestCode)

    data class Cancelled<T : Any>(override val requestCode: String) : ReturnResult<T>(requestCode)

    /**
     * Exactly one handler runs. The when is exhaustive because the class is sealed.
     */
    fun <V> processResult(successHandler: (T) -> V, cancelHandler: () -> V) = when (this) {
        is ReturnResult.Cancelled -> cancelHandler()
        is ReturnResult.Ok -> successHandler(res)
    }
}
