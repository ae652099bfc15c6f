/*
 * Pairs a data type with a remote version time and decides, per language, whether the stored local
 * version is older. isNeedUpdate compares against the PreferenceStore value kept under the
 * getVersionName key. Calling setUpdateTime after a refresh writes time there, so the next check
 * returns false.
 */
package com.talrarix.base.model.db

import app.util.PreferenceStore
import java.math.BigDecimal

data class DbUpdateModel(
    @JvmField var time: String? = null,
    @JvmField var type: String? = null,     // nation / airport / company / credential
) {
    companion object {
        private const val DB_VERSION = "db_version_"
        private const val AIRPORT = "airport"
        private const val NATION = "nation"
        private const val COMPANY = "company"
        private const val CREDENTIAL = "credential"
        private const val JSON_NAME = ".json"
        const val CREDENTITY_ = "credentity_"
        const val NATIONS_ = "nations_"
        private const val AIRPORT_ = "airport_"
        const val COMPANYS_ = "companys_"

        @JvmStatic
        fun getVersionName(lang: String, type: String): String {
            return DB_VERSION + type + lang
        }

        @JvmStatic
        fun getAirportJsonName(lang: String): String {
            return AIRPORT_ + lang + JSON_NAME
        }
    }

    fun isAirport(): Boolean {
        return (type?: "") == AIRPORT
    }

    fun isNation(): Boolean {
        return (type?: "") == NATION
    }

    fun isCompany(): Boolean {
        return (type?: "") == COMPANY
    }

    fun isCredential(): Boolean {
        return (type?: "") == CREDENTIAL
    }

    /**
     * Only airport, nation, company and credential can return true. A missing or empty stored
     * value counts as version 0, so any positive time triggers an update. A stored value that is
     * not a decimal throws NumberFormatException.
     */
    fun isNeedUpdate(lang: String): Boolean {
        if (isAirport() || isNation() || isCompany() || isCredential()) {
            var localVersion: String? = PreferenceStore.getString(getVersionName(lang, type ?: ""))
            if (localVersion.isNullOrEmpty()) {
                localVersion = "0"
            }
            val localDecimal = localVersion.toBigDecimal()
            // Null or empty time counts as "0"; any other time must parse as a decimal or this throws.
            // "1.50" equals "1.5", so only a strictly larger time updates.
            return BigDecimal(time?.ifEmpty { "0" } ?: "0").compareTo(localDecimal) == 1
        }
        return false
    }

    /**
     * Writes to the same key that isNeedUpdate reads, storing "0" when time is null or empty.
     */
    fun setUpdateTime(lang: String) {
        val local = getVersionName(lang, type ?: "")
        val localTime = time
        PreferenceStore.putString(local, if (localTime.isNullOrEmpty()) "0" else localTime)
    }

}
