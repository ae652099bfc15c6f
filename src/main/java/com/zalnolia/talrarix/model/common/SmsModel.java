/*
 * Holds an area code, phone number and SMS code, and also serves as a SelectModel. Its content is
 * the formatted number, and its icon and title are empty.
 */
package com.zalnolia.talrarix.model.common;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.SelectModel;

public class SmsModel implements SelectModel {
    private String areaCode;
    private String phone;
    private String smsCode;

    public String getAreaCode() {
        return areaCode;
    }

    @Nullable
    @Override
    public String getContent() {
        // Area code 86 and phone 12345 give "+86 12345". A null part appears as the text "null"
        // through string concatenation.
        return "+" + areaCode + " " + phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    @Nullable
    @Override
    public Object getIcon() {
        // Returns an empty string rather than null despite the @Nullable marker, so callers get a
        // non-null value.
        return "";
    }

    @Nullable
    @Override
    public String getTitle() {
        return "";
    }
}
