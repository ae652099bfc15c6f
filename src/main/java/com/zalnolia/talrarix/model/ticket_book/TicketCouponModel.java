/*
 * Represents one coupon offered during booking and can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same fifteen strings in the same
 * order, so any new field must be added to both at the same position. convertCouponModel maps the
 * coupon into a CouponModel. The boolean predicates classify it by comparing discountType or
 * productType with fixed codes, or by checking whether a student number is present.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.CouponModel;

public class TicketCouponModel implements Parcelable {


    /**
     * 优惠券编码
     */
    public String couponCode;
    /**
     * Parcelled along with the other fields but not carried into CouponModel by
     * convertCouponModel.
     */
    public String couponCheckcode;
    /**
     * 优惠券面值
     */
    public String couponAmount;
    /**
     * 有效期开始时间
     */
    public String validStartDate;
    /**
     * 有效期结束时间
     */
    public String validEndDate;
    /**
     * 优惠券类型
     */
    public String couponType;
    /**
     * 最低价格限制
     */
    public String lowPriceLimit;
    /**
     * 乘机人
     */
    public String couponUserLimitDesc;


    /**
     * 特殊餐卷资格 0 可以使用 1不可以使用
     */
    private String couponUserlimit;

    /**
     * 学生优惠金额
     */
    public String studentCouponAmount;

    /**
     * 学生证号
     */
    public String couponUserCrNo;

    /**
     * 折扣类型 折扣类型: 0立减 1 使用规则优惠率限制   2立折
     */
    public String discountType;

    /**
     * 是否被选中
     */
    public String isSelected;

    /**
     * 优惠券提前时长
     */
    public String additionalServiceTimeLag;

    /**
     * 产品类型
     */
    public String productType;


    /**
     * Leaves every field null.
     */
    public TicketCouponModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeString(couponCheckcode);
        dest.writeString(couponAmount);
        dest.writeString(validStartDate);
        dest.writeString(validEndDate);
        dest.writeString(couponType);
        dest.writeString(lowPriceLimit);
        dest.writeString(couponUserLimitDesc);
        dest.writeString(couponUserlimit);
        dest.writeString(studentCouponAmount);
        dest.writeString(couponUserCrNo);
        dest.writeString(discountType);
        dest.writeString(isSelected);
        dest.writeString(additionalServiceTimeLag);
        dest.writeString(productType);
    }

    /**
     * Sets only type, time lag and code; every other field, including discountType and
     * productType, stays null.
     */
    public TicketCouponModel(String couponType, String additionalServiceTimeLag, String couponCode) {
        this.couponType = couponType;
        this.additionalServiceTimeLag = additionalServiceTimeLag;
        this.couponCode = couponCode;
    }

    /**
     * Reads in writeToParcel order; a mismatch would shift values between fields.
     */
    protected TicketCouponModel(Parcel in) {
        couponCode = in.readString();
        couponCheckcode = in.readString();
        couponAmount = in.readString();
        validStartDate = in.readString();
        validEndDate = in.readString();
        couponType = in.readString();
        lowPriceLimit = in.readString();
        couponUserLimitDesc = in.readString();
        couponUserlimit = in.readString();
        studentCouponAmount = in.readString();
        couponUserCrNo = in.readString();
        discountType = in.readString();
        isSelected = in.readString();
        additionalServiceTimeLag = in.readString();
        productType = in.readString();
    }

    public static final Parcelable.Creator<TicketCouponModel> CREATOR = new Parcelable.Creator<TicketCouponModel>() {
        @Override
        public TicketCouponModel createFromParcel(Parcel in) {
            return new TicketCouponModel(in);
        }

        @Override
        public TicketCouponModel[] newArray(int size) {
            return new TicketCouponModel[size];
        }
    };

    /**
     * Builds a new CouponModel on each call: couponType becomes the coupon name, the red-point
     * flag is fixed to "0" and near-end to false, and the low-price and passenger limits go into a
     * CouponMapBean. isTroupCoupon becomes the additional-service-time flag. couponCheckcode,
     * studentCouponAmount, couponUserCrNo, isSelected and couponUserlimit are not copied.
     */
    public CouponModel convertCouponModel(boolean isTroupCoupon) {
        CouponModel model = new CouponModel();
        model.setCouponCardCode(couponCode);
        model.setCouponEndDate(validEndDate);
        model.setCouponStartDate(validStartDate);
        model.setRedPointFlag("0");
        model.setDiscountType(discountType);
        model.setCouponCardAmount(couponAmount);
        model.setCouponName(couponType);
        model.setProductType(productType);
        model.setNearEnd(false);
        CouponModel.CouponMapBean couponMapBean = new CouponModel.CouponMapBean();
        couponMapBean.setLOW_PRICE_RULE(lowPriceLimit);
        couponMapBean.setPASSENGER_RULE(couponUserLimitDesc);
        model.setCouponMap(couponMapBean);
        model.setAdditionalServiceTimeFlag(isTroupCoupon);
        model.setAdditionalServiceTimeLag(additionalServiceTimeLag);
        return model;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares discountType with "2".
     */
    public boolean isDiscountCoupon() {
        return TextHelper.contentEquals3(discountType, "2");
    }

    /**
     * 是否是QNQY产品
     */
    public boolean isQnqyCoupon() {
        return TextHelper.contentEquals3(productType, "7");
    }

    /**
     * 是否是服务特殊餐券
     */
    public boolean isCouponService() {
        // Compares productType with "2", a different field from the one isDiscountCoupon checks.
        return TextHelper.contentEquals3(productType, "2");
    }

    /**
     * 是否是学生特殊优惠券才能购买
     */
    public boolean isLimitUser() {
        // True whenever a student number is present; couponUserlimit is not consulted.
        return !TextHelper.isBlankOrNull(couponUserCrNo);
    }
}
