/*
 * Small helpers to check a list's first element, check that a list is non-empty, and de-duplicate
 * a list in place.
 */
package app.util

/**
 * 列表工具类
 * 提供列表操作相关的工具方法
 */
object ListUtils {
    /**
     * 判断是否是第一个元素
     */
    @JvmStatic
    fun <T>List<T>.isFirstElement(element: T): Boolean{
        return  try {
            this.first() == element
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断列表是否有元素
     * @param list 要检查的列表（可空类型）
     * @return 如果列表非空且至少有1个元素则返回true，否则返回false
     */
    @JvmStatic
    fun hasItems(list: List<*>?): Boolean {
        // Elvis binds tighter than >=, so a null list counts as size 0 and gives false.
        return list?.size ?: 0 >= 1
    }

    @JvmStatic
    fun <T> removeDuplicates(list: MutableList<T>) {
        // LinkedHashSet keeps first occurrences in order, so [b, a, b] becomes [b, a] in the
        // caller's list.
        val set = LinkedHashSet(list)
        list.clear()
        list.addAll(set)
    }
}
