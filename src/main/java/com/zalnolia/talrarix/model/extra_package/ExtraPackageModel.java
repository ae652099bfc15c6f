/*
 * Groups a baggage summary (count, weight, type) with the travel segments it applies to and a list
 * of GarreTraBean records. All the nested types implement Serializable so the whole structure can
 * go through standard Java serialization.
 */
package com.zalnolia.talrarix.model.extra_package;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;

import java.io.Serializable;
import java.util.List;

public class ExtraPackageModel implements Serializable {

    public String baggageNum;
    public String baggageWeight;
    public String baggageType;
    public List<SpecialServiceTravelModel> segmentList;
    public List<GarreTraBean> list;


    public static class GarreTraBean implements Serializable {

        public String PACKAGE_NUMBER_FEE;

        public String REGISTER_NUMBER;
        public String BAGGAGE_TYPE;
        public String BAGGAGE_WEIGHT;
        public String ACCEPT_DATE;
        public String DEPARTURE_DATE;
        public String REGISTER_STATUS;
        public String DEPARTURE_TIME;

        /**
         * Only the package fee is set here. All other record fields stay null until a caller
         * assigns them directly.
         */
        public GarreTraBean(String PACKAGE_NUMBER_FEE) {
            this.PACKAGE_NUMBER_FEE = PACKAGE_NUMBER_FEE;
        }
    }
}
