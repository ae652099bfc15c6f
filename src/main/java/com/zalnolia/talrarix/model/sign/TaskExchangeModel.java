/*
 * One product that can be bought with gold coins. It carries name, descriptions, face value, coin
 * price, remaining stock, usage limits and image path as strings as received, plus a boolean flag
 * for services counted per use. Values are read-only through getters, and there is no setter.
 */
package com.zalnolia.talrarix.model.sign;

import java.io.Serializable;

/**
 * 金币兑换商品
 */
public class TaskExchangeModel implements Serializable {
    private String productName;//商品名称
    private String productDesc;//商品说明
    private String productTypeName;//商品类型名称
    private String productFaceValue;//面值
    /**
     * Price and stock are strings, so any comparison with a coin balance or zero must parse them
     * first, and a blank value will not parse as a number.
     */
    private String productPrice;//所需金币
    private String leftNum;//剩余数量
    private String type;//1 里程，2 机票，3 服务
    private String limitConsume;//使用限制
    private String limitPerson;//使用人限制
    private String limitTime;//有效期
    private String imageUrl;//图片路径
    /**
     * A boolean field defaults to false, so a product that never has the flag set reads as not
     * counted per use.
     */
    private boolean additionalServiceTimeFlag;//按次计的附加服务
    private String productId;//商品编号

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getProductFaceValue() {
        return productFaceValue;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public String getType() {
        return type;
    }

    public String getLimitConsume() {
        return limitConsume;
    }

    public String getLimitPerson() {
        return limitPerson;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAdditionalServiceTimeFlag() {
        return additionalServiceTimeFlag;
    }

}
