package com.zalnolia.talrarix.model.welnedor;

import java.util.List;

/**
 * Fields are public and have no accessors. Unlike WelneDorDetailsModel, neither this class nor
 * CouponsDTO is Serializable.
 */
public class WelneDorFirstDetailsModel {

    public String USER_ID, PRODUCT_ID, REGISTER_NUMBER, INVOICEFLAG, REGISTER_STATUS,
            CANCEL_DATE, REFUND_DATE, PAY_LIMIT_TIME, PAYMENT_TIME, REFUND_FLAG, PRODUCT_TYPE_NAME_KR,
            VALID_START_TIME, COUNTRY_CODE, subTitle, VALID_END_TIME, PRODUCT_TYPE_NAME_EN,
            PRODUCT_TYPE_NAME, PRODUCT_CODE, CONNECT_PHONE, EMD_FEE, PRODUCT_TYPE_NAME_JP, ACCEPT_DATE, CONNECT_PERSON;

    public List<CouponsDTO> coupons;

    public static class CouponsDTO {

        public String IF_SHOW_COUNT, COUPON_DES, num, TYPE_CODE, COUPON_UNIT, PRODUCT_ID,
                TYPE_NAME_CN, TYPE_AMOUNT, COUPON_NUM;

    }
}
