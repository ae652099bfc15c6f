/*
 * Builds the request parameters for one trip-detail lookup. An instance is filled either from a
 * TravelListModel.ValueBean through convert or from a TripHis through the constructor. getQryMap
 * then turns selected fields into a key-value map and adds the current user's tier name, label
 * and, when user info exists, two flags read from UserSession. The three get…FlightNum helpers
 * join an airline code with a flight number.
 */
package com.zalnolia.talrarix.model.travel;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.TripHis;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

/**
 * 依据传入参数查询行程信息
 */
public class TravelDetailsQryModel implements Serializable {

    public String ticketNumber;// 票号
    public String copunStatus;// 票状态
    public String departName;// 出发地
    public String arrivalName;// 目的地
    public String departDate;// 起飞日期
    public String flightNumber;// 航班号
    public String certType;// 证件类型
    public String certId;// 证件号
    public String seatNo;// 座位号
    public String gate;// 登机口
    /**
     * Neither convert nor the TripHis constructor changes this default, so every map built through
     * those paths sends this value unless a caller overwrites it.
     */
    public String version = "6";// 版本
    public String couponNumber;// 票联号
    public String airlineCode;// 航司代码
    public String pushFlag;// 推送标示
    public String departTer;// 出发航站楼
    public String arriveTer;// 到达航站楼
    public String mcAirlineCode = "";
    public String mcFlightNumber = "";
    public String carrierAirlineCode = "";
    public String carrierFlightNumber = "";
    /**
     * startRegistType and departureTime are set by neither convert nor the TripHis constructor,
     * and getQryMap does not send them; callers assign and read them directly.
     */
    public String startRegistType;
    public String departureTime;//起飞时间

    public TravelDetailsQryModel() {
    }

    /**
     * Passes both parts through StringUtils2.emptyIfBlank and joins the results with no separator;
     * getCarrierFlightNum and getFlightNum do the same for their pairs.
     */
    public String getMcFlightNum() {
        return StringUtils2.emptyIfBlank(mcAirlineCode) + StringUtils2.emptyIfBlank(mcFlightNumber);
    }

    public String getCarrierFlightNum() {
        return StringUtils2.emptyIfBlank(carrierAirlineCode) + StringUtils2.emptyIfBlank(carrierFlightNumber);
    }

    public String getFlightNum() {
        return StringUtils2.emptyIfBlank(airlineCode) + StringUtils2.emptyIfBlank(flightNumber);
    }

    /**
     * Copies the list item's fields as they are, without the emptyIfBlank normalization the
     * TripHis constructor applies, so blank or null values reach the query map unchanged. pushFlag
     * is always set to "0" here.
     */
    public static TravelDetailsQryModel convert(TravelListModel.ValueBean itemBean) {
        TravelDetailsQryModel qryModel = new TravelDetailsQryModel();

        qryModel.ticketNumber = itemBean.TICKETNUMBER;
        qryModel.copunStatus = itemBean.COUPONSTATUS;
        qryModel.departName = itemBean.DEPARTURECODE;
        qryModel.arrivalName = itemBean.AIRPORTCODE;
        qryModel.departDate = itemBean.DEPARTUREDATE;
        qryModel.airlineCode = itemBean.AIRLINECODE;
        qryModel.flightNumber = itemBean.FLIGHTNUMBER;
        qryModel.mcAirlineCode = itemBean.MCAIRLINECODE;
        qryModel.mcFlightNumber = itemBean.MCFLIGHTNUMBER;
        qryModel.carrierAirlineCode = itemBean.CARRIERAIRLINECODE;
        qryModel.carrierFlightNumber = itemBean.CARRIERFLIGHTNUMBER;
        qryModel.certType = itemBean.CERTTYPE;
        qryModel.certId = itemBean.CERTID;
        qryModel.seatNo = itemBean.SEATNO;
        qryModel.gate = itemBean.GATE;
        qryModel.couponNumber = itemBean.COUPONNUMBER;
        qryModel.pushFlag = "0";
        qryModel.departTer = itemBean.DEPARTURETERMINAL;
        qryModel.arriveTer = itemBean.ARRIVALTERMINAL;

        return qryModel;
    }

