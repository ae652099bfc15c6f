/*
 * Holds a city name and its sort value as strings, with getters, setters and a toString that
 * prints both.
 */
package com.neu.airchina.model;

public class CityModel {

    /**
     * 城市名称
     */
    private String CityName;

    /**
     * 排序
     */
    private String NameSort;

    public String getCityName() {
        return CityName;
    }

    /**
     * The parameter differs from the field CityName only by case, so no this qualifier is needed.
     */
    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getNameSort() {
        return NameSort;
    }

    public void setNameSort(String NameSort) {
        this.NameSort = NameSort;
    }

    @Override
    public String toString() {
        return "CityName :" + CityName + ",NameSort " + NameSort;
    }

}
