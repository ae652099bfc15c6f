/*
 * Maps an origin airport and its list of destination airports, each with a code, a name, an image
 * path and coordinates. The city-name getters look up the name by city code through
 * AppConfigHolder instead of returning the stored name field. The image getters prefix a fixed
 * host base to the stored path.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;
import java.util.List;

public class TicketAirlineModel implements Serializable {

    private List<DstList> dstList;
    private String orgAirportName;
    private String orgCityCode;
    private String orgCityName;
    private String orgIamge;
    private double orgLatitude;
    private double orgLongitude;

    /**
     * One destination entry. Its getters derive the name and image in the same way as the origin's
     * getters.
     */
    public static class DstList implements Serializable {
        private String dstAirportName;
        private String dstCityCode;
        private String dstCityName;
        private String dstIamge;
        private double dstLatitude;
        private double dstLongitude;

        public String getDstAirportName() {
            return dstAirportName;
        }

        public String getDstCityCode() {
            return dstCityCode;
        }

        /**
         * Looks the name up by dstCityCode in the app config, so the result follows the code, not
         * the value given to setDstCityName.
         */
        public String getDstCityName() {
            return AppConfigHolder.getAppConfig().getCityName(dstCityCode);
        }

        /**
         * Runs the stored path through StringUtils2.toSafeString and then appends it to a fixed
         * host base.
         */
        public String getDstIamge() {
            return "https://m.carrier.example:9062" + StringUtils2.toSafeString(dstIamge);
        }

        public double getDstLatitude() {
            return dstLatitude;
        }

        public double getDstLongitude() {
            return dstLongitude;
        }

        public void setDstAirportName(String dstAirportName) {
            this.dstAirportName = dstAirportName;
        }

        public void setDstCityCode(String dstCityCode) {
            this.dstCityCode = dstCityCode;
        }

        public void setDstCityName(String dstCityName) {
            this.dstCityName = dstCityName;
        }

        public void setDstIamge(String dstIamge) {
            this.dstIamge = dstIamge;
        }
    }

    public List<DstList> getDstList() {
        return dstList;
    }

    public String getOrgAirportName() {
        return orgAirportName;
    }

    public String getOrgCityCode() {
        return orgCityCode;
    }

    /**
     * Resolves the name from orgCityCode through the app config, not from the orgCityName field.
     */
    public String getOrgCityName() {
        return AppConfigHolder.getAppConfig().getCityName(orgCityCode);
    }

    /**
     * Builds the full image address by appending the stored path, passed through
     * StringUtils2.toSafeString, to the same fixed host base.
     */
    public String getOrgIamge() {
        return "https://m.carrier.example:9062" + StringUtils2.toSafeString(orgIamge);
    }

    public double getOrgLatitude() {
        return orgLatitude;
    }

    public double getOrgLongitude() {
        return orgLongitude;
    }

    public void setDstList(List<DstList> dstList) {
        this.dstList = dstList;
    }

    public void setOrgAirportName(String orgAirportName) {
        this.orgAirportName = orgAirportName;
    }

    public void setOrgCityCode(String orgCityCode) {
        this.orgCityCode = orgCityCode;
    }

    public void setOrgCityName(String orgCityName) {
        this.orgCityName = orgCityName;
    }

    public void setOrgIamge(String orgIamge) {
        this.orgIamge = orgIamge;
    }
}
