/*
 * Declares a callback that receives two values of independent types together.
 */
package app.service

interface BiCallback<T, U> {
    fun accept(obj1: T, obj2: U)
}
