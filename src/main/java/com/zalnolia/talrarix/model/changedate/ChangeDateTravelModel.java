/*
 * Holds one passenger's ticket for a date change and turns it into the maps the change request
 * sends. An instance is filled either by copying another instance or by converting a ticket image
 * bean, its coupon list and a trip detail, and `ticketCouponList` must be set before any coupon
 * method runs, because each of them calls `size()` on it. `filterTicketCoupon` writes the Y/N
 * change flags on the coupons, and `rangeCalender` counts those flags. `getFlightInfo` picks a
 * neighbouring coupon and reads its planned dates into a map. `getTicketImageBean` flattens the
 * ticket fields and every coupon into a one-element list of string maps.
 */
package com.zalnolia.talrarix.model.changedate;

import android.content.Context;

import app.util.ListUtils;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 改期的票务信息
 */

public class ChangeDateTravelModel implements Serializable {

    /**
     * 类型1：表示展示的数据为已购机票，直接购买后，用的刷新后的数据
     * 类型2：表示展示的数据为已出行行程，查询出的行程所用数据
     * 类型3：表示展示为行程列表数据
     * 类型4：表示为行程查询的意思
     */
    public static final String FLAG_ORDER = "1";
    public static final String FLAG_TRAVEL = "2";
    public static final String FLAG_LIST = "3";
    public static final String FLAG_QUERY = "4";

    /**
     * tktTypeCode : 0
     * gpStr :
     * tktIssueDate : -781200000
     * currency : CNY
     * tktTypeFareIndicator : R0004000
     * tktMark : BTE
     * destination : BJS
     * docType : 2
     * isInsurance : N
     * isInter : Y
     * originCityName : BJS
     * agencyDataIATA : 08970000
     * agencyDataDutyCode : 0897
     * agy : 0
     * revalidationNumber : 0
     * travleNumber : 0
     * surname :
     * multipleSelection : Y
     * ec :
     * certId :
     * travelerType : 0 儿童 ，1 成人
     * docName :
     * validatingCarrier : CA
     * origin : BJS
     * givenName :
     * tktIssuePlace : BJS
     * telephoneNumber :
     * status : 0
     * next : 2
     * receiptPrinted : 2
     * ticketNumber :
     * numberInParty :
     * exchangeForTicketNumber :
     * certType : 0
     */
    private String flag;// 区分是用在预定机票界面，还有是也查询页面

    /**
     * Raw flag text. `isQuickFlag` compares it with "Y" through `StringUtils.contentEquals2`, and
     * only that comparison turns it into a boolean.
     */
    private String quickFlag;

    /**
     * Starts as false and changes only through `setZaldaRix`. Neither `convertSelectTravel`
     * overload copies it, so a copied instance keeps its own value.
     */
    private boolean isZaldaRix;
    private String tktTypeCode;
    /**
     * The copying overload carries this over and the ticket-image overload blanks it to "".
     * `getTicketImageBean` never sends this field; it works out its own `previousIrrStatus` from
     * the coupon before the selected one.
     */
    private String previousIrrStatus;//行程单元为中转搭乘情况（否Irr:2。是Irr:1）
    private String recordLocator; //pnr
    /**
     * The ticket-image conversion always resets this to an empty string instead of reading it from
     * the bean.
     */
    private String gpStr;//gp
    private String prior; // cpal
    private String tktIssueDate;//出票日期  tktIssueDate
    private String tktTypeFareIndicator;//折扣  tktTypeFareIndicator
    private String tktMark;//折扣：既是A1  tktMark
    private String destination;  //到达城市 destination
    private String isInsurance;   //有没有购买保险 isInsurance
    private String docType;//证件类型
    private String isInter;//国内還是国外  isInter
    private String agencyDataDutyCode;  //delegatorOfficeCode
    private String agy;                 //delegatorNo
    private String agencyDataIATA;    //IATA
    private String revalidationNumber; //修票次数revalidationNumber
    private String travleNumber;//改期次数 travleNumber
    private String surname;  //姓 surname
    /**
     * The ticket-image conversion forces this to "N". Only the instance-copying overload carries
     * the source's value over.
     */
    private String multipleSelection;//初始化
    private String ec; //从我的我的购票界面无fare rule ec=='0'需要跳转url 有业务规则ec=='90'
    private String certId;//证件号码   IDNumber
    private String travelerType;//儿童成人0 儿童 ，1 成人
    private String docName; //姓名  name

