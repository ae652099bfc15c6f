/*
 * Maps a coupon type code to the background drawable and text color that style a coupon. Both
 * functions are extensions on CouponClassUtils.CouponClassMapper.
 */
package app.booking

import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.util.CouponClassUtils
import app.util.getColor
import com.talrarix.elder.R

/**
 * Codes "1", "6", "7" and "8" share one background, "9" and "12" share another, and "3", "5" and
 * every unlisted code share the fallback.
 */
@DrawableRes
fun CouponClassUtils.CouponClassMapper.getCouponBackground(couponType: String): Int = when {
    TextUtils.equals("1", couponType) -> R.drawable.bg_e_coupon_ticket
    TextUtils.equals("2", couponType) -> R.drawable.bg_e_coupon_service
    TextUtils.equals("3", couponType) -> R.drawable.bg_e_coupon_compensate
    TextUtils.equals("4", couponType) -> R.drawable.bg_e_coupon_member
    TextUtils.equals("5", couponType) -> R.drawable.bg_e_coupon_compensate
    TextUtils.equals("6", couponType) -> R.drawable.bg_e_coupon_ticket
    TextUtils.equals("7", couponType) -> R.drawable.bg_e_coupon_ticket
    TextUtils.equals("8", couponType) -> R.drawable.bg_e_coupon_ticket
    TextUtils.equals("9", couponType) -> R.drawable.bg_e_coupon_equity_card
    TextUtils.equals("12", couponType) -> R.drawable.bg_e_coupon_equity_card
    else -> R.drawable.bg_e_coupon_compensate
}

/**
 * Unlike the background mapper, this accepts null. Null and unlisted codes get the same color as
 * "1".
 */
@ColorInt
fun CouponClassUtils.CouponClassMapper.getCouponTextColor(couponType: String?): Int = when (couponType) {
    "1" -> getColor(R.color.text_50658f)
    "2" -> getColor(R.color.text_e0a958)
    "3" -> getColor(R.color.text_50658f)
    "4" -> getColor(R.color.text_5f5a9d)
    "5" -> getColor(R.color.text_df3736)
    "6" -> getColor(R.color.text_50658f)
    "7" -> getColor(R.color.text_50658f)
    "8" -> getColor(R.color.text_50658f)
    "9" -> getColor(R.color.text_60ae25)
    "12" -> getColor(R.color.text_60ae25)
    else -> getColor(R.color.text_50658f)
}
