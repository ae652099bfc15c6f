package com.neu.airchina;

import com.neu.airchina.model.eventbus.LocationModel;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

/**
 * What the old pages reach through the application: the location helper. Its start() takes one
 * fix; the place is posted on the EventBus as a LocationModel for the pages that subscribe to it.
 */
public class MyApp {

    public static final LocationStarter locationHelper = new LocationStarter();

    public static class LocationStarter {

        public void start() {
            app.location.LocationHelper.INSTANCE.startLocation(null, (longitude, latitude) -> {
                LocationModel model = new LocationModel();
                model.longitude = longitude;
                model.latitude = latitude;
                EventBus.getDefault().post(model);
                return Unit.INSTANCE;
            });
        }
    }
}
