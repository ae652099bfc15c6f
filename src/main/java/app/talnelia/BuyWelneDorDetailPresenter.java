package app.talnelia;

import app.api.ServiceApi;
import app.card.contract.WelneDorPresenterContract;
import app.card.contract.FirstEquityContract;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorFirstItemModel;

/**
 * loadCardDetail places a first-ticket order. buyCard fetches the product detail.
 */
public class BuyWelneDorDetailPresenter extends BaseRequestPresenter<FirstEquityContract> implements WelneDorPresenterContract {

    @Override
    public void loadCardDetail(ResponseMap params) {
        addSubscription(ServiceApi.getInstance().createFirstTicketEquityOrder(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // The success key is camel-case "registerNumber", unlike "register_number" in
                // BuyWelneDorPresenter.
                view.showError(response.getString("registerNumber"));
            }
        }));
    }

    @Override
    public void buyCard(String memberId, String productId, String productCode) {
        // The detail request holds only "product_id".
        ResponseMap params = ResponseMap.empty();
        params.putString("product_id", productId);
        addSubscription(ServiceApi.getInstance().queryFirstTicketEquityDetail(this, params, new BaseErrorObserver<BuyWelneDorFirstItemModel>(true, true) {
            @Override
            public void onSuccess(BuyWelneDorFirstItemModel model) {
                view.showFirstItem(model);
            }
        }));
    }

}
