/*
 * Maps a coupon type code string to the string resource id of its display title, so callers can
 * show the title in the current locale.
 */
package app.util

import androidx.annotation.StringRes
import com.talrarix.base.R

/**
 * type 对应的 title 国际化工具类
 */
open class CouponClassUtils {
    companion object CouponClassMapper {
        @JvmStatic
        @StringRes
        fun getClassTitleRes(type: String?): Int {
            // Matching is on the exact string, so " 1" or "01" falls to the else branch. Null and
            // unknown codes get the generic coupon title, and "1", "7", "8" and "16" all share the
            // ticket title.
            return when (type) {
                "0" -> R.string.coupon
                "1", "8", "16" -> R.string.ticket_class
                "2" -> R.string.service_class
                "3" -> R.string.common_class
                "4" -> R.string.member_class
                "5" -> R.string.compensating_class
                "6" -> R.string.package_class
                "7" -> R.string.ticket_class
                "9", "12", "11" -> R.string.equity_card_class
                "14", "15" -> R.string.additional_service_class
                "17" -> R.string.talrarix_commodity_class // 商城商品
                else -> R.string.coupon
            }
        }
    }
}