    private String validatingCarrier;//出票航空公司
    private String origin;//出发城市  origin

    private String givenName;   //名  givenName

    private String tktIssuePlace; //出票的代理人
    private String telephoneNumber; //改签不用  改期不用
    private String status;  //不用
    private String next;  //不用
    private String receiptPrinted; //不用

    private String ticketNumber; //票号 ticketNumber
    private String numberInParty; //不用

    private String exchangeForTicketNumber;  //改期不用
    private String certType;

    /**
     * This field, `ticketType` and `travel_order` change only through their setters. Neither
     * conversion copies them and `getTicketImageBean` does not send them.
     */
    private String pnr;
    private String ticketType;
    private String travel_order;

    /**
     * Both conversions store the caller's list reference and do not copy it. `filterTicketCoupon`
     * then changes the beans inside it, so the caller's list sees those changes. A null list makes
     * `filterTicketCoupon`, `getFlightInfo`, `rangeCalender` and `getTicketImageBean` throw.
     */
    private List<TicketCouponListBean> ticketCouponList;//联程信息
    private List<TicketCouponListBean> moreTicketCouponList;
    /**
     * `getTicketImageBean` reads only the first group's base fare, and it sends that same amount
     * as `classFee` on every coupon.
     */
    private List<FareGroupListBean> fareGroupList;

    public String getTktTypeCode() {
        return tktTypeCode;
    }

    public void setTktTypeCode(String tktTypeCode) {
        this.tktTypeCode = tktTypeCode;
    }

    public String getPreviousIrrStatus() {
        return previousIrrStatus;
    }

    public void setPreviousIrrStatus(String previousIrrStatus) {
        this.previousIrrStatus = previousIrrStatus;
    }

    public void setQuickFlag(String quickFlag) {
        this.quickFlag = quickFlag;
    }

    public void setZaldaRix(boolean zaldaRix) {
        isZaldaRix = zaldaRix;
    }

    /**
     * True only when `quickFlag` matches "Y"; any other value, including a lowercase "y", counts
     * as no.
     */
    public boolean isQuickFlag() {
        return StringUtils.contentEquals2(getQuickFlag(), "Y");
    }

    public String getQuickFlag() {
        return quickFlag;
    }

