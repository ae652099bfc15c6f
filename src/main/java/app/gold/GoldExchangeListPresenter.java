/*
 * Loads the list of redeemable prizes, redeems one prize, and filters a raw prize list by a set of
 * exchange types. Network calls go through the ServiceApi singleton, with this presenter passed as
 * the first argument, and results reach the inherited view from inside the observer callbacks. A
 * successful redemption triggers a fresh list load before the detail is shown, so the list always
 * reflects the server after a redeem.
 */
package app.gold;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.mvp.gold.GoldExchangePresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.GoldExchangeListModel;
import com.zalnolia.talrarix.model.GoldExchangeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 兑换奖品列表
 */
public class GoldExchangeListPresenter extends GoldExchangePresenter {
    public GoldExchangeListPresenter() {
        // Empty implementation
    }

    @Override
    public void exchange(final GoldExchangeModel item) {
        // Redemption is asynchronous; the item is captured final so both callbacks can hand it
        // back to the view.
        ServiceApi.getInstance().redeemProduct(this, item, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // An API-level error has its message passed to the view as the result for this
                // item, and the default failure handling is skipped; any other GatewayException
                // falls through to super.
                if (e instanceof ApiErrorException) {
                    ApiErrorException ex = (ApiErrorException) e;
                    view.showExchangeResult(item, ex.getMessage());
                } else {
                    super.onFailure(e);
                }
            }

            /**
             * Notifies the Observer that we have received a response.
             * @param rspMap The data we have received from the network.
             */
            @Override
            public void onSuccess(ResponseMap rspMap) {
                // Reloading first means the list request is in flight before the detail screen
                // opens.
                loadExchangeList();
                view.showExchangeDetail(item);
            }
        });
    }

    @Override
    public void loadExchangeList() {
        ServiceApi.getInstance().queryAwardedProductList(this, new BaseErrorObserver<GoldExchangeListModel>(true, true) {
            /**
             * Notifies the Observer that we have received a response.
             * @param listModel The data we have received from the network.
             */
            @Override
            public void onSuccess(GoldExchangeListModel listModel) {
                // The view receives only the achieve count and the product list, not the whole
                // model.
                view.showExchangeList(listModel.getAchieveCount(), listModel.getProductInfos());
            }
        });
    }

    @Override
    public List<GoldExchangeModel> filterExchanges(ArrayList<GoldCenterModel.ExchangeTypeModel> types, List<GoldExchangeModel> rawList) {
        List<GoldExchangeModel> result = new ArrayList<>();
        // The loops nest with types outside, so the result is grouped in the order of types, not
        // rawList. For example, types [A, B] and rawList [b1, a1, b2] give [a1, b1, b2]. A
        // repeated type adds its models twice; Objects.equals lets a null type match a null model
        // type. Empty input of either kind returns an empty list.
        for (GoldCenterModel.ExchangeTypeModel type : types) {
            for (GoldExchangeModel model : rawList) {
                // 映射类型
                if (Objects.equals(type.getType(), model.getType())) {
                    result.add(model);
                }
            }
        }
        return result;
    }
}
