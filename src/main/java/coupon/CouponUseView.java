/*
 * View contract that shows the result of a coupon use as the coupon model plus a transaction key.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;

import app.mvp.CommonView;

public interface CouponUseView extends CommonView {

    void showCouponUseResult(ToolkitCouponCodeModel couponCodeModel, String transactionKey);
}
