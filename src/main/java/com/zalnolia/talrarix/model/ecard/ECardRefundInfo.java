/*
 * Pairs a PrepaidOrderModel product with a register number in one serializable object, both public
 * and set by the constructor.
 */
package com.zalnolia.talrarix.model.ecard;

import java.io.Serializable;

public class ECardRefundInfo implements Serializable {
    public PrepaidOrderModel.ProductInfoModel productInfo;
    public String registerNumber;

    public ECardRefundInfo(PrepaidOrderModel.ProductInfoModel productInfo, String registerNumber) {
        this.productInfo = productInfo;
        this.registerNumber = registerNumber;
    }
}
