/*
 * Abstract presenter bound to CouponUseView whose single operation submits a coupon use for one
 * code model and a list of user models, along with three mail-related strings.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import java.util.ArrayList;

import app.mvp.BasePresenter2;

public abstract class CouponUsePresenter extends BasePresenter2<CouponUseView> {
    public abstract void submitCouponUse(ToolkitCouponCodeModel couponCodeModel, ArrayList<ToolkitCouponUserModel> couponUserModels, String sendMailFlag, String sendMailTitle, String sendMail);
}
