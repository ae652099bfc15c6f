/*
 * Declares a callback that reports either the loaded value or the exception that stopped it.
 */
package app.service

interface LoadCallback<T> {
    fun onSuccess(obj: T)
    fun onError(e: Exception)
}
