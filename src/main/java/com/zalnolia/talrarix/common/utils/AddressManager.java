/*
 * Serves the Chinese province list and airport names from AppConfigHolder's shared instance.
 * getAddressList returns exactly what getProvinceList does.
 */
package com.zalnolia.talrarix.common.utils;

import com.talrarix.base.model.common.ChinaAddressModel;

import java.util.List;

/**
 * 省市地址数据: the provinces of the reference data, each holding its cities in listS.
 */
public class AddressManager {

    private static final AddressManager INSTANCE = new AddressManager();

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    public List<ChinaAddressModel> getProvinceList() {
        return AppConfigHolder.getAppConfig().getChinaAreas();
    }

    public List<ChinaAddressModel> getAddressList() {
        return getProvinceList();
    }

    public String getAirportName(String code) {
        // Inherits the rules of AppConfigHolder.getAirportName: an empty code gives "" and an
        // unknown code comes back as given.
        return AppConfigHolder.getAppConfig().getAirportName(code);
    }
}
