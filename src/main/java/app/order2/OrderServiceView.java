/*
 * Rendering callbacks for order services. Each receives the order item together with its wifi,
 * network or meal model, matching the presenter's typed loaders.
 */
package app.order2;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;

public interface OrderServiceView extends CommonView {
    void showWifiService(OrderExtraModel itemModel, AirplaneWifiOrderDetailModel wifiOrderDetailModel);

    void showNetworkService(OrderExtraModel itemModel,AirNetWorkVoucherDetailModel airNetWorkVoucherDetail);

    void showMealService(OrderExtraModel itemModel, MealClickMealDetailsModel tabInfo);
}
