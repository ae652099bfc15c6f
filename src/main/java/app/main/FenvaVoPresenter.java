package app.main;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;

import app.error.ApiErrorException;

import app.api.ServiceApi;

import app.mvp.BasePresenter2;

import contract.LoadMoreView;

public class FenvaVoPresenter extends BasePresenter2<LoadMoreView> {

    /**
     * On refresh, an ApiErrorException ends the screen (onLoadFailed) instead of the default error
     * handling; other failures use the default handling and hide the loader. A success with no
     * activities and no scenic spots ends the screen on refresh and ends load-more when paging.
     */
    public void loadFenvaVo(ResponseMap requestMap, boolean refresh) {
        BaseErrorObserver<FenvaVoResModel> observer = new BaseErrorObserver<FenvaVoResModel>(true, true) {
            @Override
            public void onFailure(GatewayException exception) {
                if (refresh && exception instanceof ApiErrorException) {
                    view.onLoadFailed();
                } else {
                    super.onFailure(exception);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(FenvaVoResModel model) {
                if (ListUtils.isEmpty(model.activityList) && ListUtils.isEmpty(model.scenicList)) {
                    if (refresh) {
                        view.onLoadFailed();
                    } else {
                        view.onLoadMoreFailed();
                    }
                } else {
                    view.showCityData(model);
                }
            }
        };
        addSubscription(ServiceApi.getInstance().queryFenvaVo(this, requestMap, observer));
    }
}
