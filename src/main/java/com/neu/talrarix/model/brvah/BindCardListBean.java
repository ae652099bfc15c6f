/*
 * Serializable holder for one bound card, made of public fields that are all strings except the
 * boolean isPassSingleLimit.
 */
package com.neu.talrarix.model.brvah;

import java.io.Serializable;

public class BindCardListBean implements Serializable {

    public boolean isPassSingleLimit;

    public String yeeBankCode;
    public String bankName;
    public String cardNo;
    public String cardType;
    public String bindId;
    public String bankCode;
    public String url;
    public String mobilePhone;
    /**
     * Limits are kept as text, so they must be parsed before any numeric comparison.
     */
    public String singleLimit;
    public String singleDayLimit;
    public String timeLength;
    public String paymentCodeName;
    public String isChecked;

}
