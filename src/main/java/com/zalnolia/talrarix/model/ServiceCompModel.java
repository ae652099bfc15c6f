/*
 * Holds one passenger's flight, ticket and compensation data as plain serializable fields, with
 * three nested types for the entries inside it. The outer object carries a list of current
 * compensation entries (ListModel) and a list of past records (ListHisModel). Each entry in turn
 * carries a list of InfoListModel items, and a current entry may also point at one selected item.
 * Almost every member reads or writes one field with no checks, so unset strings come back null
 * and unset counts come back zero. Only the two terminal getters and InfoListModel's text methods
 * compute anything; the latter build display text from Android string resources keyed by the
 * item's type code.
 */
package com.zalnolia.talrarix.model;

import com.talrarix.base.model.common.ContentModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes both nested lists and every item in them. That
 * works only while the list objects passed to the setters are themselves serializable, which the
 * declared type List does not guarantee.
 */
public class ServiceCompModel implements Serializable {
    private String accountId;
    /**
     * Kept as a raw string; nothing in this class parses or checks it, so any meaning of its
     * values lies with the code that sets and reads it.
     */
    private String talrarixWalletFlag;
    /**
     * 到达日期
     */
    private String arrivalDate;
    /**
     * 到达航站楼
     */
    private String arrivalTerminal;
    /**
     * 到达时间
     */
    private String arrivalTime;
    /**
     * 到达机场
     */
    private String arriveAirport;
    /**
     * 舱位等级描述
     */
    private String cabinName;
    /**
     * 舱位等级
     */
    private String clazz;
    /**
     * Current compensation entries; each entry holds its own item list, unlike the history list
     * below, whose entries repeat all the flight fields. Null until setCompensationList is called.
     */
    private List<ListModel> compensationList;
    /**
     * 补偿记录
     */
    private List<ListHisModel> compensationListHis;
    /**
     * 证件号码
     */
    private String credentialNum;
    /**
     * 证件类型
     */
    private String credentialType;
    /**
     * 出发机场
     */
    private String departureAirport;
    /**
     * 出发日期
     */
    private String departureDate;
    /**
     * 出发航站楼
     */
    private String departureTerminal;
    /**
     * 出发时间
     */
    private String departureTime;
    /**
     * 航班号
     */
    private String flightCode;
    /**
     * 航班日期
     */
    private String flightDate;
    /**
     * 航班飞行时间
     */
    private String fligtTime;
    /**
     * 飞行时长 小时
     */
    private String fligtTimeHour;
    /**
     * These flags are stored as strings rather than booleans, so readers must compare the raw
     * text; no default is set, so an unset flag reads as null.
     */
    private String isShowHistory;
    private String isTripRequest;
    /**
     * 旅客姓名
     */
    private String name;
    /**
     * Primitive int counters default to 0 when never set, so a missing value and a real zero look
     * the same to callers of the getters.
     */
    private int numberFlag;
    private int unclaimedNum;
    /**
     * 客票号
     */
    private String ticketCode;
    private String travelerType;
    /**
     * The field name starts with capitals, which is why its accessors are getUIFlag and setUIFlag;
     * the setter's parameter is named flag and assigns this field directly.
     */
    private String UIFlag;

    public String getAccountId() {
        return accountId;
    }

