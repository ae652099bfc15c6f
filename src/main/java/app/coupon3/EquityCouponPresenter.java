/*
 * Presenter contract for equity coupons. Subclasses load coupons, build coupon code lists from
 * card types and a card, verify one coupon, and use a card with its page origin and number.
 */
package app.coupon3;

import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import java.util.ArrayList;

import app.mvp.BasePresenter2;

public abstract class EquityCouponPresenter extends BasePresenter2<EquityCouponView> {

    public abstract void loadEquityCoupons();

    public abstract ArrayList<String> getCouponCodes(String cardTypes, WelneDorModel card);

    public abstract void verifyCoupon(CouponModel coupon);

    public abstract void useWelneDor(int pageFrom,String cardNo, WelneDorModel card);

}
