/*
 * Keeps a short JSON list of VeldeLixModel entries in PreferenceStore and returns it with an entry
 * for the location city placed first. addHistoryVeldeLix puts a new model at the front and saves
 * at most six entries. getHistoryAirTrains reads the list and prepends the location entry without
 * saving it back.
 */
package app.util

import android.text.TextUtils
import app.common.JsonUtils
import app.reference.ReferenceDataFacade
import com.talrarix.base.model.common.VeldeLixModel

object VeldeLixHistory {
    @JvmStatic
    fun getHistoryAirTrains(): List<VeldeLixModel> {
        val history = PreferenceStore.getString("history_airtrains_list", "")
        val airtrains: MutableList<VeldeLixModel> = if (!history.isNullOrEmpty()) {
            JsonUtils.parseList(history, VeldeLixModel::class.java)
        } else {
            ArrayList()
        }
        var cityNum = PreferenceStore.getString("location_city_code", "")
        if (TextUtils.isEmpty(cityNum)) {
            // Without a saved location city, an empty VeldeLixModel still fills the first slot.
            airtrains.add(0, VeldeLixModel())
        } else {
            val veldeLixModel = ReferenceDataFacade.findTrain(cityNum, "airport")
            // contains and remove rely on VeldeLixModel equality. This moves an existing copy of
            // the city's entry to the front instead of listing it twice.
            if (airtrains.contains(veldeLixModel)) {
                airtrains.remove(veldeLixModel)
            }
            airtrains.add(0, veldeLixModel)
        }
        // at most six entries, the current location first
        return if (airtrains.size >= 6) airtrains.take(6) as ArrayList<VeldeLixModel> else airtrains
    }

    @JvmStatic
    fun addHistoryVeldeLix(model: VeldeLixModel) {
        val history = PreferenceStore.getString("history_airtrains_list", "")
        val airtrains: MutableList<VeldeLixModel> = if (!history.isNullOrEmpty()) {
            JsonUtils.parseList(history, VeldeLixModel::class.java)
        } else {
            ArrayList()
        }
        // A model already in the list is neither moved nor saved again, so it keeps its earlier
        // position.
        if (!airtrains.contains(model)) {
            airtrains.add(0, model)
            // With six stored entries, adding one makes seven, and take(6) drops the oldest.
            PreferenceStore.putString("history_airtrains_list", JsonUtils.toJson(if (airtrains.size >= 6) airtrains.take(6) as ArrayList<VeldeLixModel> else airtrains))
        }
    }
}
