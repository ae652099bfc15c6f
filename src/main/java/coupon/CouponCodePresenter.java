/*
 * Abstract presenter bound to CouponCodeView; subclasses decide how to show one coupon code model
 * or an error message string.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;

import app.mvp.BasePresenter2;

public abstract class CouponCodePresenter extends BasePresenter2<CouponCodeView> {
    public abstract void showCouponCode(ToolkitCouponCodeModel couponCodeModel);

    public abstract void showCouponError(String errorMsg);
}
