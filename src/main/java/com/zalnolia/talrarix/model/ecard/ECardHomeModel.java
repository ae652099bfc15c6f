/*
 * Carries the figures for the card home screen: a total available balance, a hidden flag kept as a
 * raw string, an account id, and two card summaries of the same nested type.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class ECardHomeModel implements Serializable {

    public String totalAvailableBalance;
    public String ifHidden;

    public TalrarixECardInfoBean talrarixDCardInfo;
    public TalrarixECardInfoBean talrarixECardInfo;
    public String accountId;

    /**
     * One bean type serves both talrarixDCardInfo and talrarixECardInfo.
     */
    public static class TalrarixECardInfoBean implements Serializable {
        public String cardType;
        public String balance;
        public String availableBalance;
    }

}
