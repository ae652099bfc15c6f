package app.talnelia;

import app.api.ServiceApi;
import app.card.contract.EquityBannerContract;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorBannerItemModel;

import java.util.List;

/**
 * Passes the banner list to the view exactly as returned, with no filtering, sorting or empty
 * check.
 */
public class BuyWelneDorBannerPresenter extends BasePresenter2<EquityBannerContract> {
    public void loadBanners() {
        addSubscription(ServiceApi.getInstance().queryEquityBanner(this, new BaseErrorObserver<List<BuyWelneDorBannerItemModel>>(true, true) {
            @Override
            public void onSuccess(List<BuyWelneDorBannerItemModel> models) {
                view.showBanners(models);
            }
        }));
    }
}
