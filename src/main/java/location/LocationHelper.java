package location;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.model.LatLng;

import app.network2.ElderApiService;
import app.util.PermissionHelper;
import app.util.PreferenceStore;

import com.zalnolia.talrarix.common.utils.ObservableUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * Location for the screens of the normal UI: one fix through app.location.LocationHelper, which
 * also keeps the cached location city.
 */
public class LocationHelper {

    /**
     * Asks for the location permission, takes one fix and saves it; when the cached city is not
     * today's or no longer the nearest airport's, the city is looked up again. The callback runs on
     * the main thread once the city is settled, also when no lookup was needed. A denied permission,
     * a failed fix or a failed lookup runs nothing.
     */
    public static void requestLocation(AppCompatActivity activity, Runnable callback) {
        PermissionHelper.INSTANCE.requestLocationWithCallback(activity, permission -> {
            if (permission.granted) {
                app.location.LocationHelper.INSTANCE.startLocation(null, (longitude, latitude) -> {
                    updateCity(activity, longitude, latitude, callback);
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * A longitude west of 0° lies beyond the 180° edge of the map drawn from the eastern
     * hemisphere, so a route to it is drawn across that edge (assumes routes start in the east).
     */
    public static boolean isWrappedLongitude(double longitude) {
        return longitude < 0;
    }

    /**
     * Midpoint of the two coordinates, by the mean of their latitudes and longitudes.
     */
    public static LatLng midPoint(LatLng start, LatLng end) {
        return new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
    }

    private static void updateCity(AppCompatActivity activity, String longitude, String latitude, Runnable callback) {
        PreferenceStore.putString("longitude_latitude", longitude + "," + latitude);
        app.location.LocationHelper helper = app.location.LocationHelper.INSTANCE;
        ObservableUtils.addDisposable(activity, Flowable.just(PreferenceStore.getString("location_city_code_current_day", ""))
                .subscribeOn(Schedulers.io())
                .filter(cityDay -> helper.needsCityUpdate(cityDay, longitude, latitude))
                .flatMap(cityDay -> ElderApiService.INSTANCE.getCity(helper.buildParams(longitude, latitude)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(helper::saveAirportCode, Throwable::printStackTrace, callback::run));
    }
}
