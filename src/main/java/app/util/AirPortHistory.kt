/*
 * Keeps a recent-city history as one %-separated string in PreferenceStore and turns it into a
 * list of AirPortModel. addHistoryCity writes that string with the newest code first.
 * getAirPortHistory reads it back and puts the location city in front, or an "X" marker when no
 * location city is saved. It then resolves each code through ReferenceDataFacade.
 */
package app.util

import android.text.TextUtils
import app.reference.ReferenceDataFacade
import com.talrarix.base.model.common.AirPortModel

object AirPortHistory {
    @JvmStatic
    fun getAirPortHistory(need7: Boolean, count: Int): MutableList<AirPortModel> {
        val airports: MutableList<AirPortModel> = ArrayList()
        val cityNum = PreferenceStore.getString("location_city_code", "")
        val cityHistories: String
        if (TextUtils.isEmpty(cityNum)) {
            cityHistories = "X%${PreferenceStore.getString("history_cities_new", "")}"
        } else {
            val historyCities = PreferenceStore.getString("history_cities_new", "")
            // the current city goes first and is not repeated further on
            cityHistories = cityNum + "%" + if (historyCities.contains(cityNum)) historyCities.replace("$cityNum%", "") else historyCities
        }
        // With city "PEK" and history "SHA%PEK%CAN%", the string becomes "PEK%SHA%CAN%", and
        // Kotlin's split keeps the trailing piece, giving PEK, SHA, CAN and an empty code.
        val codes = Regex("%").split(cityHistories, 0).toTypedArray()
        var i = 0
        var j = 0
        while (i < codes.size) {
            var j2 = j
            // Codes of seven or more characters are skipped unless need7 is set, and skipped codes
            // do not count toward the limit of six.
            if (codes[i].length >= 7 && !need7) j2 = j
            else {
                j2 = j + 1
                val airport = ReferenceDataFacade.findAirportByPar(codes[i])
                if (airport.par?.isNotEmpty() == true) {
                    airports.add(airport)
                    // j2 counts every code looked up, found or not, but the loop only stops when
                    // the sixth looked-up code actually resolves to an airport.
                    if (j2 >= 6) {
                        break
                    }
                } else if (cityNum?.isNotEmpty() != true && codes[i] == "X") {
                    airports.add(AirPortModel())
                }
            }
            i++
            j = j2
        }
        return if (airports.size >= count) airports.take(count) as MutableList<AirPortModel> else airports
    }

    @JvmStatic
    fun addHistoryCity(par: String) {
        if (par.isEmpty()) return
        val history = PreferenceStore.getString("history_cities_new", "")
        val codes = Regex("%").split(history, 0).toTypedArray()
        // the new city first, then up to six earlier ones, each followed by %
        var city = par + "%"
        var i = 0
        var j = 1
        while (i < codes.size) {
            val city2 = codes[i]
            // Empty pieces, such as the one after the last %, and any earlier copy of par are
            // dropped, so adding "B" to "A%B%" stores "B%A%".
            if (!city2.isNullOrEmpty() && !StringUtils.contentEquals(par, city2)) {
                city = "$city$city2%"
                j++
            }
            if (j >= 7) {
                break
            }
            i++
        }
        PreferenceStore.putString("history_cities_new", city)
    }
}
