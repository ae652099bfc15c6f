/*
 * Adapts the callback contract onto an RxJava Flowable emitter, so each success, failure or plain
 * completion ends the stream.
 */
package app.network

import io.reactivex.FlowableEmitter
class EmitterCallback<T : Any>(
    private val emitter: FlowableEmitter<T>
) : FailureCallback<T> {

    override fun onSuccess(response: T) {
        emitter.onNext(response)
        emitter.onComplete()
    }

    override fun onComplete() {
        emitter.onComplete()
    }

    override fun onFailure(error: Throwable) {
        emitter.onError(error)
        emitter.onComplete()
    }
}
