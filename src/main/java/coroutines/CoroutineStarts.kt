@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes this already created coroutine through its interceptor in a cancellable way.
 * A failure while doing so is reported to [fatalCompletion].
 */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    // Any exception thrown while dispatching goes to fatalCompletion, not to the caller.
    try {
        // Going through the interceptor lets the start be cancelled while it waits for dispatch.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWith(Result.failure(e))
    }
}

/**
 * Use this function to start coroutine in a cancellable way, so that it can be cancelled
 * while waiting to be dispatched.
 */
fun <R, T> (suspend (R) -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        // Creation and interception sit inside the try, so a failure in either completes
        // completion exceptionally.
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}