    public String getTalrarixWalletFlag() {
        return talrarixWalletFlag;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Substitutes an empty string for a missing terminal, so callers can concatenate or display it
     * without a null check; the other getters here, including getArrivalTime and getArriveAirport,
     * still return null when unset.
     */
    public String getArrivalTerminal() {
        return arrivalTerminal == null ? "" : arrivalTerminal;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getClazz() {
        return clazz;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model; returns null if nothing was set.
     */
    public List<ListModel> getCompensationList() {
        return compensationList;
    }

    public List<ListHisModel> getCompensationListHis() {
        return compensationListHis;
    }

    public String getCredentialNum() {
        return credentialNum;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * Same null-to-empty rule as getArrivalTerminal; for example, an unset departure terminal
     * yields "" rather than null.
     */
    public String getDepartureTerminal() {
        return departureTerminal == null ? "" : departureTerminal;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFligtTime() {
        return fligtTime;
    }

    public String getFligtTimeHour() {
        return fligtTimeHour;
    }

    public String getIsShowHistory() {
        return isShowHistory;
    }

    public String getIsTripRequest() {
        return isTripRequest;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 when the field was never set, as getUnclaimedNum does.
     */
    public int getNumberFlag() {
        return numberFlag;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTravelerType() {
        return travelerType;
    }

    public String getUIFlag() {
        return UIFlag;
    }

    public int getUnclaimedNum() {
        return unclaimedNum;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setTalrarixWalletFlag(String talrarixWalletFlag) {
        this.talrarixWalletFlag = talrarixWalletFlag;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    /**
     * Keeps the caller's list reference without copying or checking it; passing null clears the
     * list, and later changes to the caller's list show up here.
     */
    public void setCompensationList(List<ListModel> compensationList) {
        this.compensationList = compensationList;
    }

    public void setCompensationListHis(List<ListHisModel> compensationListHis) {
        this.compensationListHis = compensationListHis;
    }

    public void setCredentialNum(String credentialNum) {
        this.credentialNum = credentialNum;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setFligtTime(String fligtTime) {
        this.fligtTime = fligtTime;
    }

    public void setFligtTimeHour(String fligtTimeHour) {
        this.fligtTimeHour = fligtTimeHour;
    }

    public void setIsShowHistory(String isShowHistory) {
        this.isShowHistory = isShowHistory;
    }

    public void setIsTripRequest(String isTripRequest) {
        this.isTripRequest = isTripRequest;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts any int, including negative values; this model enforces no range.
     */
    public void setNumberFlag(int numberFlag) {
        this.numberFlag = numberFlag;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTravelerType(String travelerType) {
        this.travelerType = travelerType;
    }

    public void setUIFlag(String flag) {
        UIFlag = flag;
    }

    public void setUnclaimedNum(int unclaimedNum) {
        this.unclaimedNum = unclaimedNum;
    }

    /**
     * One current compensation entry. Its item list is declared as the concrete ArrayList, while
     * ListHisModel declares a plain List for the same data.
     */
    public static class ListModel implements Serializable {
        private String approvalStatus;
        private String claimFlag;
        private String compensationCode;
        /**
         * Items belonging to this entry; getContent or getUnitCostDesc on each gives its display
         * text.
         */
        private ArrayList<InfoListModel> compensationInfoList;
        private String compensationReason;
        private String compensationReasonCode;
        private String descentPriceDifference;
        private String descentPriceDifferenceMsg;
        private String ifShowDescentFlag;
        private String receiveExpireDate;
        private String receiveNumber;
        private String receiveStatus;
        private String receiveType;
        /**
         * A single item stored apart from compensationInfoList; the setter takes any
         * InfoListModel, and nothing in this class ensures it is one of the list's elements or
         * keeps the two in step.
         */
        private InfoListModel selectInfoModel;

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public String getClaimFlag() {
            return claimFlag;
        }

        public String getCompensationCode() {
            return compensationCode;
        }

        public ArrayList<InfoListModel> getCompensationInfoList() {
            return compensationInfoList;
        }

        public String getCompensationReason() {
            return compensationReason;
        }

        public String getCompensationReasonCode() {
            return compensationReasonCode;
        }

        public String getDescentPriceDifference() {
            return descentPriceDifference;
        }

        public String getDescentPriceDifferenceMsg() {
            return descentPriceDifferenceMsg;
        }

        public String getIfShowDescentFlag() {
            return ifShowDescentFlag;
        }

        public String getReceiveExpireDate() {
            return receiveExpireDate;
        }

        public String getReceiveNumber() {
            return receiveNumber;
        }

        public String getReceiveStatus() {
            return receiveStatus;
        }

        public String getReceiveType() {
            return receiveType;
        }

        public InfoListModel getSelectInfoModel() {
            return selectInfoModel;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public void setClaimFlag(String claimFlag) {
            this.claimFlag = claimFlag;
        }

        public void setCompensationCode(String compensationCode) {
            this.compensationCode = compensationCode;
        }

        public void setCompensationInfoList(ArrayList<InfoListModel> compensationInfoList) {
            this.compensationInfoList = compensationInfoList;
        }

        public void setCompensationReason(String compensationReason) {
            this.compensationReason = compensationReason;
        }

        public void setCompensationReasonCode(String compensationReasonCode) {
            this.compensationReasonCode = compensationReasonCode;
        }

        public void setDescentPriceDifference(String descentPriceDifference) {
            this.descentPriceDifference = descentPriceDifference;
        }

        public void setDescentPriceDifferenceMsg(String descentPriceDifferenceMsg) {
            this.descentPriceDifferenceMsg = descentPriceDifferenceMsg;
        }

        public void setIfShowDescentFlag(String ifShowDescentFlag) {
            this.ifShowDescentFlag = ifShowDescentFlag;
        }

        public void setReceiveExpireDate(String receiveExpireDate) {
            this.receiveExpireDate = receiveExpireDate;
        }

        public void setReceiveNumber(String receiveNumber) {
            this.receiveNumber = receiveNumber;
        }

        public void setReceiveStatus(String receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public void setReceiveType(String receiveType) {
            this.receiveType = receiveType;
        }

        public void setSelectInfoModel(InfoListModel selectInfoModel) {
            this.selectInfoModel = selectInfoModel;
        }
    }

    /**
     * One past compensation record. It repeats the passenger, ticket and flight fields of the
     * outer model, so a record can be shown on its own, and it adds compensationStatus and
     * complainFlag, which ListModel lacks. It has no selected-item field.
     */
    public static class ListHisModel implements Serializable {
        private String approvalStatus;
        private String arrivalDate;
        private String arrivalTerminal;
        private String arrivalTime;
        private String arriveAirport;
        private String cabinName;
        private String claimFlag;
        private String clazz;
        private String compensationCode;
        private List<InfoListModel> compensationInfoList;
        private String compensationReason;
        private String compensationStatus;
        private String complainFlag;
        private String credentialNum;
        private String credentialType;
        private String departureAirport;
        private String departureDate;
        private String departureTerminal;
        private String departureTime;
        private String descentPriceDifference;
        private String descentPriceDifferenceMsg;
        private String flightCode;
        private String flightDate;
        private String fligtTime;
        private String fligtTimeHour;
        private String ifShowDescentFlag;
        private String name;
        private String receiveExpireDate;
        private String receiveNumber;
        private String receiveStatus;
        private String receiveType;
        private String ticketCode;
        private String travelerType;

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        /**
         * Unlike the outer model's getArrivalTerminal, this returns null when unset, so display
         * code reading history records must handle null itself.
         */
        public String getArrivalTerminal() {
            return arrivalTerminal;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getArriveAirport() {
            return arriveAirport;
        }

        public String getCabinName() {
            return cabinName;
        }

        public String getClaimFlag() {
            return claimFlag;
        }

        public String getClazz() {
            return clazz;
        }

        public String getCompensationCode() {
            return compensationCode;
        }

        public List<InfoListModel> getCompensationInfoList() {
            return compensationInfoList;
        }

        public String getCompensationReason() {
            return compensationReason;
        }

        public String getCompensationStatus() {
            return compensationStatus;
        }

        public String getComplainFlag() {
            return complainFlag;
        }

        public String getCredentialNum() {
            return credentialNum;
        }

        public String getCredentialType() {
            return credentialType;
        }

        public String getDepartureAirport() {
            return departureAirport;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        /**
         * Likewise returns null, not an empty string, when the departure terminal is unset.
         */
        public String getDepartureTerminal() {
            return departureTerminal;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getDescentPriceDifference() {
            return descentPriceDifference;
        }

        public String getDescentPriceDifferenceMsg() {
            return descentPriceDifferenceMsg;
        }

        public String getFlightCode() {
            return flightCode;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public String getFligtTime() {
            return fligtTime;
        }

        public String getFligtTimeHour() {
            return fligtTimeHour;
        }

        public String getIfShowDescentFlag() {
            return ifShowDescentFlag;
        }

        public String getName() {
            return name;
        }

        public String getReceiveExpireDate() {
            return receiveExpireDate;
        }

        public String getReceiveNumber() {
            return receiveNumber;
        }

        public String getReceiveStatus() {
            return receiveStatus;
        }

        public String getReceiveType() {
            return receiveType;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public String getTravelerType() {
            return travelerType;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public void setArrivalTerminal(String arrivalTerminal) {
            this.arrivalTerminal = arrivalTerminal;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setArriveAirport(String arriveAirport) {
            this.arriveAirport = arriveAirport;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
        }

        public void setClaimFlag(String claimFlag) {
            this.claimFlag = claimFlag;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        public void setCompensationCode(String compensationCode) {
            this.compensationCode = compensationCode;
        }

        public void setCompensationInfoList(List<InfoListModel> compensationInfoList) {
            this.compensationInfoList = compensationInfoList;
        }

        public void setCompensationReason(String compensationReason) {
            this.compensationReason = compensationReason;
        }

        public void setCompensationStatus(String compensationStatus) {
            this.compensationStatus = compensationStatus;
        }

        public void setComplainFlag(String complainFlag) {
            this.complainFlag = complainFlag;
        }

        public void setCredentialNum(String credentialNum) {
            this.credentialNum = credentialNum;
        }

        public void setCredentialType(String credentialType) {
            this.credentialType = credentialType;
        }

        public void setDepartureAirport(String departureAirport) {
            this.departureAirport = departureAirport;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public void setDepartureTerminal(String departureTerminal) {
            this.departureTerminal = departureTerminal;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public void setDescentPriceDifference(String descentPriceDifference) {
            this.descentPriceDifference = descentPriceDifference;
        }

        public void setDescentPriceDifferenceMsg(String descentPriceDifferenceMsg) {
            this.descentPriceDifferenceMsg = descentPriceDifferenceMsg;
        }

        public void setFlightCode(String flightCode) {
            this.flightCode = flightCode;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public void setFligtTime(String fligtTime) {
            this.fligtTime = fligtTime;
        }

        public void setFligtTimeHour(String fligtTimeHour) {
            this.fligtTimeHour = fligtTimeHour;
        }

        public void setIfShowDescentFlag(String ifShowDescentFlag) {
            this.ifShowDescentFlag = ifShowDescentFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReceiveExpireDate(String receiveExpireDate) {
            this.receiveExpireDate = receiveExpireDate;
        }

        public void setReceiveNumber(String receiveNumber) {
            this.receiveNumber = receiveNumber;
        }

        public void setReceiveStatus(String receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public void setReceiveType(String receiveType) {
            this.receiveType = receiveType;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }

        public void setTravelerType(String travelerType) {
            this.travelerType = travelerType;
        }
    }

    /**
     * A single compensation item: a type code, a count and a unit cost, all kept as strings. It
     * meets the ContentModel contract through getContent and getTitle. The resource lookups inside
     * getContent and getUnitCostDesc run on every call rather than being cached.
     */
    public static class InfoListModel implements ContentModel, Serializable {
        private String number;
        private String type;
        /**
         * Concatenated into text as-is by the two description methods; if it is null, Java string
         * concatenation inserts the literal text "null".
         */
        private String unitCost;

        // Localized text for this item, chosen by its type code
        @Override
        public String getContent() {
            // Type "1" and type "3" each give their own label resource, a space, the
            // fragment_social_allowance_outlay resource and then unitCost. Type "2" gives unitCost
            // followed by the service_sheet resource. For example, type "1" with unitCost "50"
            // yields the flit_status_item5 text, a space, the outlay text and "50". Any other
            // code, such as "4", yields an empty string.
            if (StringUtils.contentEquals2(type, "1"))
                return ResourceUtils.getString4(R.string.flit_status_item5) + " " +
                        ResourceUtils.getString4(R.string.fragment_social_allowance_outlay) + unitCost;
            else if (StringUtils.contentEquals2(type, "2"))
                return unitCost + ResourceUtils.getString4(R.string.service_sheet);
            else if (StringUtils.contentEquals2(type, "3"))
                return ResourceUtils.getString4(R.string.compensation_tokens) + " " +
                        ResourceUtils.getString4(R.string.fragment_social_allowance_outlay) + unitCost;
            else
                return "";
        }

        /**
         * The count is not used by getContent or getUnitCostDesc; callers that need it must read
         * it separately.
         */
        public String getNumber() {
            return number;
        }

        public String getType() {
            return type;
        }

        public String getUnitCost() {
            return unitCost;
        }

        /**
         * Same branches as getContent minus the leading label, so types "1" and "3" give identical
         * results here: with unitCost "20", both yield the fragment_social_allowance_outlay text
         * followed by "20". Type "2" matches getContent exactly, and any other code gives an empty
         * string.
         */
        public String getUnitCostDesc() {
            if (StringUtils.contentEquals2(type, "1"))
                return ResourceUtils.getString4(R.string.fragment_social_allowance_outlay) + unitCost;
            else if (StringUtils.contentEquals2(type, "2"))
                return unitCost + ResourceUtils.getString4(R.string.service_sheet);
            else if (StringUtils.contentEquals2(type, "3"))
                return ResourceUtils.getString4(R.string.fragment_social_allowance_outlay) + unitCost;
            else
                return "";
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Changing the type changes what getContent and getUnitCostDesc return on their next call,
         * since neither caches its result.
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setUnitCost(String unitCost) {
            this.unitCost = unitCost;
        }

        @Override
        public String getTitle() {
            // Always empty, so anything that shows ContentModel titles shows nothing for these
            // items; all descriptive text comes from getContent.
            return "";
        }
    }
}
