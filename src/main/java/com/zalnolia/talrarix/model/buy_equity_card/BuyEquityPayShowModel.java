/*
 * Holds one product type name for display. The name is set at construction and can be replaced
 * later; being Serializable, the object can be put into a Bundle or Intent extra.
 */
package com.zalnolia.talrarix.model.buy_equity_card;

import java.io.Serializable;

public class BuyEquityPayShowModel implements Serializable {

    private String PRODUCT_TYPE_NAME;

    public BuyEquityPayShowModel(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }

    public String getPRODUCT_TYPE_NAME() {
        return PRODUCT_TYPE_NAME;
    }

    public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }
}
