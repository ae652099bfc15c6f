/*
 * Wallet balance figures kept as strings; PaymentModel parses availableAmount as a BigDecimal.
 */
package com.zalnolia.talrarix.model.pay;

public class WalletBalanceModel {


    //balance": "1000",
    public String balance;

    //availableAmount": "1000",
    public String availableAmount;

    //"freezeAmount": "0"
    public String freezeAmount;
}
