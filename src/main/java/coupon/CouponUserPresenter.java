/*
 * Abstract presenter for CouponUserView with one parameterless operation that loads coupon users.
 */
package coupon;

import app.mvp.BasePresenter2;

public abstract class CouponUserPresenter extends BasePresenter2<CouponUserView> {
    public abstract void loadCouponUsers();
}
