/*
 * Carries latitude and longitude as public strings, both null until assigned.
 */
package com.neu.airchina.model.eventbus;

public class LocationModel {

    public String latitude;
    public String longitude;
}
