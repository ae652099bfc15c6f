/*
 * Declaring it a fun interface lets Kotlin lambdas, and Java lambdas, implement its single method.
 */
package callback

/**
 * 就地修改传入的对象
 */
fun interface Updater<T> {
    fun onUpdate(target: T)
}
