/*
 * Requests location permission and, once it is granted, starts location through LocationHelper,
 * then stores the reported coordinates and may look up the matching city. The lookup is skipped
 * when LocationHelper decides the cached city code for the day still fits the coordinates.
 * Otherwise the server response goes back to LocationHelper to save an airport code. The chain is
 * tied to the activity and disposed at ON_DESTROY, so a lookup still running then leads to no
 * save.
 */
package app.location2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.location.LocationHelper
import app.network2.ElderApiService
import app.util.PermissionHelper
import app.util.PreferenceStore
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class LocationReporter {

    companion object {
        fun requestLocationPermission(activity: AppCompatActivity) {
            PermissionHelper.requestLocationWithCallback(activity) { result ->
                if (result.granted) {
                    LocationHelper.startLocation { longitude, latitude ->
                        updateLocation(activity, longitude, latitude)
                    }
                }
            }
        }

        /** 保存经纬度，并按需根据经纬度查询城市信息 */
        private fun updateLocation(activity: AppCompatActivity, longitude: String, latitude: String) {
            // Coordinates are saved before any lookup, longitude first and joined by a comma, for
            // example 113.2,23.1.
            PreferenceStore.putString("longitude_latitude", "$longitude,$latitude")

            // Flowable.just reads the cached code at once on the calling thread; subscribeOn moves
            // only the filter and the request to the IO scheduler.
            val locationFlow = Flowable.just(
                PreferenceStore.getString("location_city_code_current_day", "")
            )
                .subscribeOn(Schedulers.io())
                .filter({ cityCode ->
                    LocationHelper.needsCityUpdate(cityCode ?: "", longitude, latitude)
                })
                .flatMap({
                    fetchCityCode(longitude, latitude, it)
                })

            locationFlow
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe({ response ->
                    handleLocationResponse(response)
                }, {
                    // A failed lookup is ignored; the saved coordinates remain.
                })
        }

        private fun fetchCityCode(longitude: String, latitude: String, cachedCode: String): Flowable<JSONObject> {
            return ElderApiService.getCity(
                LocationHelper.buildParams(longitude, latitude)
            )
        }

        private fun handleLocationResponse(response: JSONObject) {
            LocationHelper.saveAirportCode(response)
        }
    }

}
