/*
 * Sends click events for the store-order page to AnalyticsTracker. Building and sending are
 * wrapped in try/catch, so an analytics failure never reaches the caller.
 */
package mall.stats;

import android.content.Context;

import app.status.labels.StatusLabelHelper;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.mall.MallListModel;

public class StoreOrderTracker {
    public static void trackStoreOrder(Context context, MallListModel model) {
        try {
            // The label joins four tagged segments with underscores. For status text "Paid", price
            // "100" and store "S", it becomes "A::商品_B::Paid_C::100_D::S". The price and name pass
            // through emptyIfBlank first.
            StringBuilder builder = new StringBuilder()
                    .append("A::").append("商品").append("_")
                    .append("B::").append(StatusLabelHelper.getStatusDescription(context, model.storeOrderStatus)).append("_")
                    .append("C::").append(TextHelper.emptyIfBlank(model.mileageBuyingTotalPrice)).append("_")
                    .append("D::").append(TextHelper.emptyIfBlank(model.storeName));
            AnalyticsTracker.trackEventSimple("StoreOrderPage_Click",
                    "商城订单", "StoreOrder_Click", builder.toString());
        } catch (Exception ignore) {
        }
    }

    public static void trackStoreOrderClick(String strCLck) {
        try {
            // Unlike trackStoreOrder, the caller's string fills the action slot, and the fixed
            // "StoreOrder_Click" becomes the label.
            AnalyticsTracker.trackEventSimple("StoreOrderPage_Click",
                    "商城订单", strCLck, "StoreOrder_Click");
        } catch (Exception ignore) {
        }
    }
}
