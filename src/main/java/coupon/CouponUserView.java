/*
 * View contract that receives the full list of coupon user models to display.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface CouponUserView extends CommonView {

    void showCouponUsers(ArrayList<ToolkitCouponUserModel> userModels);
}
