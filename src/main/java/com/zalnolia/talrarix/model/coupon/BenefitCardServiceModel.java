/*
 * Plain Serializable holder for one benefit card's data: each field is a public String read and
 * written directly, with no validation or conversion. Besides the card fields it carries two lists
 * of CouponServiceUseableModel, couponList and couponMileageList, which callers fill and read
 * themselves. Its one behaviour is isNeedAuth, which derives a flag from REANAME_FLG.
 */
package com.zalnolia.talrarix.model.coupon;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;
import java.util.List;

public class BenefitCardServiceModel implements Serializable {
    public String BATCH_CODE;
    public String CARD_TYPE;
    public String CARD_STATUS;
    public String CARD_NO;
    public String CARD_END_TIME;
    public String CARD_BEGIN_TIME;
    public String BACKGROUND_COLOR;
    public String PRODUCT_CODE;
    public String TRAVEL_END_TIME;
    public String TRAVEL_BEGIN_TIME;
    public String TRAVEL_BEGIN_TIMEADD5;
    public String PRODUCT_TYPE_NAME;
    public String IDENTITY_NO;
    public String IF_BIND_USER;
    public String COMMON_EC;
    public String USE_TYPE;
    public String REGISTER_TYPE;
    public String PRO_DESCRIBE;
    public String REGISTER_NUMBER;
    public String PASSENGER_NAME;
    public String REANAME_FLG;
    public String CARDNAME;
    public String PRODUCT_ID;
    public String PRODUCT_PRICE;
    public String OPEN_FLAG;
    public String CARD_SUB_TYPE;
    public String E_USE_CARD_AUTH;

    public List<CouponServiceUseableModel> couponList;
    public List<CouponServiceUseableModel> couponMileageList;
    public String FIXED_EC;
    public String UNLIMIT_EC;
    public String SERVICE_ITEM;

    /**
     * Returns the result of StringUtils2.contentEquals3 comparing REANAME_FLG with the literal
     * "2", so for example a REANAME_FLG of "2" gives true.
     */
    public boolean isNeedAuth() {
        return StringUtils2.contentEquals3(REANAME_FLG, "2");
    }
}
