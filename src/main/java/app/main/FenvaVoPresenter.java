package app.main;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;

import app.error.ApiErrorException;

import app.api.ServiceApi;

import app.mvp.BasePresenter2;

import fenvavo.FenvaVoView;

public class FenvaVoPresenter extends BasePresenter2<FenvaVoView> {

    /**
     * On refresh, an ApiErrorException shows the empty state instead of the default error
     * handling; other failures use the default handling and hide the loader. A success with no
     * activities and no scenic spots shows the empty state on refresh and load-more-empty when
     * paging.
     */
    public void loadFenvaVo(ResponseMap requestMap, boolean refresh) {
        BaseErrorObserver<FenvaVoResModel> observer = new BaseErrorObserver<FenvaVoResModel>(true, true) {
            @Override
            public void onFailure(GatewayException exception) {
                if (refresh && exception instanceof ApiErrorException) {
                    view.showEmpty();
                } else {
                    super.onFailure(exception);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(FenvaVoResModel model) {
                if (ListUtils.isEmpty(model.activityList) && ListUtils.isEmpty(model.scenicList)) {
                    if (refresh) {
                        view.showEmpty();
                    } else {
                        view.showLoadMoreEmpty();
                    }
                } else {
                    view.showFenvaVo(model);
                }
            }
        };
        addSubscription(ServiceApi.getInstance().queryFenvaVo(this, requestMap, observer));
    }
}
