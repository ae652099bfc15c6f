/*
 * Describes one bookable flight option: prices in several currencies, the lowest cabin and class,
 * activity labels, mileage figures and its flight segments. Several string flags become booleans
 * by comparing them against fixed codes. setTrain and setHuaXia push option-level state into each
 * segment of flightSegmentList, so they only reach segments already in that list.
 * flightSegmentListG5 is a second segment list that neither method touches.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

public class TicketFlightInfoModel implements Serializable {
    public String flightID;
    public String vip_price;
    //韩元
    public String krw_price;
    public String krw_zjprice;
    //日元
    public String jpy_price;
    public String jpy_zjprice;
    //美元
    public String usd_price;
    public String usd_zjprice;
    //英镑
    public String gbp_price;
    public String gbp_zjprice;
    //欧元
    public String eur_price;
    public String eur_zjprice;
    public String sek_price;
    public String sek_zjprice;
    public String lowPrice;
    public List<ActivityNameModel> acivityNameList;
    public List<ActivityNameModel> acivityNameListLeft;
    public String lowClass;
    public String lowClassName;
    public String lowClassnum;
    public String lTName;
    public String lTDesc;
    public String flightDeptimePlan;
    public String flightIndex;
    public String morePcName;
    public String basePcPrice;
    public String pcName;
    public String moreZjnameDesc;
    public String ticketNum;
    public String operatingAirline;
    public String diffPrice;
    public String isShared;
    //总飞行里程
    public String mileage;
    //座位里程
    public String seatMileage;
    public String httpUrl;

    public String codeMsg;
    public String userReq;
    public String zj_mileageNum;
    public String zjActivityDesc;

    public List<TicketFlightSegModel> flightSegmentList;
    //总飞行时长
    public String totalTime;
    //中转等待时间
    public String transitShipmentTime;
    public String pcNameLimit;
    public String goIsZj;
    public String isReminder;
    public String iszj;
    public String isCombination;
    public String isSpecial;
    //小孩年龄描述
    public String childAgeDesc;
    public String childAge;
    //退改签模式标记
    public String modelFlag;

    public String skillName;
    public String studentColour;
    public String studentSeatRatio;

    /**
     * Read only through isTopFlight, which checks for "1". journeyType and isGap below are
     * likewise read only by isHuaXia ("2") and isTicketWaitBook ("3").
     */
    private String transferTop;
    /**
     * setTrain keeps this in step with the segments; reading it does not consult them.
     */
    private boolean isTrain = false;
    public String groupName;

    private String journeyType;

    public String registerType;

    // 等待订购标志
    private String isGap;

    //华夏航空
    public boolean isHuaXia() {
        return TextHelper.contentEquals3(journeyType, "2");
    }

    //是否等待订购
    public boolean isTicketWaitBook() {
        return TextHelper.contentEquals3(isGap, "3");
    }

    public boolean isTopFlight() {
        return TextHelper.contentEquals3(transferTop, "1");
    }

    public boolean isTrain() {
        return isTrain;
    }

    /**
     * When journeyType is "2", calls setHuaXia on each segment; otherwise, or when the list is
     * empty, nothing changes. The test does not depend on the segment, so either every segment is
     * marked or none is.
     */
    public void setHuaXia() {
        if (ListUtils.isNotEmpty(flightSegmentList)) {
            for (TicketFlightSegModel flightSegmentListBean : flightSegmentList) {
                if (isHuaXia()) {
                    flightSegmentListBean.setHuaXia();
                }
            }
        }
    }

    /**
     * Stores the flag here and copies the same value into each segment, so the option and its
     * segments agree unless a segment is changed later.
     */
    public void setTrain(boolean train) {
        isTrain = train;
        if (ListUtils.isNotEmpty(flightSegmentList)) {
            for (TicketFlightSegModel segment : flightSegmentList) {
                segment.setTrain(train);
            }
        }
    }

    public static class ActivityNameModel implements Serializable {
        public String type;
        public String acivity_Name;
        public String acivityDesc;

    }

    /**
     * Not updated by setTrain or setHuaXia, which iterate only flightSegmentList.
     */
    public List<TicketFlightSegModel> flightSegmentListG5;

}
