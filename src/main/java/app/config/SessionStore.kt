/*
 * Holds login session strings as mutable statics; clear resets all four to empty strings, not
 * null.
 */
package app.config

object SessionStore {

    @JvmStatic var token: String? = ""
    @JvmStatic var cardNo: String? = ""
    @JvmStatic var phone: String? = ""
    @JvmStatic var email: String? = ""

    @JvmStatic fun clear() {
        token = ""
        cardNo = ""
        email = ""
        phone = ""
    }
}
