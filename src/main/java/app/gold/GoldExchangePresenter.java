/*
 * Redeems one prize from its detail screen through ServiceApi.redeemProduct and reports either the
 * redeemed item or the server's error message to the inherited view.
 */
package app.gold;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.mvp.gold.GoldExchangeItemPresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.GoldExchangeModel;

/**
 * <p>
 * 兑换详情
 */
public class GoldExchangePresenter extends GoldExchangeItemPresenter {
    public GoldExchangePresenter() {
        // Empty implementation
    }

    @Override
    public void exchangeItem(final GoldExchangeModel item) {
        // Same request as the list presenter's redeem, but success only shows the item detail and
        // does not reload any list.
        ServiceApi.getInstance().redeemProduct(this, item, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // ApiErrorException messages go to showItemResult; other failures use the default
                // handling in super.
                if (e instanceof ApiErrorException) {
                    ApiErrorException ex = (ApiErrorException) e;
                    view.showItemResult(item, ex.getMessage());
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
                view.showItemDetail(item);
            }
        });
    }
}
