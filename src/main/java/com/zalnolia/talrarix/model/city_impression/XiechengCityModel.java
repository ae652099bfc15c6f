/*
 * Plain holder of four public string fields describing one city record.
 */
package com.zalnolia.talrarix.model.city_impression;

public class XiechengCityModel {

    public String CITY_NAME;
    public String CITY_SORT;
    public String FIND_CODE;
    public String NATIONAL_CODE;
}
