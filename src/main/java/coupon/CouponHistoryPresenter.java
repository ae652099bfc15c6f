/*
 * Abstract presenter tied to CouponHistoryView whose single operation loads one page of coupon
 * history from a search model, with loading and filter flags.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistorySearchModel;

import app.mvp.BasePresenter2;

public abstract class CouponHistoryPresenter extends BasePresenter2<CouponHistoryView> {
    public abstract void loadCouponHistory(ToolkitCouponHistorySearchModel searchModel, int pageIndex, boolean showLoading, boolean filter);
}
