/*
 * View contract for coupon codes: an implementer shows either one coupon code model in detail or a
 * whole list of them.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface CouponCodeView extends CommonView {

    void showCouponDetail(ToolkitCouponCodeModel couponCodeModel);

    void showCouponList(ArrayList<ToolkitCouponCodeModel> models);
}
