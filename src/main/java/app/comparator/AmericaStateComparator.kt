/*
 * Orders state models by name without regard to case.
 */
package app.comparator

import com.talrarix.base.model.common.AmericaStateModel

/**
 * 州列表按州名称字母顺序排序，无名称的排在最后
 */
class AmericaStateComparator : Comparator<AmericaStateModel> {
    override fun compare(lhs: AmericaStateModel, rhs: AmericaStateModel): Int {
        val left = lhs.STATE_NAME ?: ""
        val right = rhs.STATE_NAME ?: ""
        if (left.isEmpty() || right.isEmpty()) {
            // Named counts as 1 and unnamed as 0: left empty and right named gives 1 - 0 = 1, so
            // lhs sorts later, and two unnamed states compare as 0.
            return right.length.coerceAtMost(1) - left.length.coerceAtMost(1)
        }
        return left.compareTo(right, true)
    }
}
