/*
 * View contract that receives, in one call, a coupon history detail model together with a list of
 * coupon user models to display.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistoryDetailsModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface CouponDetailView extends CommonView {
    void showCouponDetailInfo(ToolkitCouponHistoryDetailsModel detailModel, ArrayList<ToolkitCouponUserModel> couponUserModels);
}
