/*
 * Holds five message times as nullable strings, plus a light flag, and gives each time back as a
 * Long through its own getter. All five getters work the same way: null text, or text that does
 * not parse, yields 0, so callers never get an exception.
 */
package com.talrarix.elder.common.model.message

data class MsgtimeListBean(var msgTime1 : String?,var msgTime2 : String?,var fwggLight : Boolean = false,var msgTime3 : String?,var msgTime4 : String?,var msgTime5 : String?) {

    fun getMsgTime1_2() : Long{

        var msgTimeL : Long = 0

        try {

            // For example, "1700" gives 1700, while "12a" makes toLong throw and the caught
            // exception leaves the default 0.
            msgTimeL = msgTime1?.toLong() ?:0
        } catch (e: Exception) {
        }

        return msgTimeL
    }

    fun getMsgTime2_2() : Long {

        var msgTimeL : Long = 0

        try {

            msgTimeL = msgTime2?.toLong() ?:0
        } catch (e: Exception) {
        }

        return msgTimeL
    }

    fun getMsgTime3_2() : Long{

        var msgTimeL : Long = 0

        try {

            msgTimeL = msgTime3?.toLong() ?:0
        } catch (e: Exception) {
        }

        return msgTimeL

    }

    fun getMsgTime4_2() : Long{

        var msgTimeL : Long = 0

        try {

            msgTimeL = msgTime4?.toLong() ?:0
        } catch (e: Exception) {
        }

        return msgTimeL
    }

    fun getMsgTime5_2() : Long{

        var msgTimeL : Long = 0

        try {

            msgTimeL = msgTime5?.toLong() ?:0
        } catch (e: Exception) {
        }

        return msgTimeL
    }


}
