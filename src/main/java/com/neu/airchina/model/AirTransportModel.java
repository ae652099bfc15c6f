package com.neu.airchina.model;

import java.util.List;

/**
 * Description : 机场的地面交通
 */

public class AirTransportModel {

    /**
     * desCity : DESCITY
     * desCityC : DESCITYC
     * oriCity : ORICITY
     * oriCityC : ORICITYC
     * providerContact : PROVIDERCONTACT
     * providerName : PROVIDERNAME
     * realDesCity : REALDESCITY
     * realOriCity : REALORICITY
     * serviceStation : SERVICESTATION
     * TransportInfoBeans : [{"arrivedTime":"ARRIVEDTIME","cityarriveC":"CITYARRIVEC","cityfromC":"CITYFROMC","desCity":"DESCITY","oriCity":"ORICITY","passengerContact":"PASSENGERCONTACT","passengerName":"PASSENGERNAME","payPrice":"PAYPRICE","price":"PRICE","providerContact":"PROVIDERCONTACT","qrCode":"QRCODE","sendDate":"SENDDATE","sendTime":"SENDTIME","takeMinutes":3610,"transportNo":"TRANSPORTNO","transportType":"TRANSPORTTYPE"}]
     */

    public String desCity;
    public String desCityC;
    public String oriCity;
    public String oriCityC;
    public String providerContact;
    public String providerName;
    public String realDesCity;
    public String realOriCity;
    public String serviceStation;
    /**
     * The list starts null. It stays null until something assigns it.
     */
    public List<TransportInfoBeansBean> transportInfoBeans;

    /**
     * Static nested class, so an instance can be created on its own without an enclosing
     * AirTransportModel.
     */
    public static class TransportInfoBeansBean {
        /**
         * arrivedTime : ARRIVEDTIME
         * cityarriveC : CITYARRIVEC
         * cityfromC : CITYFROMC
         * desCity : DESCITY
         * oriCity : ORICITY
         * passengerContact : PASSENGERCONTACT
         * passengerName : PASSENGERNAME
         * payPrice : PAYPRICE
         * price : PRICE
         * providerContact : PROVIDERCONTACT
         * qrCode : QRCODE
         * sendDate : SENDDATE
         * sendTime : SENDTIME
         * takeMinutes : 3610
         * transportNo : TRANSPORTNO
         * transportType : TRANSPORTTYPE
         */

        public String arrivedTime;
        public String cityarriveC;
        public String cityfromC;
        public String desCity;
        public String oriCity;
        public String passengerContact;
        public String passengerName;
        /**
         * Prices are held as text, so any arithmetic on them needs parsing first.
         */
        public String payPrice;
        public String price;
        public String providerContact;
        public String qrCode;
        public String sendDate;
        public String sendTime;
        /**
         * takeMinutes is the only int here. It defaults to 0, so an unset value and a real 0 look
         * the same; the sample shows 3610.
         */
        public int takeMinutes;
        public String transportNo;
        public String transportType;
    }
}
