/*
 * Holds one electronic card's fields, with its status strings kept as constants, and answers two
 * yes/no checks from them. Most fields are public and read or written directly, while the password
 * and account id go through setters that return this so calls can be chained. The password getter
 * passes the stored value through StringTools.toSafeString instead of returning it raw.
 */
package com.zalnolia.talrarix.model.ecard;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringTools;

import java.io.Serializable;

public class ECardActiviteModel implements Serializable {

    /**
     * Possible values of state; only UNACTIVE is checked inside this class.
     */
    public static final String UNACTIVE = "UNACTIVE";
    public static final String ACTIVED = "ACTIVED";
    public static final String LOCKED = "LOCKED";
    public static final String USED_UP = "USED_UP";
    public static final String DESTROYED = "DESTROYED";
    public static final String EXPIRED = "EXPIRED";
    public String balance;
    public String expiredTime;
    public String cardType;
    public String createTime;
    public String cardNo;
    public String state;
    public String cardValue;
    private String productType;
    private String cardPassword;
    private String accountId;

    public ECardActiviteModel setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
        return this;
    }

    public ECardActiviteModel setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCardPassword() {
        return StringTools.toSafeString(cardPassword);
    }

    /**
     * 是否是未激活状态
     */
    public boolean isCanActiviteStatus() {
        return TextHelper.contentEquals(state, UNACTIVE);
    }

    /**
     * True only when productType matches the literal code "01".
     */
    public boolean isGived() {
        return TextHelper.contentEquals(productType, "01");
    }

}
