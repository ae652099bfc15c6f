/*
 * Serializable, public-field record of one coupon as offered for use. convertCouponModel copies
 * part of it into a new CouponModel, and two methods derive flags from discountType and
 * additionalServiceTimeFlag.
 */
package com.zalnolia.talrarix.model.coupon;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;

public class CouponServiceUseableModel implements Serializable {


    public String couponAmount;
    public boolean additionalServiceTimeFlag;
    public String couponType;
    public String couponCode;//优惠券编号
    public String lowPriceLimit;
    public String validStartDate;
    public String couponUserLimitDesc;//优惠券限制条件
    public boolean couponShare;
    /**
     * 是否已经选上了
     */
    public String isSelected;
    public String couponTypeCode;
    public String couponUserCrNo;
    public String additionalServiceTimeLag;
    /**
     * 2是折扣券，其他都不是折扣券
     */
    public String discountType;
    public String validEndDate;
    public boolean cannotUseFlag;
    /**
     * 不可选的原因
     */
    public String cannotUseReason;
    public boolean canUseFlag;
    public String productType;
    public boolean couponUserlimit;
    public String typeCode;
    public String couponCheckcode;

    /**
     * Builds a fresh CouponModel and CouponMapBean on each call, so models share no map. The
     * selection and usability fields, couponShare, couponUserCrNo, typeCode and couponCheckcode
     * are not copied. couponType becomes the coupon name, and a null couponAmount later reads back
     * as "".
     */
    public CouponModel convertCouponModel(){
        CouponModel model = new CouponModel();
        model.setCouponCardCode(couponCode);
        model.setCouponEndDate(validEndDate);
        model.setCouponStartDate(validStartDate);
        model.setAdditionalServiceTimeFlag(additionalServiceTimeFlag);
        model.setProductType(productType);
        model.setRedPointFlag("0");
        model.setDiscountType(discountType);
        model.setCouponTypeCode(couponTypeCode);
        model.setCouponCardAmount(couponAmount);
        model.setCouponName(couponType);
        model.setNearEnd(false);
        CouponModel.CouponMapBean mapBean = new CouponModel.CouponMapBean();
        mapBean.setLOW_PRICE_RULE(lowPriceLimit);
        mapBean.setPASSENGER_RULE(couponUserLimitDesc);
        model.setCouponMap(mapBean);
        model.setAdditionalServiceTimeLag(additionalServiceTimeLag);
        return model;
    }

    public boolean isDiscountCoupon() {
        // Compares discountType with the literal "2" through StringUtils2.contentEquals3, the same
        // check BenefitCardServiceModel.isNeedAuth makes on REANAME_FLG.
        return StringUtils2.contentEquals3(discountType, "2");
    }

    public boolean isOnceCoupon() {
        // Returns additionalServiceTimeFlag unchanged, the same field that
        // CouponModel.isOnceCoupon reads after conversion.
        return additionalServiceTimeFlag;
    }
}
