/*
 * Declares a mapping from a value to another value of the same type.
 */
package app.service

interface Transformer<T> {
    fun transform(value: T): T
}
