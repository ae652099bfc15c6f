/*
 * Immutable, serializable pair of account id and card type, set once by the constructor and read
 * through getters.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class EcardTranModel implements Serializable {
    private String accountId;
    private String cardType;

    public EcardTranModel(String accountId, String cardType) {
        this.accountId = accountId;
        this.cardType = cardType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCardType() {
        return cardType;
    }
}
