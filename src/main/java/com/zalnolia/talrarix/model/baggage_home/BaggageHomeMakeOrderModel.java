/*
 * Holds the data used to build an order. It contains the lists of counters and insurance options,
 * a service fee, a code and message, and a list of addresses.
 */
package com.zalnolia.talrarix.model.baggage_home;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.talrarix.base.model.common.ContentModel;

import java.util.ArrayList;

public class BaggageHomeMakeOrderModel {
    public ArrayList<CounterListDTO> counterList;
    public ArrayList<InsureListDTO> insureList;
    public String serviceFee;
    public String msg;
    public String code;
    public ArrayList<ChinaAddressModel> adressList;

    /**
     * One insurance option. Amounts and the default flag are strings, while isSelected is a local
     * boolean that starts false.
     */
    public static class InsureListDTO {
        public String introduce;
        public String code;
        public String guaranteeAmount;
        public String price;
        public String name;
        public String type;
        public String isDefault;
        public boolean isSelected = false;

    }

    /**
     * One counter, exposed through ContentModel so generic list or picker code can show it.
     * Coordinates and codes are kept as strings.
     */
    public static class CounterListDTO implements ContentModel {
        public String distance;
        public String code;
        public String areaCode;
        public String counterId;
        public String cityCode;
        public String airportCode;
        public String lat;
        public String name;
        public String address;
        public String airportName;
        public String lng;
        public String provinceCode;

        @Nullable
        @Override
        public String getContent() {
            // getContent and getTitle both return name, so any ContentModel consumer shows the
            // counter name for either text. Both return null when name is unset.
            return name;
        }

        @Nullable
        @Override
        public String getTitle() {
            return name;
        }
    }
}
