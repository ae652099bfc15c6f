/*
 * Airport position record that keeps its coordinates as strings and a computed distance as a
 * double.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class LocationModel implements Serializable {
    public String airportCode;           //ADX
    public String longitude;           //80.36
    public String latitude;           //30.30
    public double distance;           //1.8975589748129981E7
}
