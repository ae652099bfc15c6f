/*
 * View contract for coupons: it shows the list of usable coupon models, or an error text.
 */
package app.coupon2;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.List;

public interface CouponView extends CommonView {
    void showCouponError(String t);

    void showUsableCoupons(List<CouponServiceUseableModel> data);
}
