/*
 * Parameter set for a refund or change request, built from a refund-history detail record by
 * createRefund. createRefund copies order-level values and splits the travel segments into
 * outbound and return legs. From the first and last segment of each leg it then derives origin,
 * destination, dates and comma-joined cabin lists. isMileageBook reads printTicketFlag, and the
 * remaining members are plain accessors.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class FFUrlModel {
    private String subType;// ：改签的SubType（退票无此节点）		String				Not 退票改签必传
    private String ifPnrPay;// ：改签的IfPnrPay（退票无此节点）		String				Not  退票改签必传
    private String printTicketFlag;// ：改签的PrintTicketFlag（退票无此节点）		String				Not 退票改签必传
    private String orderType; //  ：退票-全退返回2可修改
    private String usedescGo;// ：去程的UseDesc 		String				Must
    private int internationalFlag;// ：国内国际标识(1 国内 / 2 国际 / 3 地区	int				Must 默认国际 / 4 地区)
    private String depDate;// ：退票、改签申请的乘机日期 （第一去程段乘机日期）		String				Must
    private String depTime;// ：退票、改签申请的起飞时间 （第一去程段起飞时间）		String				Must 大写
    private String cabinId;// ：退票、改签申请的舱位代码 	   （第一去程段的舱等）	 	String				Must 大写
    private String registerNumber;// （铂金卡号）		String				Must
    private String org;// ：退票、改签申请的出发城市	   （第一去程段的城市三字码）		String				Must
    private String dst;// ：退票、改签申请的到达城市 		String				Must
    private int adtNumber;// ：退票、改签申请的成人数		int				Must
    private int childNumber;// ：退票、改签申请的小孩数 		int				Must
    private String acceptDate;// ：退票、改签申请的填写申请日期 		String				Must
    private String goList;// ：退票、改签申请的去程列表		String				Must
    private String backDate;// ：退票、改签申请的回程日期		String				Not 单程不必传
    private String backList;// ：退票、改签申请的回程舱等		String				Not 单程不必传
    private String backOrg;// ：退票、改签申请的回程起始城市		String				Not 单程不必传
    private String backDst;// ：退票、改签申请的回程到达城市		String				Not 单程不必传
    /**
     * Defaults to "2" for an instance built with new; createRefund overrides it with "3".
     */
    private String ff_type = "2";

    public String getFf_type() {
        return ff_type;
    }

    public void setFf_type(String ff_type) {
        this.ff_type = ff_type;
    }

    public boolean isMileageBook() {
        // True only when printTicketFlag is "2" or "4"; null or any other value gives false.
        return "2".equals(printTicketFlag)||"4".equals(printTicketFlag);
    }

    /**
     * The record must hold at least one outbound segment, because the first and last outbound
     * entries are read without a size check and an empty leg throws IndexOutOfBoundsException.
     * acceptDate is never set here, and backDate stays null when there is no return leg.
     */
    public static FFUrlModel createRefund(RefundHistoryDetailsModel.ChangeRefundDescBean changeRefundDescBean, String registerId) {
        FFUrlModel ffUrlModel = new FFUrlModel();
        ffUrlModel.setSubType(changeRefundDescBean.getSubType());
        ffUrlModel.setIfPnrPay(changeRefundDescBean.getIfPnrPay());
        ffUrlModel.setPrintTicketFlag(changeRefundDescBean.getPrintTicketFlag());

        ffUrlModel.setOrderType(changeRefundDescBean.getRegisterType());
        ffUrlModel.setUsedescGo(changeRefundDescBean.getUsedescGo());
        // Parses the record's flag as an int, passing 1 as the value StringUtils2.parseInt falls
        // back to.
        ffUrlModel.setInternationalFlag(StringUtils2.parseInt(changeRefundDescBean.getInternationalFlag(), 1));
        ffUrlModel.setRegisterNumber(registerId);
        ffUrlModel.setFf_type("3");

        ffUrlModel.setAdtNumber(changeRefundDescBean.getAdtCount());
        ffUrlModel.setChildNumber(changeRefundDescBean.getChdCount());

        List<RefundHistoryDetailsModel.ChangeRefundDescBean.TravelListBean> listBeanList = new ArrayList<>();
        List<RefundHistoryDetailsModel.ChangeRefundDescBean.TravelListBean> listBackBeanList = new ArrayList<>();

        // A roundTrip of "0" treats every segment as outbound. Any other value, including null,
        // sorts each segment by whether its goOrBack contains "go", so goOrBack must be non-null
        // on that path.
        if ("0".equals(changeRefundDescBean.getRoundTrip())) {
            listBeanList.addAll(changeRefundDescBean.getTravelList());
        } else {
            for (int i = 0; i < changeRefundDescBean.getTravelList().size(); i++) {
                RefundHistoryDetailsModel.ChangeRefundDescBean.TravelListBean s = changeRefundDescBean.getTravelList().get(i);
                if (s.getGoOrBack().contains("go")) {
                    listBeanList.add(s);
                } else {
                    listBackBeanList.add(s);
                }
            }
        }


        // Example: outbound segments CTU to PEK in Y and PEK to SHA in B give org CTU, dst SHA and
        // cabinId Y, with the date and time taken from the first segment.
        ffUrlModel.setDepDate(listBeanList.get(0).getDepartureDate());
        ffUrlModel.setDepTime(listBeanList.get(0).getDepartureTime());
        ffUrlModel.setCabinId(listBeanList.get(0).getSeatlevel());
        ffUrlModel.setOrg(listBeanList.get(0).getDepartureAirport());
        ffUrlModel.setDst(listBeanList.get(listBeanList.size() - 1).getArrivalAirport());

        // Joins the seat levels of all outbound segments with commas, so Y then B gives "Y,B"; a
        // single segment gives its level alone, the same result the loop would produce.
        if (listBeanList.size() > 1) {
            StringBuffer cabinCodeGo = new StringBuffer();
            cabinCodeGo.append(listBeanList.get(0).getSeatlevel());
            for (int i = 1; i < listBeanList.size(); i++) {
                cabinCodeGo.append("," + listBeanList.get(i).getSeatlevel());
            }

            ffUrlModel.setGoList(cabinCodeGo.toString());
        } else {
            ffUrlModel.setGoList(listBeanList.get(0).getSeatlevel());
        }


        // Filled only for a round trip that actually has return segments; a round trip whose
        // segments all contain "go" falls to the else branch like a one-way trip.
        if (!"0".equals(changeRefundDescBean.getRoundTrip()) && listBackBeanList.size() != 0) {

            // Example: a return leg SHA to CTU in Y gives backOrg SHA, backDst CTU, backList "Y"
            // and the departure date of that first return segment.
            ffUrlModel.setBackOrg(listBackBeanList.get(0).getDepartureAirport());
            ffUrlModel.setBackDst(listBackBeanList.get(listBackBeanList.size() - 1).getArrivalAirport());
            ffUrlModel.setBackDate(listBackBeanList.get(0).getDepartureDate());

            if (listBackBeanList.size() > 1) {
                StringBuffer cabinCodeBack = new StringBuffer();
                cabinCodeBack.append(listBackBeanList.get(0).getSeatlevel());

                for (int i = 1; i < listBackBeanList.size(); i++) {
                    cabinCodeBack.append("," + listBackBeanList.get(i).getSeatlevel());
                }

                ffUrlModel.setBackList(cabinCodeBack.toString());
            } else {
                ffUrlModel.setBackList(listBackBeanList.get(0).getSeatlevel());
            }
        } else {
            // Empty strings, not nulls, mark the missing return leg for these three fields;
            // backDate is not touched.
            ffUrlModel.setBackList("");
            ffUrlModel.setBackOrg("");
            ffUrlModel.setBackDst("");
        }


        return ffUrlModel;
    }


    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getIfPnrPay() {
        return ifPnrPay;
    }

    public void setIfPnrPay(String ifPnrPay) {
        this.ifPnrPay = ifPnrPay;
    }

    public String getPrintTicketFlag() {
        return printTicketFlag;
    }

    public void setPrintTicketFlag(String printTicketFlag) {
        this.printTicketFlag = printTicketFlag;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getUsedescGo() {
        return usedescGo;
    }

    public void setUsedescGo(String usedescGo) {
        this.usedescGo = usedescGo;
    }

    public int getInternationalFlag() {
        return internationalFlag;
    }

    public void setInternationalFlag(int internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getDepTime() {
        return depTime;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public String getCabinId() {
        return cabinId;
    }

    public void setCabinId(String cabinId) {
        this.cabinId = cabinId;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public int getAdtNumber() {
        return adtNumber;
    }

    public void setAdtNumber(int adtNumber) {
        this.adtNumber = adtNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getGoList() {
        return goList;
    }

    public void setGoList(String goList) {
        this.goList = goList;
    }

    public String getBackDate() {
        return backDate;
    }

    public void setBackDate(String backDate) {
        this.backDate = backDate;
    }

    public String getBackList() {
        return backList;
    }

    public void setBackList(String backList) {
        this.backList = backList;
    }

    public String getBackOrg() {
        return backOrg;
    }

    public void setBackOrg(String backOrg) {
        this.backOrg = backOrg;
    }

    public String getBackDst() {
        return backDst;
    }

    public void setBackDst(String backDst) {
        this.backDst = backDst;
    }
}
