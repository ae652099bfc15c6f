/*
 * Matches an account code exactly and case-sensitively against fixed values, and a null code
 * matches none.
 */
package app.booking3

/** 账户类型判断：预存卡/余额/信用 */
object AccountTypeChecker {
    fun isPrepaidCard(code: String?): Boolean {
        return "PREPAIDCARD" == code
    }

    fun isBalance(code: String?): Boolean {
        return "BALANCE" == code
    }

    fun isCredit(code: String?): Boolean {
        return "CREDIT" == code
    }
}
