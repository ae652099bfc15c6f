/*
 * Holds one bank card's payment details as serializable public string fields; isNotPay reads only
 * payFlag, and selectPosition starts at -1 so that zero stays a valid list index.
 */
package com.zalnolia.talrarix.model.pay;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;

public class PayBankModel implements Serializable {

    public String id;

    public String userid;

    public String ifDefault;

    public String postCode;

    public String mail;

    public String cardNo;

    public String bankcode;  //银行代码

    public String banktype;

    public String internationflag;

    public String firstName;

    public String lastName;

    public String areaCode;

    public String contactphone;

    public String credentialType;
    public String credentialId;
    public String country;
    public String state;
    public String city;
    public String address;
    public String payFlag;

    public String yeepayBankCode;  //易宝的

    public String lastFlag;

    public String unPayReason;

    //对应的position
    public int selectPosition = -1;

    /**
     * Compares payFlag with "N" through StringUtils2.isEqual, and that result alone decides
     * whether this card counts as not payable.
     */
    public boolean isNotPay() {
        return StringUtils2.isEqual(payFlag, "N");
    }

}
