/*
 * Declares a single-method callback that receives one value of type T.
 */
package app.service

interface Callback<T> {
    fun accept(obj: T)
}
