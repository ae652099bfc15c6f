/*
 * Read-only display of a phone number with an optional area code. setPhone keeps the raw values
 * for the getters. It shows the number formatted by TextHelper.formatMobileNumber, prefixed with
 * "+code " only when a code is given.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class PhoneShowLayout extends TitleContentLayout {
    private String areaCode;
    private String phoneNumber;

    public PhoneShowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPhone(String areaCode, String phoneNumber) {
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        // A null or empty code shows only the formatted number; a code of "86" puts "+86 " in
        // front of it.
        if (StringUtils.isEmptyOrNull(areaCode)) {
            setContentText(TextHelper.formatMobileNumber(phoneNumber));
        } else {
            setContentText("+" + areaCode + " " + TextHelper.formatMobileNumber(phoneNumber));
        }
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
