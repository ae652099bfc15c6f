/*
 * Describes one flight offered for a mileage ticket: route, times, stop details and the bookable
 * cabins, each with prices, baggage data and fare-family rules. The chosen cabin is tracked as
 * selectCabinIndex into cabins, and small helpers turn raw flag strings into display facts such as
 * the wifi icon, stop presence, baggage presence and the express flag.
 */
package com.zalnolia.talrarix.model.mileage_ticket;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TBaggageModel;

import java.io.Serializable;
import java.util.List;

public class MileageFlightModel implements Serializable {
    public String cabinIdName;
    public String index;
    public String flightNoType;
    public String depDate;
    public String flightNo;
    public String shareCarrier;
    public String orgAirport;
    public String orgTerminal;
    public String dstAirport;
    public String dstTerminal;
    public String carrier;
    public String airCraft;
    public String depTime;
    public String arriTime;
    public String arriDate;
    public String daySpan;
    public String depTerm;
    public String arriTerm;
    public StopInfo stopInfo;
    public String flightTime;
    public String id;
    public String orgCityName;
    public String dstCityName;
    public String orgCity;
    public String dstCity;
    public String remainTime;
    public String orgAirportName;
    public String dstAirportName;
    public String meal;
    public String foodType;
    public String paneStyle;
    public String planeSizeId;
    public String seatNum;
    public String imageName;
    public String lowClassName;
    public List<CabinsEntity> cabins;
    /**
     * -1 means no cabin chosen, so getSelectCabin returns null until this is set to a position in
     * cabins.
     */
    public int selectCabinIndex = -1;
    public String stopNumber;
    public String minCombinedPrice;
    public String expressFlightDesc;
    public String totalTime;
    private String expressFlight;
    public String imageUrl;

    public String txnId;
    public String radio;
    public String netFlag;
    public String netPopup;
    public String baggageMileage;
    public String airMacauLabel;
    public String netDes;

    public String getCabinIdName() {
        return cabinIdName;
    }

    public void setCabinIdName(String cabinIdName) {
        this.cabinIdName = cabinIdName;
    }

    public String getFlightNoType() {
        return flightNoType;
    }

    public void setFlightNoType(String flightNoType) {
        this.flightNoType = flightNoType;
    }
    /**
     * Returns a cabin only when the index is non-negative and cabins has entries; the index is not
     * checked against the list size, so it must stay below cabins.size().
     */
    public CabinsEntity getSelectCabin() {
        if (selectCabinIndex >= 0 && ListUtils.isNotEmpty(cabins)) {
            return cabins.get(selectCabinIndex);
        }
        return null;
    }

    /**
     * Maps netFlag to an icon resource: "I" gives wifi_lio, "W" gives wifi, and any other value
     * gives -1.
     */
    public int getWifiDrawableId() {
        if (TextHelper.contentEquals3(netFlag, "I")) {
            return R.mipmap.wifi_lio;
        } else if (TextHelper.contentEquals3(netFlag, "W")) {
            return R.mipmap.wifi;
        } else {
            return -1;
        }
    }

    public boolean isExpressFlight() {
        // Only the exact value "1" in the private expressFlight field counts as express.
        return TextHelper.contentEquals3(expressFlight, "1");
    }
    /**
     * Non-static inner class, so each instance is tied to an enclosing MileageFlightModel.
     */
    public class StopInfo implements Serializable {
        public String stopNumber;
        public List<String> stopPoints;
        public List<StopListBean> stopList;

    }


    public static class StopListBean implements Serializable {

        public String airport;
        public String airportName;
        public String country;
        public String countryName;
        public String city;
        public String cityName;
        public String launchTime;
        public String landTime;
        public String stopTime;
        public String stopDay;
        public String timeZone;

        public String getStopTime() {
            // Shortens a Chinese duration to h/m units, e.g. "2小时30分" becomes "2h30m"; the raw
            // value passes through toSafeString before the replacements.
            return StringUtils2.toSafeString(stopTime).replace("小时", "h").replace("分", "m");
        }
    }

    public boolean isHaveStopCity() {
        // True only when stopInfo exists and its stopList has entries; stopPoints is not
        // consulted.
        return stopInfo != null && ListUtils.isNotEmpty(stopInfo.stopList);
    }

    /**
     * Non-static inner class, as is FfBasesEntity, so instances need an enclosing object.
     */
    public class CabinsEntity implements Serializable {
        public String id;
        public String classCodeFull;
        public String classCode;
        public String classCodeIndex;
        public String sectionalPrice;
        public String combinedPrice;
        public String tax;
        public String promotionId;
        public String seatNum;
        public String exchangeableFlg;
        public String milesFareType;
        public String milesFareUrl;
        public String ifVaild;
        public String adultBaggage;
        public String childBaggage;
        public String bagUrl;
        public String bagMsg;
        public String bagTrilateral;
        public List<FfBasesEntity> ffBases;

        public TBaggageModel getBagModel() {
            // Builds a new baggage model on every call from the message, URL and trilateral
            // fields, in that order.
            return new TBaggageModel(bagMsg, bagUrl, bagTrilateral);
        }

        public boolean isShowPkg() {
            // True when any one of the three baggage fields is non-blank, so a cabin with only a
            // URL still shows the package.
            return !TextHelper.isBlankOrNull(bagMsg) || !TextHelper.isBlankOrNull(bagTrilateral) || !TextHelper.isBlankOrNull(bagUrl);
        }

        public String ticketRuleDesc_EN;
        public String ticketRuleDesc_JA;
        public String ticketRuleDesc_KO;
        public String ticketRuleDesc_ZH;

        public class FfBasesEntity implements Serializable {
            public String refoundBeforeFlight;
            public String language;
            public String refoundAfterFlight;
            public String cabin;
            public String exchangeBeforeFlight;
            public String exchangeAfterFlight;
            public String upgrades;
            public String transfer;
            public String accumulate;
        }

    }

    public String flightType;

}
