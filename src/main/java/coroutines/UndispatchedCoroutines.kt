/*
 * Starts suspend blocks directly on the calling thread instead of dispatching them.
 * startCoroutineUndispatched runs the block under the completion's thread context, then forwards a
 * synchronous result or exception to the completion. startUndispatchedOrReturn runs the block
 * inside a scope coroutine and hands its value, or COROUTINE_SUSPENDED, back to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import f50.l0_2
import f50.t1_2
import f50.u_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.w_2

/**
 * Starts [block] with [receiver] in the current thread without dispatching,
 * running it under the thread context of [completion].
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // The finally block restores the previous thread context even when the block throws,
            // before the failure is forwarded.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On suspension, the block resumes actualCompletion itself later, so nothing is resumed here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with [receiver] directly in this scope coroutine and returns its result,
 * or [COROUTINE_SUSPENDED] when it does not complete right away.
 */
fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    r0()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped in u_2 and then goes through the same T path as a normal
        // result.
        u_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.T(result)
    if (state === t1_2.b) return COROUTINE_SUSPENDED
    if (state is u_2) {
        val cause = state.a
        val continuation = this.d
        throw if (l0_2.d() && continuation is CoroutineStackFrame) w_2.a(cause, continuation) else cause
    }
    return t1_2.h(state)
}
