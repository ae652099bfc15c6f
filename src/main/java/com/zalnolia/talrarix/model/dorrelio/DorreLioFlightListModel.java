/*
 * Describes one bookable flight offer: price and seat data, outbound legs in flightSegmentList and
 * return legs in backFlightSegmentList. It implements MultiItemEntity, so a multi-type list
 * adapter can choose a row layout from getItemType. That method maps a single trip to 1 and every
 * other trip to 2, the same values as the SINGLE and GOBACK constants. getFFReq serializes the
 * opaque ffReq object to JSON only for one ffType. Each nested segment adds its own America check
 * and a baggage-dialog test on top of its raw string fields.
 */
package com.zalnolia.talrarix.model.dorrelio;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TBaggageModel;

import java.io.Serializable;
import java.util.List;

public class DorreLioFlightListModel implements Serializable, MultiItemEntity {
    public String id;
    private String productId;
    public String roundTrip;//国际单程/往返:1/2
    public List<FlightSegmentList> flightSegmentList;
    public String price;
    public String seat;
    public String seatName;
    public String ffType;
    public String seatNum;//每段余票统计
    private String seatNumShow;//空位显示标识:0-不显示,1-显示
    /**
     * Kept as an untyped Object so that whatever structure is assigned can be turned back into
     * JSON by getFFReq.
     */
    private Object ffReq;
    public String maxPurchaseNum;
    public String maxPurchaseNumChd;
    public String minPurchase;
    public String minPurchaseNum;
    public List<FlightSegmentList> backFlightSegmentList;

    /**
     * Returns ffReq as a JSON string only when ffType equals "2". For any other ffType it returns
     * an empty string and never reads ffReq.
     */
    public String getFFReq() {
        if (TextHelper.contentEquals3(ffType, "2")) {
            return JsonUtils.toJsonString(ffReq);
        } else {
            return "";
        }
    }

    /**
     * The else branch takes every case in which isSingle is false, including an unexpected
     * roundTrip, so those rows get type 2. The numbers equal SINGLE and GOBACK, but the constants
     * themselves are not referenced here.
     */
    @Override
    public int getItemType() {
        if (isSingle()) {
            return 1;
        } else {
            return 2;
        }
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Negates the comparison, so the seat count is shown unless seatNumShow matches "0".
     */
    public boolean isSeatNumShow() {
        return !TextHelper.contentEquals3(seatNumShow, "0");
    }

    public boolean isSingle() {
        return TextHelper.contentEquals3(roundTrip, "1");
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    //单程往返
    public static final int SINGLE = 1;
    /**
     * Equals the 2 that getItemType returns for rows that are not single trips.
     */
    public static final int GOBACK = 2;

    /**
     * One flight leg. backFlag is false on creation, and setBack is the only way to turn it on.
     * There is no method that clears it again, so code building return legs has to call setBack on
     * each leg it wants marked.
     */
    public static class FlightSegmentList implements Serializable {
        private boolean backFlag = false; //表示是否是返回的飞机

        public String org;// 出发地
        public String dst;// 目的地
        public String departDate;// 出发日期
        public String departTime;// 起飞时间
        public String arriveDate;// 到达日期
        public String arriveTime;// 到达时间
        public String stopStation;// 经停站
        public String planeCompanyName;// 航空公司名称
        public String flightNo;// 航班号
        public String seat;// 座位
        private String cabinIdName;//舱位名字 公务舱 过渡舱 经济舱
        public String flightModel;// 机型
        public String flightModelType;//机型类型:0-国内,1-
        private String flightNoType;//机型类型:F-头等舱,C-公务舱一，S-超级经济舱，Y-经济舱
        public String totalTime;// 耗时
        public String departTerminal;// 起飞航站楼
        public String arrTerminal;// 到达航站楼
        public String travelFlag;//团队标识:1-可团队，2-不可团队
        public String foodtype;//餐食：Y-正餐,S-点心
        public String operatingAirline;//对外承运
        public String modelImageUrl;//飞机机型图片地址全路径
        public String modelImageName;//机型图片名称
        /**
         * The plain baggage text. The structured baggage model that isShowPkgDialog inspects lives
         * in freeBaggageAllowUrl.
         */
        private String freeBaggageAllow;// 免费行李额
        public TBaggageModel freeBaggageAllowUrl;

        public String getCabinIdName() {
            return cabinIdName;
        }

        public String getFlightNoType() {
            return flightNoType;
        }

        public String getFreeBaggageAllow() {
            return freeBaggageAllow;
        }

        /**
         * Uses none of this segment's fields. It looks up the nationality for the passed country
         * through the app-wide config and checks whether its nationalityId is "US".
         */
        public boolean isAmerica(String arrCounty) {
            return TextHelper.contentEquals3(AppConfigHolder.getAppConfig().getNationality(arrCounty).nationalityId, "US");
        }

        public boolean isBackFlag() {
            return backFlag;
        }

        /**
         * True only when a baggage model is present and its bagMsg has text. The null check runs
         * first, so a segment with no freeBaggageAllowUrl returns false instead of reading bagMsg.
         */
        public boolean isShowPkgDialog() {
            return freeBaggageAllowUrl != null && !TextHelper.isBlankOrNull(freeBaggageAllowUrl.bagMsg);
        }

        public void setBack() {
            backFlag = true;
        }

        public void setCabinIdName(String cabinIdName) {
            this.cabinIdName = cabinIdName;
        }

        public void setFlightNoType(String flightNoType) {
            this.flightNoType = flightNoType;
        }

        public void setFreeBaggageAllow(String freeBaggageAllow) {
            this.freeBaggageAllow = freeBaggageAllow;
        }

        public void setFreeBaggageAllowUrl(TBaggageModel freeBaggageAllowUrl) {
            this.freeBaggageAllowUrl = freeBaggageAllowUrl;
        }
    }
}
