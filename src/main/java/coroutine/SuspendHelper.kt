/*
 * Exposes SuspendState.COROUTINE_SUSPENDED to Java callers as a static getter through @JvmStatic.
 */
package coroutine

internal class SuspendHelper : BaseSuspendHelper() {
    companion object {
        @JvmStatic
        fun getCoroutineSuspended(): Any {
            return SuspendState.COROUTINE_SUSPENDED
        }
    }
}
