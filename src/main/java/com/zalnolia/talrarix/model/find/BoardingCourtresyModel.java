/*
 * Holds one boarding-pass courtesy activity record as private fields with matching getters and
 * setters, plus one derived check, isDstCoupon, that reads TYPE. Values are stored exactly as
 * supplied: counts, dates and flags stay strings and two fields are typed Object, so this class
 * does no parsing, defaulting or validation.
 */
package com.zalnolia.talrarix.model.find;

import com.zalnolia.talrarix.common.utils.TextHelper;

public class BoardingCourtresyModel {

    private String ID;
    private String ACTIVE_CODE;
    private String ACTIVE_TYPE;
    private String ACTIVE_TITLE;
    /**
     * TITLE_INTRODUCT is typed Object, so its getter returns whatever was stored, and callers must
     * check the runtime type before using it.
     */
    private Object TITLE_INTRODUCT;
    private String ACTIVE_CONTENT;
    private String ACTIVE_IMAGE;
    /**
     * START_DATE and END_DATE are raw strings, and nothing here checks their order.
     */
    private String START_DATE;
    private String END_DATE;
    private String ACTIVE_SHORT_IMG;
    private String NEW_SHORT_IMAGE;
    /**
     * LOOK_NUMBER and THUMBS_NUMBER are kept as text, so callers that need numbers must handle
     * null or non-numeric values themselves.
     */
    private String LOOK_NUMBER;
    private String THUMBS_NUMBER;
    private String IMAGEURL;
    private String PUBLISH_TYPE;
    private String CREATE_DATE;
    /**
     * IF_JOIN is also typed Object, so its getter returns whatever value or null was set.
     */
    private Object IF_JOIN;
    private String SORT_NO;
    private String SUMMARY;
    private String IFTOP;
    /**
     * TYPE has no getter or setter; inside this class only isDstCoupon reads it, and nothing here
     * assigns it.
     */
    private String TYPE;
    private String CITY_NAME;
    private String NATIONAL_NAME;
    private String CRM_CODE;
    private String NEW_BIG_IMAGE;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getACTIVE_CODE() {
        return ACTIVE_CODE;
    }

    public void setACTIVE_CODE(String ACTIVE_CODE) {
        this.ACTIVE_CODE = ACTIVE_CODE;
    }

    public String getACTIVE_TYPE() {
        return ACTIVE_TYPE;
    }

    public void setACTIVE_TYPE(String ACTIVE_TYPE) {
        this.ACTIVE_TYPE = ACTIVE_TYPE;
    }

    public String getACTIVE_TITLE() {
        return ACTIVE_TITLE;
    }

    public void setACTIVE_TITLE(String ACTIVE_TITLE) {
        this.ACTIVE_TITLE = ACTIVE_TITLE;
    }

    public Object getTITLE_INTRODUCT() {
        return TITLE_INTRODUCT;
    }

    public void setTITLE_INTRODUCT(Object TITLE_INTRODUCT) {
        this.TITLE_INTRODUCT = TITLE_INTRODUCT;
    }

    public String getACTIVE_CONTENT() {
        return ACTIVE_CONTENT;
    }

    public void setACTIVE_CONTENT(String ACTIVE_CONTENT) {
        this.ACTIVE_CONTENT = ACTIVE_CONTENT;
    }

    public String getACTIVE_IMAGE() {
        return ACTIVE_IMAGE;
    }

    public void setACTIVE_IMAGE(String ACTIVE_IMAGE) {
        this.ACTIVE_IMAGE = ACTIVE_IMAGE;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public String getACTIVE_SHORT_IMG() {
        return ACTIVE_SHORT_IMG;
    }

    public void setACTIVE_SHORT_IMG(String ACTIVE_SHORT_IMG) {
        this.ACTIVE_SHORT_IMG = ACTIVE_SHORT_IMG;
    }

    public String getNEW_SHORT_IMAGE() {
        return NEW_SHORT_IMAGE;
    }

    public void setNEW_SHORT_IMAGE(String NEW_SHORT_IMAGE) {
        this.NEW_SHORT_IMAGE = NEW_SHORT_IMAGE;
    }

    public String getLOOK_NUMBER() {
        return LOOK_NUMBER;
    }

    public void setLOOK_NUMBER(String LOOK_NUMBER) {
        this.LOOK_NUMBER = LOOK_NUMBER;
    }

    public String getTHUMBS_NUMBER() {
        return THUMBS_NUMBER;
    }

    public void setTHUMBS_NUMBER(String THUMBS_NUMBER) {
        this.THUMBS_NUMBER = THUMBS_NUMBER;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getPUBLISH_TYPE() {
        return PUBLISH_TYPE;
    }

    public void setPUBLISH_TYPE(String PUBLISH_TYPE) {
        this.PUBLISH_TYPE = PUBLISH_TYPE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public Object getIF_JOIN() {
        return IF_JOIN;
    }

    public void setIF_JOIN(Object IF_JOIN) {
        this.IF_JOIN = IF_JOIN;
    }

    /**
     * SORT_NO is a string, so sorting on it directly compares text, and "10" orders before "9".
     */
    public String getSORT_NO() {
        return SORT_NO;
    }

    public void setSORT_NO(String SORT_NO) {
        this.SORT_NO = SORT_NO;
    }

    public String getSUMMARY() {
        return SUMMARY;
    }

    public void setSUMMARY(String SUMMARY) {
        this.SUMMARY = SUMMARY;
    }

    /**
     * Returns IFTOP unconverted, with no boolean meaning applied here.
     */
    public String getIFTOP() {
        return IFTOP;
    }

    public void setIFTOP(String IFTOP) {
        this.IFTOP = IFTOP;
    }

    /**
     * Passes the literal "3" and TYPE to TextHelper.contentEquals3 and returns that helper's
     * verdict; a null TYPE is handed over unchanged.
     */
    public boolean isDstCoupon() {
        return TextHelper.contentEquals3("3", TYPE);
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getNATIONAL_NAME() {
        return NATIONAL_NAME;
    }

    public void setNATIONAL_NAME(String NATIONAL_NAME) {
        this.NATIONAL_NAME = NATIONAL_NAME;
    }

    public String getCRM_CODE() {
        return CRM_CODE;
    }

    public void setCRM_CODE(String CRM_CODE) {
        this.CRM_CODE = CRM_CODE;
    }

    /**
     * NEW_BIG_IMAGE is returned as stored, with no fallback to ACTIVE_IMAGE or IMAGEURL.
     */
    public String getNEW_BIG_IMAGE() {
        return NEW_BIG_IMAGE;
    }

    public void setNEW_BIG_IMAGE(String NEW_BIG_IMAGE) {
        this.NEW_BIG_IMAGE = NEW_BIG_IMAGE;
    }
}
