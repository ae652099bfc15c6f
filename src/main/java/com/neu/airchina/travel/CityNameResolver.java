package com.neu.airchina.travel;

import android.content.Context;

import com.neu.airchina.database.AirportManager;

/**
 * 城市名称: the city (or airport) name of an airport or city code, from the reference data.
 */
public class CityNameResolver {

    private static final CityNameResolver INSTANCE = new CityNameResolver();

    public static CityNameResolver getInstance() {
        return INSTANCE;
    }

    public String getCityName(String code, Context context) {
        return AirportManager.getInstance(context).getCityName(code);
    }

    /** The reference data is loaded in the app's language, so the language only names it. */
    public String getCityName(String code, String language) {
        return AirportManager.getInstance(null).getCityName(code, language);
    }

    public String getAirportName(String code, Context context) {
        return AirportManager.getInstance(context).getAirportName(code);
    }

    public String resolveCityName(String code, Context context) {
        return getCityName(code, context);
    }

    public String resolveName(String code, Context context) {
        return getCityName(code, context);
    }
}