    public boolean isZaldaRix() {
        return isZaldaRix;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public String getGpStr() {
        return gpStr;
    }

    public void setGpStr(String gpStr) {
        this.gpStr = gpStr;
    }

    public String getPrior() {
        return prior;
    }

    public void setPrior(String prior) {
        this.prior = prior;
    }

    public String getTktIssueDate() {
        return tktIssueDate;
    }

    public void setTktIssueDate(String tktIssueDate) {
        this.tktIssueDate = tktIssueDate;
    }

    public String getTktTypeFareIndicator() {
        return tktTypeFareIndicator;
    }

    public void setTktTypeFareIndicator(String tktTypeFareIndicator) {
        this.tktTypeFareIndicator = tktTypeFareIndicator;
    }

    public String getTktMark() {
        return tktMark;
    }

    public void setTktMark(String tktMark) {
        this.tktMark = tktMark;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getIsInter() {
        return isInter;
    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }

    public String getAgencyDataDutyCode() {
        return agencyDataDutyCode;
    }

    public void setAgencyDataDutyCode(String agencyDataDutyCode) {
        this.agencyDataDutyCode = agencyDataDutyCode;
    }

    public String getAgy() {
        return agy;
    }

    public void setAgy(String agy) {
        this.agy = agy;
    }

    public String getAgencyDataIATA() {
        return agencyDataIATA;
    }

    public void setAgencyDataIATA(String agencyDataIATA) {
        this.agencyDataIATA = agencyDataIATA;
    }

    public String getRevalidationNumber() {
        return revalidationNumber;
    }

    public void setRevalidationNumber(String revalidationNumber) {
        this.revalidationNumber = revalidationNumber;
    }

    public String getTravelerType() {
        return travelerType;
    }

    public void setTravelerType(String travelerType) {
        this.travelerType = travelerType;
    }

    public String getTravleNumber() {
        return travleNumber;
    }

    public void setTravleNumber(String travleNumber) {
        this.travleNumber = travleNumber;
    }

    public String getMultipleSelection() {
        return multipleSelection;
    }

    public void setMultipleSelection(String multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Joins surname then given name with no space between them. For example, "ZHANG" and "SAN"
     * give "ZHANGSAN", and each part goes through `TextHelper.emptyIfBlank` first.
     */
    public String getPassengerName() {
        return TextHelper.emptyIfBlank(surname) + TextHelper.emptyIfBlank(givenName);
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getTktIssuePlace() {
        return tktIssuePlace;
    }

    public void setTktIssuePlace(String tktIssuePlace) {
        this.tktIssuePlace = tktIssuePlace;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getReceiptPrinted() {
        return receiptPrinted;
    }

    public void setReceiptPrinted(String receiptPrinted) {
        this.receiptPrinted = receiptPrinted;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getNumberInParty() {
        return numberInParty;
    }

    public void setNumberInParty(String numberInParty) {
        this.numberInParty = numberInParty;
    }

    public String getExchangeForTicketNumber() {
        return exchangeForTicketNumber;
    }

    public void setExchangeForTicketNumber(String exchangeForTicketNumber) {
        this.exchangeForTicketNumber = exchangeForTicketNumber;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTravel_order() {
        return travel_order;
    }

    public void setTravel_order(String travel_order) {
        this.travel_order = travel_order;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public List<TicketCouponListBean> getMoreTicketCouponList() {
        return moreTicketCouponList;
    }

    public void setMoreTicketCouponList(List<TicketCouponListBean> moreTicketCouponList) {
        this.moreTicketCouponList = moreTicketCouponList;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    /**************************/
    private String ifUPG;//升舱的舱位，Y:可升舱
    private String upgradeCouponMsg;//提示框的内容
    private String ifContinueMsg;//是否提示升舱过程中的提示内容
    private String ifUseUpgCoupon;//0是否使用升舱券，Y:使用
    private String isUpgradeVoucher;//1 是否使用升舱券，Y:使用
    private String registerNumber;//订座记录号（升舱的时候需要用到）
    private String card_no;//会员卡号
    private String card_level;//会员卡的级别 ，0例如普通卡，1 是银卡

    public String getCard_level() {
        return card_level;
    }

    public void setCard_level(String card_level) {
        this.card_level = card_level;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getIfUPG() {
        return ifUPG;
    }

    public void setIfUPG(String ifUPG) {
        this.ifUPG = ifUPG;
    }

    public String getUpgradeCouponMsg() {
        return upgradeCouponMsg;
    }

    public void setUpgradeCouponMsg(String upgradeCouponMsg) {
        this.upgradeCouponMsg = upgradeCouponMsg;
    }

    public String getIfContinueMsg() {
        return ifContinueMsg;
    }

    public void setIfContinueMsg(String ifContinueMsg) {
        this.ifContinueMsg = ifContinueMsg;
    }

    public String getIfUseUpgCoupon() {
        return ifUseUpgCoupon;
    }

    public void setIfUseUpgCoupon(String ifUseUpgCoupon) {
        this.ifUseUpgCoupon = ifUseUpgCoupon;
    }

    public String getIsUpgradeVoucher() {
        return isUpgradeVoucher;
    }

    /**
     * Boolean view of `isUpgradeVoucher`: true only for "Y". `ifUseUpgCoupon` has no such view and
     * must be compared by callers.
     */
    public boolean isUpgradeVoucher() {
        return StringUtils.contentEquals2(isUpgradeVoucher, "Y");
    }

    public void setIsUpgradeVoucher(String isUpgradeVoucher) {
        this.isUpgradeVoucher = isUpgradeVoucher;
    }

    /**
     * `"Y".equals(ifUPG)` puts the constant first, so a null `ifUPG` simply yields false.
     */
    public boolean isUpgrade() {
        if ("Y".equals(ifUPG)) {
            return true;
        }
        return false;
    }

    /**
     * 改期，不同航段之间处于非选区，需要做不同的处理
     *
     * @param i
     * @param len
     */
    public void filterTicketCoupon(int i, int len) {

        // Every coupon is rewritten, so a mark left by an earlier call is cleared. Both the change
        // status and the date-selection flag are kept equal, and `rangeCalender` later counts the
        // change status.
        for (int j = 0; j < getTicketCouponList().size(); j++) {
            TicketCouponListBean couponListBean = getTicketCouponList().get(j);
            // `couponNumber` is text, so it is parsed before comparing. A coupon whose number
            // reads as 0 matches only when `i` or `len` is 0.
            int coupon = TextHelper.parseIntOrZero(couponListBean.getCouponNumber());
            if (coupon == i || coupon == len) {
                couponListBean.setCouponChangeStatus("Y");
                couponListBean.setIsSelectChangeDate("Y");
            } else {
                couponListBean.setCouponChangeStatus("N");
                couponListBean.setIsSelectChangeDate("N");
            }
        }

    }

    /**
     * Copies ticket fields one by one, and the two lists are shared by reference. `flag`,
     * `quickFlag`, `isZaldaRix`, `pnr`, `ticketType`, `travel_order`, `moreTicketCouponList`,
     * `registerNumber` and the upgrade and card fields are left as they were. A new field that
     * must follow a copy needs its own line here, and a null argument throws.
     */
    public void convertSelectTravel(ChangeDateTravelModel changeDateTravel) {
        setTktTypeCode(changeDateTravel.getTktTypeCode());
        setPreviousIrrStatus(changeDateTravel.getPreviousIrrStatus());
        setRecordLocator(changeDateTravel.getRecordLocator());
        setGpStr(changeDateTravel.getGpStr());
        setPrior(changeDateTravel.getPrior());
        setTktIssueDate(changeDateTravel.getTktIssueDate());
        setTktTypeFareIndicator(changeDateTravel.getTktTypeFareIndicator());
        setTktMark(changeDateTravel.getTktMark());
        setDestination(changeDateTravel.getDestination());
        setIsInsurance(changeDateTravel.getIsInsurance());
        setDocType(changeDateTravel.getDocType());
        setIsInter(changeDateTravel.getIsInter());
        setAgencyDataDutyCode(changeDateTravel.getAgencyDataDutyCode());
        setAgy(changeDateTravel.getAgy());
        setAgencyDataIATA(changeDateTravel.getAgencyDataIATA());
        setRevalidationNumber(changeDateTravel.getRevalidationNumber());
        setTravleNumber(changeDateTravel.getTravleNumber());
        setSurname(changeDateTravel.getSurname());
        setMultipleSelection(changeDateTravel.getMultipleSelection());
        setEc(changeDateTravel.getEc());
        setCertId(changeDateTravel.getCertId());
        setTravelerType(changeDateTravel.getTravelerType());
        setDocName(changeDateTravel.getDocName());
        setValidatingCarrier(changeDateTravel.getValidatingCarrier());
        setOrigin(changeDateTravel.getOrigin());
        setGivenName(changeDateTravel.getGivenName());
        setTktIssuePlace(changeDateTravel.getTktIssuePlace());
        setTelephoneNumber(changeDateTravel.getTelephoneNumber());
        setStatus(changeDateTravel.getStatus());
        setNext(changeDateTravel.getNext());
        setReceiptPrinted(changeDateTravel.getReceiptPrinted());
        setTicketNumber(changeDateTravel.getTicketNumber());
        setNumberInParty(changeDateTravel.getNumberInParty());
        setExchangeForTicketNumber(changeDateTravel.getExchangeForTicketNumber());
        setCertType(changeDateTravel.getCertType());
        setTicketCouponList(changeDateTravel.getTicketCouponList());
        setFareGroupList(changeDateTravel.getFareGroupList());

    }


    /**
     * 改期机票像express接口标准化的转化
     *
     * @param context
     * @param ticketImageListBean
     * @param ticketCouponList
     * @param tripDetailInfoBeans
     */
    public void convertSelectTravel(Context context, TicketImageBean.RespBeanBean.TicketImageListBean ticketImageListBean, List<TicketCouponListBean> ticketCouponList, TravelDetailsModel.TripDetailInfoBean tripDetailInfoBeans) {
        // Each coupon is converted in place before the list is stored, so the stored list and the
        // caller's list are both already converted.
        for (int i = 0; i < ticketCouponList.size(); i++) {
            ticketCouponList.get(i).convert(context);
        }
        // Overwrites every fare group's base fare in the bean's own list with the trip detail's
        // amount, and that same list is then stored. `tripDetailInfoBeans` is read only when fare
        // groups exist, so it may be null only when the list is empty.
        if (ListUtils.hasItems(ticketImageListBean.getFareGroupList())) {
            for (FareGroupListBean tempModel : ticketImageListBean.getFareGroupList()) {
                tempModel.setBaseFareAmount(tripDetailInfoBeans.getBaseFareAmount());
            }
        }
        setOrigin(ticketImageListBean.getOrigin());
        setDestination(ticketImageListBean.getDestination());
        setTktTypeCode(ticketImageListBean.getTktTypeCode());
        // This path has no transfer status or gp value to carry, so both are set to empty strings
        // rather than left as they were.
        setPreviousIrrStatus("");
        setRecordLocator(ticketImageListBean.getRecordLocator());
        setGpStr("");
        setPrior(ticketImageListBean.getPrior());
        setTktIssueDate(ticketImageListBean.getTktIssueDate());
        setTktTypeFareIndicator(ticketImageListBean.getTktTypeFareIndicator());
        setTktMark(ticketImageListBean.getTktMark());
        setDestination(ticketImageListBean.getDestination());
        setIsInsurance(ticketImageListBean.getIsInsurance());
        setDocType(ticketImageListBean.getDocType());
        setIsInter(ticketImageListBean.getIsInter());
        setAgencyDataDutyCode(ticketImageListBean.getAgencyDataDutyCode());
        setAgy(ticketImageListBean.getAgy());
        setAgencyDataIATA(ticketImageListBean.getAgencyDataIATA());
        setRevalidationNumber(ticketImageListBean.getRevalidationNumber());
        setTravleNumber(ticketImageListBean.getTravleNumber());
        setSurname(ticketImageListBean.getSurname());
        // Every ticket converted from an image starts with multiple selection off.
        setMultipleSelection("N");
        setEc(ticketImageListBean.getEc());
        setCertId(ticketImageListBean.getCertId());
        setTravelerType(ticketImageListBean.getTravelerType());
        setDocName(ticketImageListBean.getDocName());
        setValidatingCarrier(ticketImageListBean.getValidatingCarrier());
        setOrigin(ticketImageListBean.getOrigin());
        setGivenName(ticketImageListBean.getGivenName());
        setTktIssuePlace(ticketImageListBean.getTktIssuePlace());
        setTelephoneNumber(ticketImageListBean.getTelephoneNumber());
        setStatus(ticketImageListBean.getStatus());
        setNext(ticketImageListBean.getNext());
        setReceiptPrinted(ticketImageListBean.getReceiptPrinted());
        setTicketNumber(ticketImageListBean.getTicketNumber());
        setNumberInParty(ticketImageListBean.getNumberInParty());
        setExchangeForTicketNumber(ticketImageListBean.getExchangeForTicketNumber());
        setCertType(ticketImageListBean.getCertType());
        // Keeps the caller's coupon list, which the loop above already converted.
        setTicketCouponList(ticketCouponList);
        setFareGroupList(ticketImageListBean.getFareGroupList());


    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<FareGroupListBean> getFareGroupList() {
        return fareGroupList;
    }

    public void setFareGroupList(List<FareGroupListBean> fareGroupList) {
        this.fareGroupList = fareGroupList;
    }

    public List<TicketCouponListBean> getTicketCouponList() {
        return ticketCouponList;
    }

    public void setTicketCouponList(List<TicketCouponListBean> ticketCouponList) {
        this.ticketCouponList = ticketCouponList;
    }

    /**
     * Returns the planned dates of a neighbour of coupon `i`. With three coupons, `i`=0 uses
     * coupon 1 and `i`=2 uses coupon 1. With `i`=1, it uses coupon 0 if that coupon has a cabin
     * selected, and coupon 2 otherwise.
     */
    public Map<String, Object> getFlightInfo(int i) {
        int j = i - 1; //上一个位置
        int k = i + 1; //下一个位置
        // This branch is taken only when both neighbours exist; it prefers the previous coupon
        // when its cabin is already selected.
        if (j >= 0) {//先看上一个
            if (k < getTicketCouponList().size()) {//能排出最后一个的联程来
                TicketCouponListBean couponListBean = getTicketCouponList().get(j);
                if (couponListBean.isSelectCabin()) {
                    return getOtherFlightDate(getTicketCouponList().get(j));
                } else {
                    return getOtherFlightDate(getTicketCouponList().get(k));
                }
            }
        }
        // A lone coupon, or an empty list with `i`=0, has no neighbour, so all five keys come back
        // empty.
        if (j < 0 && k >= getTicketCouponList().size()) {//一个联程，不需要计算排序的联程
            return getOtherFlightDate(null);
        }
        // Only one neighbour exists here. The last index uses the previous coupon and index 0 uses
        // the next one. An `i` past the end, such as 5 with three coupons, makes `get(j)` throw.
        if (j >= 0) {//上一个联程在范围限制
            return getOtherFlightDate(getTicketCouponList().get(j));
        } else {
            return getOtherFlightDate(getTicketCouponList().get(k));
        }
    }

    /**
     * Always fills the same five keys. A null coupon, or one missing either its taxes-and-fees
     * data or its flight information, gets empty strings everywhere, so readers need no null
     * checks.
     */
    private Map<String, Object> getOtherFlightDate(TicketCouponListBean ticketCouponListBean) {
        Map<String, Object> mMap = new HashMap<>();
        if (ticketCouponListBean == null || ticketCouponListBean.getTaxesFeesListBean() == null
                || ticketCouponListBean.getFlightInfomationListBean() == null) {

            //为空，初始化这次联程，让在预定阶段的联程，切换是，不造成数据抓取报错问题
            mMap.put("solutionType", "");  //航程解决的方案类型
            mMap.put("selectDepartureDate", ""); //默认选择的出发日期
            mMap.put("selectDepartureTime", "");
            mMap.put("selectArrivalDate", ""); //到达日期
            mMap.put("selectArrivalTime", "");

            return mMap;
        }
        // The solution type comes from the coupon's change-date cabin model when it has one, and
        // from its first flight segment otherwise.
        mMap.put("solutionType", TextHelper.emptyIfBlank(ticketCouponListBean.getChangeDateCabinModel()!=null ? ticketCouponListBean.getChangeDateCabinModel().getSolutionType() :
                ticketCouponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0).getSolutionType()));  //航程解决的方案类型

        //选中的出发日和时间
        mMap.put("selectDepartureDate", TextHelper.emptyIfBlank(ticketCouponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0).getFlightDepdatePlan())); //默认选择的出发日期
        // Departure and arrival values are the first segment's planned ones, so an empty segment
        // list makes `get(0)` throw.
        mMap.put("selectDepartureTime", TextHelper.emptyIfBlank(ticketCouponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0).getFlightDeptimePlan()));
        //选中的到达日和时间
        mMap.put("selectArrivalDate", TextHelper.emptyIfBlank(ticketCouponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0).getFlightArrdatePlan())); //到达日期
        mMap.put("selectArrivalTime", TextHelper.emptyIfBlank(ticketCouponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0).getFlightArrtimePlan()));

        return mMap;
    }

    /**
     * 变化日历的获取城市和时间的
     *
     * @return
     */
    public boolean rangeCalender(int i) {
        int k = 0;
        for (int j = 0; j < getTicketCouponList().size(); j++) {
            TicketCouponListBean couponListBean = getTicketCouponList().get(j);
            if ("Y".equals(couponListBean.getCouponChangeStatus())) {  //选择改期的航段，这里需要兼容不同航段，切换不同航段，所以暂时删除，防止减少数量
                k++;
            }
        }
        // A single selected coupon, or none, returns false for every `i`. More than one selected
        // coupon returns true only for `i`=0.
        if (k > 1) {    //中转情况
            if (i == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 变更日期加的数据
     *
     * @param ticketCouponListPosition
     * @param containPreCoupon         包含上个联程
     * @return * {
     * couponNumber:一程的1
     * isFareOpenCoupon：否Y:N
     * isLastCoupon：是否最后一程Y:N
     * ticketCouponList: [
     * {
     * couponNumber:1/2/3...
     * couponStatus:流转留痕（具体含义和接口稍后补充） "0",//登机状态
     * flightStatus:客座状态（CAL代表计划、ACT代表实际、OPT代表选配） "CAL", //
     * carrierAirlineCode:承运方航空公司编码;  "CA",//
     * carrierFlightNumber:承运方航班号 "1301",//
     * marketFlightNumber:销售方航班号  " ",//
     * arrivalAirportCode:到达城市三字码  "PVG",//
     * arrivalAirportName:联程到达机场名  "上海浦东机场",//
     * departureAirportCode:出发城市三字码  "BJS",//
     * departureAirportName:出发机场  "北京首都机场",//
     * departureDate:出发时间  "20160115",//
     * departureTime:出发日期  "202000"
     * couponChangeStatus:联程状态（是否备改期流程）"",//
     * isOpen，是否选择了指定日期,Y为选择，N为非选择
     * isNonStopFlightCoupon，State==0时,行李重量
     */
    public List<Map<String, Object>> getTicketImageBean(int ticketCouponListPosition, boolean containPreCoupon) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> mTicketMap = new HashMap<>();

        List<Map<String, Object>> couponList = new ArrayList<>();
        for (int i = 0; i < getTicketCouponList().size(); i++) {  //本次指定的联程
            TicketCouponListBean couponListBean = getTicketCouponList().get(i);
            Map<String, Object> couponMap = new HashMap<>();
            // Each value passes through `TextHelper.emptyIfBlank`, so a blank field is not sent as
            // raw blank text.
            couponMap.put("carrierAirlineCode", TextHelper.emptyIfBlank(couponListBean.getCarrierAirlineCode())); //承运方
            couponMap.put("carrierFlightNumber", TextHelper.emptyIfBlank(couponListBean.getCarrierFlightNumber()));
            couponMap.put("departureAirportCode", TextHelper.emptyIfBlank(couponListBean.getDepartureAirportCode()));
            couponMap.put("couponStatus", TextHelper.emptyIfBlank(couponListBean.getCouponStatus()));
            couponMap.put("arrivalDate", TextHelper.emptyIfBlank(couponListBean.getArrivalDate()));
            couponMap.put("isOpen", TextHelper.emptyIfBlank(couponListBean.getIsOpen()));
            couponMap.put("classOfService", TextHelper.emptyIfBlank(couponListBean.getClassOfService()));

            // Every coupon gets the base fare of the first fare group. A null or empty fare group
            // list gives an empty fee.
            couponMap.put("classFee", TextHelper.emptyIfBlank(ListUtils.hasItems(fareGroupList) ? fareGroupList.get(0).getBaseFareAmount() : ""));  //舱位费用

            couponMap.put("stopOverIndicator", TextHelper.emptyIfBlank(couponListBean.getStopOverIndicator()));
            couponMap.put("cabinClassType", TextHelper.emptyIfBlank(couponListBean.getCabinClassType()));  //舱位信息

            couponMap.put("departureDate", TextHelper.emptyIfBlank(couponListBean.getDepartureDate()));
            couponMap.put("arrivalAirportCode", TextHelper.emptyIfBlank(couponListBean.getArrivalAirportCode()));
            couponMap.put("couponNumber", TextHelper.emptyIfBlank(couponListBean.getCouponNumber())); //第几个联程

            couponMap.put("irrStatus", TextHelper.emptyIfBlank(couponListBean.getIrrStatus())); //开关联程信息
            couponMap.put("departureTime", TextHelper.emptyIfBlank(couponListBean.getDepartureTime()));
            couponMap.put("arrivalTime", TextHelper.emptyIfBlank(couponListBean.getArrivalTime()));

            //这些联程是变化日期联程的预览，NO不做改期操作
            if (i == ticketCouponListPosition) {
                couponMap.put("couponChangeStatus", "Y"); //联程状态  "couponChangeStatus":"Y",
            } else {
                couponMap.put("couponChangeStatus", "N"); //联程状态  "couponChangeStatus":"N",
            }


            couponList.add(couponMap);
        }
        // The coupon maps sit under one key in the same order as `ticketCouponList`.
        mTicketMap.put("ticketCouponList", couponList);  //联程数据

        //运单数据内容
        mTicketMap.put("tktIssueDate", TextHelper.emptyIfBlank(getTktIssueDate())); //票面日期
        mTicketMap.put("certId", TextHelper.emptyIfBlank(getCertId())); //证件号码
        mTicketMap.put("agencyDataIATA", TextHelper.emptyIfBlank(getAgencyDataIATA())); //出票行号
        mTicketMap.put("ec", TextHelper.emptyIfBlank(getEc()));
        mTicketMap.put("exchangeForTicketNumber", TextHelper.emptyIfBlank(getExchangeForTicketNumber())); //电子客票号码
        mTicketMap.put("prior", TextHelper.emptyIfBlank(getPrior())); //授权号 改期目前没有授权号
        mTicketMap.put("origin", TextHelper.emptyIfBlank(getOrigin())); //出发地
        mTicketMap.put("numberInParty", TextHelper.emptyIfBlank(getNumberInParty()));
        mTicketMap.put("isInter", TextHelper.emptyIfBlank(getIsInter())); //国内国际
        mTicketMap.put("docType", TextHelper.emptyIfBlank(getDocType()));
        mTicketMap.put("next", TextHelper.emptyIfBlank(getNext()));
        mTicketMap.put("certType", TextHelper.emptyIfBlank(getCertType())); //证件类型
        mTicketMap.put("givenName", TextHelper.emptyIfBlank(getGivenName())); //旅客姓名
        mTicketMap.put("isInsurance", TextHelper.emptyIfBlank(getIsInsurance())); //是否购买了保险
        mTicketMap.put("surname", TextHelper.emptyIfBlank(getSurname())); //旅客姓氏
        mTicketMap.put("docName", TextHelper.emptyIfBlank(getDocName()));
        mTicketMap.put("destination", TextHelper.emptyIfBlank(getDestination())); //目的地三字码（如果是国内单程则填CHN）
        mTicketMap.put("ticketNumber", TextHelper.emptyIfBlank(getTicketNumber())); //电子客票号
        mTicketMap.put("travelerType", TextHelper.emptyIfBlank(getTravelerType()));
        // Y needs four things: `containPreCoupon`, an international ticket (`isInter` "Y"), a
        // position other than 0, and a previous coupon whose `irrStatus` is "2". For example,
        // position 1 on an international ticket whose coupon 0 has `irrStatus` "2" gives Y. When
        // the first two hold, a position beyond the list end throws.
        if (containPreCoupon && "Y".equals(isInter) && ticketCouponListPosition != 0 && "2".equals(getTicketCouponList().get(ticketCouponListPosition - 1).getIrrStatus())) {
            //整个行程，既需要包含，外层是国际，内层(选择的改签的联程)，是中转联程
            mTicketMap.put("previousIrrStatus", "Y");
        } else {
            mTicketMap.put("previousIrrStatus", "N");
        }
        // The one-element list wraps the single ticket map built above.
        mapList.add(mTicketMap);
        return mapList;
    }
}
