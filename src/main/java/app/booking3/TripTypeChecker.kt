/*
 * Identifies the oneTrip, twoTrip and moreTrip codes by exact, case-sensitive match, and null
 * matches none.
 */
package app.booking3

/** 行程类型判断：单程/往返/多程 */
object TripTypeChecker {
    @JvmStatic
    fun isOneTrip(code: String?): Boolean {
        return "oneTrip" == code
    }

    @JvmStatic
    fun isMoreTrip(code: String?): Boolean {
        return "moreTrip" == code
    }

    @JvmStatic
    fun isTwoTrip(code: String?): Boolean {
        return "twoTrip" == code
    }
}
