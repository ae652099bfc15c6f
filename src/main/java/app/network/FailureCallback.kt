/*
 * Extends the callback contract with a hook for reporting errors.
 */
package app.network

interface FailureCallback<T> : Callback<T> {
    fun onFailure(error: Throwable)
}
