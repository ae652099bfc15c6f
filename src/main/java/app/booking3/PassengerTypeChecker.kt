/*
 * Classifies passenger type codes by exact match. A child may be either of two codes, and null
 * matches nothing.
 */
package app.booking3

/** 乘机人类型判断：成人/儿童/婴儿 */
object PassengerTypeChecker {
    @JvmStatic
    fun isAdult(type: String?): Boolean {
        return "ADT" == type
    }

    @JvmStatic
    fun isChild(type: String?): Boolean {
        return "CHD" == type || "CNN" == type
    }

    @JvmStatic
    fun isInfant(type: String?): Boolean {
        return "INF" == type
    }
}