    /**
     * Creates a new HashMap on each call, keyed by the field names as written, including
     * copunStatus; HashMap accepts null values, so unset fields are sent as null entries rather
     * than left out. departTer, arriveTer and the mc and carrier codes are not included.
     */
    public Map<String, Object> getQryMap() {
        Map<String, Object> qryMap = new HashMap<>();
        qryMap.put("ticketNumber", ticketNumber);
        qryMap.put("copunStatus", copunStatus);
        qryMap.put("departName", departName);
        qryMap.put("arrivalName", arrivalName);
        qryMap.put("departDate", departDate);
        qryMap.put("flightNumber", flightNumber);
        qryMap.put("certType", certType);
        qryMap.put("certId", certId);
        qryMap.put("seatNo", seatNo);
        qryMap.put("gate", gate);
        qryMap.put("version", version);
        qryMap.put("couponNumber", couponNumber);
        // Tier name and user label are read from UserSession at call time, so the map reflects the
        // session when getQryMap runs, not when the model was filled.
        qryMap.put("userLevel", UserSession.getPrimaryTierName());
        qryMap.put("pushFlag", pushFlag);
        qryMap.put("userLabel", UserSession.getUserLabel());
        qryMap.put("airlineCode", airlineCode);

        // ifKV and ifKVAGENT are added only when user info is present; otherwise the map lacks
        // both keys.
        if(UserSession.getUserInfo() != null) {
            UserInfo userInfo = UserSession.getUserInfo();
            qryMap.put("ifKV", StringUtils2.emptyIfBlank(userInfo.getIfKV()));
            qryMap.put("ifKVAGENT", StringUtils2.emptyIfBlank(userInfo.getIfKVAGENT()));
        }
        return qryMap;
    }

    /**
     * Normalizes every copied field with StringUtils2.emptyIfBlank, unlike convert, and sets
     * pushFlag to "0"; history must be non-null or the first field access throws a
     * NullPointerException.
     */
    public TravelDetailsQryModel(TripHis history) {
        this.ticketNumber = StringUtils2.emptyIfBlank(history.TICKETNUMBER);
        this.copunStatus = StringUtils2.emptyIfBlank(history.COUPONSTATUS);
        this.departName = StringUtils2.emptyIfBlank(history.DEPARTURECODE);
        this.arrivalName = StringUtils2.emptyIfBlank(history.AIRPORTCODE);
        this.departDate = StringUtils2.emptyIfBlank(history.DEPARTUREDATE);
        this.airlineCode = StringUtils2.emptyIfBlank(history.AIRLINECODE);
        this.flightNumber = StringUtils2.emptyIfBlank(history.FLIGHTNUMBER);
        this.mcAirlineCode = StringUtils2.emptyIfBlank(history.MCAIRLINECODE);
        this.mcFlightNumber = StringUtils2.emptyIfBlank(history.MCFLIGHTNUMBER);
        this.carrierAirlineCode = StringUtils2.emptyIfBlank(history.CARRIERAIRLINECODE);
        this.carrierFlightNumber = StringUtils2.emptyIfBlank(history.CARRIERFLIGHTNUMBER);
        this.certType = StringUtils2.emptyIfBlank(history.CERTTYPE);
        this.certId = StringUtils2.emptyIfBlank(history.CERTID);
        this.seatNo = StringUtils2.emptyIfBlank(history.SEATNO);
        this.gate = StringUtils2.emptyIfBlank(history.GATE);
        this.couponNumber = StringUtils2.emptyIfBlank(history.COUPONNUMBER);
        this.pushFlag = "0";
        this.departTer = StringUtils2.emptyIfBlank(history.DEPARTURETERMINAL);
        this.arriveTer = StringUtils2.emptyIfBlank(history.ARRIVALTERMINAL);
    }
}
