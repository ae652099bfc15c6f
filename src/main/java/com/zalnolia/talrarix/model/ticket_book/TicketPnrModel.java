/*
 * Holds a booking-record response as plain public fields: top-level flags, the amount and contact,
 * a list of flight segments and a list of travellers, each traveller with its own tax lines. The
 * nested beans are Serializable so the whole graph can be written out. That also needs every Map
 * value and TBaggageModel instance held at run time to be serializable. Only two pieces of logic
 * live here: FlightsBean decides whether a baggage dialog applies, and TraversBean turns a missing
 * area code into an empty string.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TicketPnrModel implements Serializable {
    public String flag;
    /**
     * Java serialization of this model fails if any value stored in this map is not Serializable.
     */
    public Map<String, Object> oldReq;
    public String segmentflag;
    public String allAmount;
    public String contactUser;
    public String contactPhone;
    public List<FlightsBean> flights;
    public List<TraversBean> travers;

    /**
     * Field names, including the capitalized ones, are used as they stand; renaming any of them
     * changes the serialized form of the bean.
     */
    public static class FlightsBean implements Serializable {
        public String Sequence;
        public String sequenceID;//行程航段ID
        public String searchId;
        public String realFlightNo;
        public String flightNo;
        public String OperatingAirline;
        public String airBuild;//机型
        public String flightModel;
        public String flightModelType;
        public String ClassOfService;//舱等2A
        public String ClassOfName;//舱等描述 出发
        public String freeBaggageAllow;
        public TBaggageModel freeBaggageAllowUrl;//免费行李额
        public String cabinIdName;//舱等CODE 头等舱 商务舱 经济舱
        public String flightNoType;//航班编号类型
        public String flightDep;//出发机场
        public String flightArr;//到达机场
        public String flightDepdatePlan;
        public String flightDeptimePlan;//出发时间
        public String flightArrdatePlan;
        public String flightArrtimePlan;//到达时间
        public String directDesc;
        public String modelFlag;//是否需要显示机型
        public String modelImageName;//机型名：
        public String modelImageUrl;// 机型图片：
        public String isDirect;//是否是直飞
        public String isShared;//是否共享

        public String planeCompanyName;//飞机公司
        public String fuel;// 燃油
        public String flightTerminal;//航站楼
        public String flightHTerminal; //到达航站楼
        public String totalTime;//总时长
        public String flightCompany;
        public String stopTime;
        public String stopCity;//经停城市
        public String classDesc;


        public String flightStopTime;//备降后出发时间
        public String stopStation;//经停机场三字码
        public String stopStationName;//经停名称
        public String foodType;
        public String nation;//中间经停
        public String backNation; //中间备降
        public String ratio;//里程折算比
        public String flagCode;//查询行程标识
        public String hasFood;//有无餐食
        public String hasWifi;//有无wifi
        public String hasFun;//有无娱乐设备


        /**
         * True only when a baggage model is present and its bagMsg is not blank. The null check
         * runs first, so a missing model returns false instead of throwing.
         */
        public boolean isShowPkgDialog() {
            return freeBaggageAllowUrl != null && !TextHelper.isBlankOrNull(freeBaggageAllowUrl.bagMsg);
        }

        public String getCabinIdName() {
            return cabinIdName;
        }

        public String getFlightNoType() {
            return flightNoType;
        }

        public void setFlightNoType(String flightNoType) {
            this.flightNoType = flightNoType;
        }

        public void setCabinIdName(String cabinIdName) {
            this.cabinIdName = cabinIdName;
        }
    }

    public static class TraversBean implements Serializable {
        public String AssociationID;
        public String DocType;
        public String DocNumber;
        public String FFCompanyCode;
        public String FFNumber;
        public String DateOfBirth;
        public String Gender; //性别
        public String GivenName;
        public String Surname;
        public String TelephoneNumber;
        public String TravelerIDRef;
        public String Type;
        public String vipCardGrade;//vip等级
        public String baseAmount;
        public String PersonId;
        public String areaCode;//区号

        /**
         * Returns an empty string in place of null, so callers can concatenate or compare without
         * a null check; setAreaCode still stores null as given.
         */
        public String getAreaCode() {
            return areaCode == null ? "" : areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * Declared after the accessors but still a plain per-traveller field, null until filled.
         */
        public List<TaxListBean> taxList;

        public static class TaxListBean implements Serializable {
            public String TaxFeeType;//D
            public String TaxFeePriceType;//CNY
            public String TaxFeePrice;//225
            public String TaxFeeName;//税费(YQ)细分
        }
    }
}
