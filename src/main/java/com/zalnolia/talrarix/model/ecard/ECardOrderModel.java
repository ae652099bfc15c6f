/*
 * Gathers everything chosen for one card recharge order into one serializable object, set once
 * through the constructor. Only accountId can be changed afterwards; every other field has a
 * getter alone. The list and models passed in are stored as the same references, so later changes
 * the caller makes to them show through here.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;
import java.util.List;

public class ECardOrderModel implements Serializable {
    private String cardType;
    private String rechargeType;
    private String accountId;
    private String rechargeNumber;
    private String faceTotalMoney;
    private String rechargeTotalMoney;
    private ECardRechargeModel productInfo;
    private List<EcardMustModel> mustModels;
    private EcardMustModel discountModel;

    /**
     * Argument order matters: several parameters are plain Strings, so swapping rechargeNumber and
     * faceTotalMoney, for example, would still compile.
     */
    public ECardOrderModel(String cardType, String rechargeType, String accountId,
                           String rechargeNumber, String faceTotalMoney, String
                                   rechargeTotalMoney, ECardRechargeModel productInfo,
                           List<EcardMustModel> mustModels, EcardMustModel discountModel) {
        this.cardType = cardType;
        this.rechargeType = rechargeType;
        this.accountId = accountId;
        this.rechargeNumber = rechargeNumber;
        this.faceTotalMoney = faceTotalMoney;
        this.rechargeTotalMoney = rechargeTotalMoney;
        this.productInfo = productInfo;
        this.mustModels = mustModels;
        this.discountModel = discountModel;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCardType() {
        return cardType;
    }

    public EcardMustModel getDiscountModel() {
        return discountModel;
    }

    public String getFaceTotalMoney() {
        return faceTotalMoney;
    }

    public List<EcardMustModel> getMustModels() {
        return mustModels;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public ECardRechargeModel getProductInfo() {
        return productInfo;
    }

    /**
     * 去除首个0
     */
    public String getRechargeNumber() {
        // Parsing to int and back drops any leading zeros, e.g. "007" becomes "7"; a null, blank
        // or non-integer value, or one beyond int range, throws NumberFormatException.
        int rechargeNum = Integer.parseInt(rechargeNumber);
        return rechargeNum + "";
    }

    public String getRechargeTotalMoney() {
        return rechargeTotalMoney;
    }

    public String getRechargeType() {
        return rechargeType;
    }
}
