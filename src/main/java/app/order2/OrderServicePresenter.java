/*
 * Abstract presenter for an order item's services. The meal, wifi, network and parcel loaders each
 * take the item plus that service's model, and report through OrderServiceView.
 */
package app.order2;

import android.os.Parcelable;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;

public abstract class OrderServicePresenter extends BasePresenter2<OrderServiceView> {
    public abstract void loadMealServiceDetail(OrderExtraModel itemModel, MealClickMealDetailsModel tabInfo);

    public abstract void loadWifiService(OrderExtraModel itemModel, AirplaneWifiOrderDetailModel wifiOrderDetailModel);

    public abstract void loadNetworkService(OrderExtraModel itemModel, AirNetWorkVoucherDetailModel airNetWorkVoucherDetail);

    /**
     * The parcel loader accepts any Parcelable as its model, unlike the three typed loaders.
     */
    public abstract void loadParcelService(OrderExtraModel item,Parcelable tabInfo);
}
