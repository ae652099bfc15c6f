/*
 * Iterates an array from front to back, turning an out-of-range next() into a
 * NoSuchElementException.
 */
package kotlin.jvm.internal

@PublishedApi
internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed next() leaves the position unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
