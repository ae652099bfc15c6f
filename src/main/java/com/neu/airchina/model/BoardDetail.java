/*
 * Holds the record of an uploaded boarding pass as strings: ids, ticket and flight data, seat,
 * image address, dates, status and an audit result, plus a list of picture URLs. parseJSON fills
 * every field from a JSONObject with upper-case keys, after which the getters read them; setters
 * can also set most fields one by one. The class is Serializable, so instances can go through Java
 * serialization as long as the picture list is serializable too.
 */
package com.neu.airchina.model;

import com.neu.airchina.common.JsonUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 上传登机牌详细信息
 */

public class BoardDetail implements Serializable {

    /**
     * A fixed version id keeps serialized data readable after recompiling, as long as field
     * changes stay compatible; without it the JVM derives one from the class shape and any change
     * would break reading older data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private String id;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 会员id
     */
    private String memberId;

    /**
     * 票号-电子票号
     */
    private String ticketNo;

    /**
     * 航司代码
     */
    private String airLineCode;

    /**
     * 航班号
     */
    private String flightNo;

    /**
     * 航班日期
     */
    private String departureDate;

    /**
     * 起飞地
     */
    private String departureCity;

    /**
     * 降落地
     */
    private String arrivalCity;

    /**
     * 座位号
     */
    private String seatNum;

    // 登机序号
    private String boardingNumber;

    /**
     * 座位等级
     */
    private String seatClass;

    /**
     * 图片的路径
     */
    private String imageUrl;

    /**
     * 修改时间
     */
    private String modifyDate;

    /**
     * 数据状态
     */
    private String status;

    /**
     * 上传图片时间
     */
    private String uploadDate;

    /**
     * Filled by parseJSON from the AUDIT_RESULT key and printed last by toString; its accessors
     * keep the upper-case name.
     */
    private String AUDIT_RESULT;

    /**
     * Serializing a BoardDetail also serializes this list, so the List object stored here must be
     * serializable at that moment or serialization throws NotSerializableException.
     */
    private List<String> PICTRUE_URL_LIST;

    public String getAUDIT_RESULT() {
        return AUDIT_RESULT;
    }

    public void setAUDIT_RESULT(String aUDIT_RESULT) {
        AUDIT_RESULT = aUDIT_RESULT;
    }

    public List<String> getPICTRUE_URL_LIST() {
        return PICTRUE_URL_LIST;
    }

    public void setPICTRUE_URL_LIST(List<String> pICTRUE_URL_LIST) {
        PICTRUE_URL_LIST = pICTRUE_URL_LIST;
    }

    /**
     * 从JSON对象中读取各字段
     */
    public void parseJSON(JSONObject json) {
        // optString never returns null: a missing key gives an empty string and a non-string value
        // gives its string form, e.g. SEAT_NUM sent as the number 12 becomes "12". Every field of
        // the class is overwritten in this method, replacing values set earlier through setters. A
        // null json throws NullPointerException here.
        this.id = json.optString("ID");
        this.userId = json.optString("USER_ID");
        this.uploadDate = json.optString("UPLOAD_DATE");
        this.status = json.optString("STATUS");
        this.memberId = json.optString("MEMBER_ID");
        this.ticketNo = json.optString("TICKET_NO");
        this.airLineCode = json.optString("AIRLINE_CODE");
        this.flightNo = json.optString("FLIGHT_NO");
        this.departureDate = json.optString("DEPARTURE_DATE");
        this.departureCity = json.optString("DEPARTURE_CITY");
        this.arrivalCity = json.optString("ARRIVAL_CITY");
        this.seatNum = json.optString("SEAT_NUM");
        // The key is BOARDINGNUMBER with no underscore, unlike the other multi-word keys, so the
        // JSON must use exactly this spelling for the value to be picked up.
        this.boardingNumber = json.optString("BOARDINGNUMBER");
        this.seatClass = json.optString("SEAT_CLASS");
        this.imageUrl = json.optString("IMAGE_URL");
        this.modifyDate = json.optString("MODIFY_DATE");
        this.AUDIT_RESULT = json.optString("AUDIT_RESULT");
        // The list arrives as a string value and is handed to JsonUtils.parseStringList, which
        // builds the List; this is the only field not taken straight from optString.
        this.PICTRUE_URL_LIST = JsonUtils.parseStringList(json.optString("PICTRUE_URL_LIST"));
    }


    /**
     * Getters and setters below do no copying, validation or conversion, and the setters accept
     * null.
     */
    public String getId() {
        return id;
    }


    public String getUserId() {
        return userId;
    }


    public String getMemberId() {
        return memberId;
    }


    public String getTicketNo() {
        return ticketNo;
    }


    public String getAirLineCode() {
        return airLineCode;
    }


    public String getFlightNo() {
        return flightNo;
    }


    public String getDepartureDate() {
        return departureDate;
    }


    public String getDepartureCity() {
        return departureCity;
    }


    public String getArrivalCity() {
        return arrivalCity;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public String getBoardingNumber() {
        return boardingNumber;
    }

    public String getSeatClass() {
        return seatClass;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public String getModifyDate() {
        return modifyDate;
    }


    public String getStatus() {
        return status;
    }


    public String getUploadDate() {
        return uploadDate;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }


    public void setAirLineCode(String airLineCode) {
        this.airLineCode = airLineCode;
    }


    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }


    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }


    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }


    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }


    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public void setBoardingNumber(String boardingNumber) {
        this.boardingNumber = boardingNumber;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }


    /**
     * Prints each scalar field in declaration order with AUDIT_RESULT last; fields never set show
     * null, and the picture list is not part of the output.
     */
    @Override
    public String toString() {
        return "BoardDetail [id=" + id + ", userId=" + userId + ", memberId="
                + memberId + ", ticketNo=" + ticketNo + ", airLineCode="
                + airLineCode + ", flightNo=" + flightNo + ", departureDate="
                + departureDate + ", departureCity=" + departureCity
                + ", arrivalCity=" + arrivalCity + ", seatNum=" + seatNum + ", boardingNumber=" + boardingNumber + ", seatClass=" + seatClass
                + ", imageUrl=" + imageUrl + ", modifyDate=" + modifyDate
                + ", status=" + status + ", uploadDate=" + uploadDate + ", AUDIT_RESULT=" + AUDIT_RESULT + "]";
    }


}
