/*
 * Runs one AMap location request at a time and keeps the cached location city in preferences.
 * startLocation stops any earlier client, installs a ForwardingListener and starts a client; that
 * listener stops the client after its first update, so each call yields one update.
 * needsCityUpdate compares the cached day and city code with the nearest airport, and
 * saveAirportCode writes city name, code and day together for later checks.
 */
package app.location

import app.base.BaseApp
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.PreferenceStore
import com.talrarix.base.model.common.LocationModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import org.json.JSONObject

/**
 * Wraps the AMap location client and keeps the cached location city up to date.
 */
object LocationHelper {
    /**
     * Null between requests, because stopClient clears it, so startLocation builds a new client on
     * each call.
     */
    private var client: AMapLocationClient? = null
    private var option: AMapLocationClientOption? = null
    private var listener: AMapLocationListener? = null
    /**
     * Stops and destroys the current client if there is one, and always drops the listener
     * reference.
     */
    private fun stopClient() {
        if (client != null) {
            client!!.stopLocation()
            client!!.onDestroy()
            client = null
        }
        listener = null
    }

    /**
     * Keeps both coordinates as the strings given, keyed by name, in a mutable map that callers
     * can extend.
     */
    fun buildParams(longitude: String, latitude: String): MutableMap<String, Any?> = hashMapOf("latitude" to latitude, "longitude" to longitude)

    fun startLocation(listener: AMapLocationListener? = null, callback: ((longitude: String, latitude: String) -> Unit)? = null) {
        // Stopping first means only the latest caller's listener and callback receive the next
        // update.
        stopClient()
        LocationHelper.listener = ForwardingListener(listener, callback)
        if (client == null) {
            // The privacy consent flags are set before the client is constructed, as the AMap SDK
            // expects them before use.
            AMapLocationClient.updatePrivacyShow(BaseApp.instance, true, true)
            AMapLocationClient.updatePrivacyAgree(BaseApp.instance, true)
            client = AMapLocationClient(BaseApp.instance)
        }
        client!!.setLocationListener(LocationHelper.listener)
        if (option == null) {
            option = AMapLocationClientOption()
            option!!.setInterval(2000L)
            client!!.setLocationOption(option)
        }
        client!!.startLocation()
    }

    /**
     * Returns false only when currentDate is today and either no airport with coordinates exists
     * or the nearest one's code equals the cached code. A different day returns true without any
     * lookup.
     */
    fun needsCityUpdate(currentDate: String, longitude: String, latitude: String): Boolean {
        if (currentDate == DateUtils.getCurrentDate()) {
            // nearbyAirports reorders and trims in place whatever list getLocations returns.
            val nearby = NearbyAirportFinder.nearbyAirports(ReferenceDataFacade.getLocations() as MutableList<LocationModel>, latitude, longitude)
            if (nearby.isEmpty()) return false
            // After sorting, index 0 is the nearest remaining airport.
            val code = nearby[0].component1().orEmpty()
            val saved = PreferenceStore.getString("location_city_code", "")
            if (code == saved) return false
        }
        return true
    }

    /**
     * Stores nothing unless the code field matches the fixed string and the airport code maps to a
     * non-empty city name. Then name, code and today's date are written together.
     */
    fun saveAirportCode(respObject: JSONObject) {
        val code = respObject.optString("code")
        if ("00000000" == code) {
            val airportCode = respObject.optString("airport_code")
            val cityName = ReferenceDataFacade.getCityNameByPar(airportCode).orEmpty()
            if (cityName.isNotEmpty()) {
                PreferenceStore.putString("location_city_name", cityName)
                PreferenceStore.putString("location_city_code", airportCode)
                PreferenceStore.putString("location_city_code_current_day", DateUtils.getCurrentDate())
            }
        }
    }

    /**
     * Passes a successful fix to the callback, forwards every update to the listener,
     * then stops the client after the first update.
     */
    private class ForwardingListener(
            private val listener: AMapLocationListener?,
            private val callback: ((String, String) -> Unit)?
    ) : AMapLocationListener {
        /**
         * The callback gets string coordinates only when errorCode is 0, while the listener also
         * sees failed fixes.
         */
        override fun onLocationChanged(aMapLocation: AMapLocation) {
            if (aMapLocation.errorCode == 0) {
                callback?.invoke("" + aMapLocation.longitude, "" + aMapLocation.latitude)
            }
            listener?.onLocationChanged(aMapLocation)
            stopClient()
        }
    }
}
