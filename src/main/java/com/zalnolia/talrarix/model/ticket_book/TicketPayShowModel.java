/*
 * Extends the base payment display model with a ticket channel code, coupon text, raw request
 * data, a service list and an event source label. The channel code starts at -1 and becomes 1 or 2
 * through setGroupChannel or setKillChannel; the instance checks delegate to static checks that
 * also accept any raw code. A set train return model or the flag from setVeldeLix makes
 * isVeldeLixChannel true.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.model.air_train.TrainReturnModel;

import java.util.List;

public class TicketPayShowModel extends PayShowBaseModel {
    private int ticketChannel = -1;//1:集团预定
    private String couponInfo = "";
    public Object requestData;
    private boolean isVeldeLix = false;
    private TrainReturnModel mTrainReturnModel;
    private List<TicketServiceModel> serviceList;
    /**
     * Keeps its fixed default label unless setEventFrom replaces it.
     */
    private String eventFrom = "待支付订单";

    public static boolean isGroupChannel(int ticketChannel) {
        return ticketChannel == 1;
    }

    /**
     * Only the exact code 2 counts; -1 and 1 return false.
     */
    public static boolean isKillChannel(int ticketChannel) {
        return ticketChannel == 2;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getEventFrom() {
        return eventFrom;
    }

    public List<TicketServiceModel> getServiceList() {
        return serviceList;
    }

    public int getTicketChannel() {
        return ticketChannel;
    }

    public TrainReturnModel getTrainReturnModel() {
        return mTrainReturnModel;
    }

    public boolean isVeldeLixChannel() {
        return mTrainReturnModel != null || isVeldeLix;
    }

    public boolean isGroupChannel() {
        return isGroupChannel(ticketChannel);
    }

    public boolean isKillChannel() {
        return isKillChannel(ticketChannel);
    }


    public void setVeldeLix(boolean veldeLix) {
        isVeldeLix = veldeLix;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setEventFrom(String eventFrom) {
        this.eventFrom = eventFrom;
    }

    /**
     * Overwrites any earlier channel, so whichever of this and setKillChannel runs last wins.
     */
    public void setGroupChannel() {
        this.ticketChannel = 1;
    }

    public void setKillChannel() {
        this.ticketChannel = 2;
    }

    public void setServiceList(List<TicketServiceModel> serviceList) {
        this.serviceList = serviceList;
    }

    public void setTrainReturnModel(TrainReturnModel trainReturnModel) {
        this.mTrainReturnModel = trainReturnModel;
    }
}
