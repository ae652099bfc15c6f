/*
 * Checks promotion tag strings: tag checks use substring matching, register-type checks use exact
 * equality, and null never matches.
 */
package app.util

/**
 * 文件用途：促销标签检查工具
 */
object PromotionTagChecker {

    /** 判断是否为会员权益卡标签（BOOK_EQUITY_CARD_） */
    @JvmStatic
    fun isBookWelneDor(firstTag: String?): Boolean {
        // A null tag becomes an empty string, so the check returns false.
        return (firstTag?.toString() ?: "").contains(
            "BOOK_EQUITY_CARD_"
        )
    }

    /** 判断是否为 rgistertype='3' */
    @JvmStatic
    fun isRegisterType3(secondTag: String?): Boolean =
        secondTag == "rgistertype='3'"

    /** 判断是否为 rgistertype='huaxia' */
    @JvmStatic
    fun isRegisterTypeHuaxia(secondTag: String?): Boolean =
        secondTag == "rgistertype='huaxia'"

    /** 判断是否为老年人折扣或会员权益卡 */
    @JvmStatic
    fun isOldPeopleOrWelneDor(firstTag: String?): Boolean {
        val tag = firstTag?.toString() ?: ""
        // The check is case-sensitive, so "X_OLD_PEOPLE_DISCOUNT" matches but a lowercase form
        // does not.
        return tag.contains("OLD_PEOPLE_DISCOUNT")
                || isBookWelneDor(firstTag)
    }

    /** 判断是否包含 twenty 标签 */
    @JvmStatic
    fun isTwentyTag(tag: String?): Boolean =
        !tag.isNullOrEmpty() && tag.contains("twenty")

    /** 判断是否为 twenty 标签或老年人折扣 */
    @JvmStatic
    fun isSpecialPromotion(promotionId: String?): Boolean =
        isTwentyTag(promotionId) || isOldPeopleOrWelneDor(promotionId)
}
