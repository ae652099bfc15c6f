/*
 * View contract that receives a single coupon model to display.
 */
package app.coupon3;

import com.zalnolia.talrarix.model.coupon.CouponModel;

import app.mvp.CommonView;

public interface CouponDetailView extends CommonView {

    void showCoupon(CouponModel couponModel);

}
