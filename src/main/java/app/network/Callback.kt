/*
 * Declares the result contract: a value on success, or a bare completion.
 */
package app.network

interface Callback<T> {
    @Throws(Exception::class)
    fun onSuccess(response: T)
    fun onComplete()
}
