/*
 * Decides register types, one from airport lookup flags and one from literal type codes.
 */
package app.util

import app.reference.ReferenceDataFacade

/**
 * 文件用途：注册类型判断
 */
object RegisterTypeChecker {

    /**
     * 检查两个机场代码，任一返回 "1" 即为真
     */
    @JvmStatic
    fun isRegisterTypeOne(firstPort: String?, lastPort: String?): Boolean {
        // Both lookups always run, null ports are passed on unchanged, and either flag equal to
        // "1" gives true.
        val firstFlag = ReferenceDataFacade.checkAirportExists(firstPort)
        val lastFlag = ReferenceDataFacade.checkAirportExists(lastPort)
        return "1" == firstFlag || "1" == lastFlag
    }

    /**
     * 判断类型是否为 2 或 4
     */
    @JvmStatic
    fun isRegisterTypeTwoOrFour(registerType: String?): Boolean {
        // The match is exact, and null gives false.
        return registerType == "2" || registerType == "4"
    }
}
