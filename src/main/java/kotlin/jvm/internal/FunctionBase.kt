package kotlin.jvm.internal

/**
 * A function that reports how many parameters it takes.
 */
interface FunctionBase<out R> : Function<R> {
    val arity: Int
}
