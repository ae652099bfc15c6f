/*
 * Declares the view callbacks for a coupon and card screen: an empty state, a list of usable
 * coupons, an error keyed by group code, and one card item.
 */
package app.card.contract;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.List;

public interface CouponEquityContract extends CommonView {
    void showEmpty2();

    void showUseableCoupons(List<CouponServiceUseableModel> models);

    void showError(String groupCode);

    void showCardItem(BuyWelneDorItemModel cardItemModel);
}
