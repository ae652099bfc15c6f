/*
 * Enumerates three coroutine states: suspended, undecided and resumed.
 */
package coroutine

enum class SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
