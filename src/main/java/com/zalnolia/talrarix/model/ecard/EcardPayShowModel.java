/*
 * Carries card type, recharge type, account id and the name of an originating class in one
 * serializable object. The private no-argument constructor leaves the four-argument one as the
 * only way to build it outside this class, and every field is read-only afterwards.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class EcardPayShowModel implements Serializable {
    private String cardType;
    private String rechargeType;
    private String accountId;
    private String fromClassName;

    private EcardPayShowModel() {
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getFromClassName() {
        return fromClassName;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public EcardPayShowModel(String cardType, String rechargeType, String accountId, Class claz) {
        this.cardType = cardType;
        this.rechargeType = rechargeType;
        this.accountId = accountId;
        // A null class leaves fromClassName null; otherwise the fully qualified name from
        // Class.getName is kept.
        if (claz != null) {
            this.fromClassName = claz.getName();
        }
    }
}
