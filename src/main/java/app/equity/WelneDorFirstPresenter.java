/*
 * Fetches a WelneDor list with the caller's parameters and shows only its first entry, registering
 * the request through addSubscription.
 */
package app.equity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.WelneDorModel;

import welnedor.WelneDorParamsPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class WelneDorFirstPresenter extends WelneDorParamsPresenter {
    @Override
    public void loadFirstCard(HashMap paramsMap) {
        addSubscription(ServiceApi.getInstance().getWelneDorList(this, paramsMap, new BaseErrorObserver<ArrayList<WelneDorModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<WelneDorModel> welneDorModels) {
                // When the returned list is empty, nothing reaches the view.
                if (ListUtils.isNotEmpty(welneDorModels)) {
                    view.showWelneDor(welneDorModels.get(0));
                }
            }
        }));
    }
}
