/*
 * Queries the Wi-Fi voucher product list with empty parameters and shows it on the view; the base
 * presenter keeps the subscription.
 */
package app.voucher;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;

import java.util.ArrayList;

import app.api.ServiceApi;

import app.mvp.BasePresenter2;

import contract.AirNetworkVoucherSelectPresenter;
import contract.AirNetworkVoucherSelectView;

public class VoucherProductPresenter extends BasePresenter2<AirNetworkVoucherSelectView> implements AirNetworkVoucherSelectPresenter {

    @Override
    public void loadVoucherProducts() {
        addSubscription(ServiceApi.getInstance().queryWifiProductList(this, ResponseMap.empty(), new BaseErrorObserver<ArrayList<AirNetWorkVoucherProductModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<AirNetWorkVoucherProductModel> airNetWorkVoucherProductModels) {
                // An empty list leaves the view untouched; showProducts runs only when there is at
                // least one product.
                if (ListUtils.isNotEmpty(airNetWorkVoucherProductModels)) {
                    view.showProducts(airNetWorkVoucherProductModels);
                }
            }
        }));
    }
}
