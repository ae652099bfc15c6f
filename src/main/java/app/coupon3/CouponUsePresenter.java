/*
 * Presenter contract for using a coupon, reporting back through the coupon rules view.
 */
package app.coupon3;

import com.zalnolia.talrarix.model.coupon.CouponModel;

import app.mvp.BasePresenter2;

public abstract class CouponUsePresenter extends BasePresenter2<CouponRulesView> {

    public abstract void useCoupon(CouponModel coupon);
}
