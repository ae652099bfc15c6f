package presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;

import contract.CityImpressionView;
import contract.CityScenicSpotPresenter;

/**
 * Presenter - 城市印象分页列表：one page of the city impression reply (activities and scenic spots)
 */
public class CityScenicSpotPresenterImpl extends BasePresenter2<CityImpressionView> implements CityScenicSpotPresenter {

    @Override
    public void loadList(ResponseMap params, int pageNo) {
        addSubscription(ServiceApi.getInstance().queryFenvaVo(this, params, new BaseErrorObserver<FenvaVoResModel>(pageNo == 0, pageNo == 0) {
            @Override
            public void onFailure(GatewayException e) {
                // The first page shows the error; a later page only ends the load-more row.
                if (pageNo == 0) {
                    super.onFailure(e);
                    view.onRetry();
                } else {
                    view.onLoadMoreFailed();
                }
            }

            @Override
            public void onSuccess(FenvaVoResModel model) {
                view.showList(model, pageNo);
            }
        }));
    }
}
