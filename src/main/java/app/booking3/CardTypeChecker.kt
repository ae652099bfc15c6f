/*
 * Tests a card type string for exact, case-sensitive equality with C, P or ALL, so at most one
 * check can match.
 */
package app.booking3

/** 卡类型判断 */
object CardTypeChecker {
    fun isCorporateCard(cardType: String): Boolean {
        return "C" == cardType
    }

    @JvmStatic
    fun isPassengerCard(cardType: String): Boolean {
        return "P" == cardType
    }

    fun isAllCard(cardType: String): Boolean {
        return "ALL" == cardType
    }
}
