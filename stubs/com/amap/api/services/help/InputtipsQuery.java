/*
 * Stand-in for the maps SDK's InputtipsQuery: typed text to complete, within a city.
 */
package com.amap.api.services.help;

public class InputtipsQuery {

    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
