package app.airport

import app.common.JsonUtils
import app.util.FileManager
import app.util.LocaleHelper
import com.talrarix.base.R
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.base.model.db.DbAirportModel
import com.talrarix.base.model.db.DbUpdateModel
import org.json.JSONObject

/**
 * Loads the airport lists from a downloaded file or the bundled raw resources
 * and keeps them in memory.
 */
class AirportRepository : AirportDataSource() {

    private var dbAirport: DbAirportModel = DbAirportModel()

    /** Synchronously load airport data. */
    @Synchronized
    private fun loadAirports() {
        // Loading stops once both lists are filled. The show list is not checked, so an empty show
        // list is not refilled here.
        if (!dbAirport.airportChinaList.isNullOrEmpty() && !dbAirport.airportOverList.isNullOrEmpty()) return
        val fileManager = FileManager
        // Read the local file first.
        var airportJson: String? = fileManager.readFile(DbUpdateModel.getAirportJsonName(LocaleHelper.getLanguageCode()))
        if (airportJson.isNullOrEmpty()) {
            // File is missing or empty, read the bundled resource for the locale.
            airportJson = when {
                LocaleHelper.isChinese() -> fileManager.readRawResource(R.raw.airport_zhcn)
                LocaleHelper.isJapanese() -> fileManager.readRawResource(R.raw.airport_jnjp)
                LocaleHelper.isKorean() -> fileManager.readRawResource(R.raw.airport_kokr)
                else -> airportJson
            }
        }
        // English is the last fallback, also used when the locale's own resource reads back empty.
        if (airportJson.isNullOrEmpty()) airportJson = fileManager.readRawResource(R.raw.airport_enus)
        // Parse the airport data.
        val jsonObject = JSONObject(airportJson)
        // This list is dbAirport's own list, so items added below change the cache in place.
        val airportShowList = dbAirport.airportShowList
        if (dbAirport.airportChinaList.isNullOrEmpty()) {
            val airportChina = jsonObject.optString("internalAirports") // Domestic airport data.
            if (airportChina.isNotEmpty()) {
                val transChinaList = JsonUtils.parseList(airportChina, AirPortModel::class.java)
                transChinaList.let {
                    val talraRixList = ArrayList<AirPortModel>()
                    for (item in it) {
                        // Domestic airports are tagged "0" and overseas airports "1".
                        item.cityType = "0"
                        // Only isDisplay items stay in the domestic list. The others go to the
                        // show list, and contains() (AirPortModel equality) keeps out duplicates.
                        if (item.isDisplay()) talraRixList.add(item)
                        else if (!airportShowList.contains(item)) airportShowList.add(item)
                    }
                    dbAirport.airportChinaList = talraRixList
                }
            }
        }
        if (dbAirport.airportOverList.isNullOrEmpty()) {
            val airportOver = jsonObject.optString("externalAirports") // International airport data.
            if (airportOver.isNotEmpty()) {
                val transOverList = JsonUtils.parseList(airportOver, AirPortModel::class.java)
                transOverList.let {
                    val airOverList = ArrayList<AirPortModel>()
                    for (item in it) {
                        item.cityType = "1"
                        if (item.isDisplay()) airOverList.add(item)
                        else if (!airportShowList.contains(item)) airportShowList.add(item)
                    }
                    dbAirport.airportOverList = airOverList
                }
            }
        }
        // Collect all airports.
        val showAirports = ArrayList<AirPortModel>()
        if (!dbAirport.airportShowList.isNullOrEmpty()) showAirports.addAll(dbAirport.airportShowList!!)
        if (!dbAirport.airportChinaList.isNullOrEmpty()) showAirports.addAll(dbAirport.airportChinaList!!)
        if (!dbAirport.airportOverList.isNullOrEmpty()) showAirports.addAll(dbAirport.airportOverList!!)
        if (showAirports.isNotEmpty()) dbAirport.airportAllList = showAirports
    }

    /**
     * Drops every cached list, so the next getter reloads and picks up a newly downloaded file (or
     * the new language's). It waits for a load under way, which would fill the new lists with the old data.
     */
    @Synchronized
    override fun reset() {
        dbAirport = DbAirportModel()
    }

    override fun getChinaAirports(): List<AirPortModel> {
        if (dbAirport.airportChinaList.isNullOrEmpty()) loadAirports()
        return dbAirport.airportChinaList
    }

    override fun getOverseasAirports(): List<AirPortModel> {
        if (dbAirport.airportOverList.isNullOrEmpty()) loadAirports()
        return dbAirport.airportOverList
    }

    override fun getShowAirports(): List<AirPortModel> {
        if (dbAirport.airportShowList.isNullOrEmpty()) loadAirports()
        return dbAirport.airportShowList
    }

    override fun getAllAirports(): List<AirPortModel> {
        if (dbAirport.airportAllList.isNullOrEmpty()) loadAirports()
        return dbAirport.airportAllList
    }
}
