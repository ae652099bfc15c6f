/*
 * Presenter that requests a lounge list from the service API and passes the result to its
 * LoungeListView.
 */
package app.lounge.presenter;

import app.api.ServiceApi;
import app.lounge.LoungeListView;
import app.lounge.LoungePresenter;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.SelfLoungeListModel;
import com.zalnolia.talrarix.model.message_center.MessageParamLoungeInfo;

import java.util.List;

public class SelfLoungePresenter extends BasePresenter2<LoungeListView> implements LoungePresenter {

    @Override
    public void onLoungeInfo(MessageParamLoungeInfo param) {
        // The request takes the view's activity and the caller's parameters and is registered
        // through addSubscription. getView() is called again when the reply arrives, and the list
        // goes to showLoungeList unchanged.
        addSubscription(ServiceApi.getInstance().queryLoungeInfoList(getView().getActivity3(), param,
                new BaseErrorObserver<List<SelfLoungeListModel>>(true, true) {
                    @Override
                    public void onSuccess(List<SelfLoungeListModel> data) {
                        getView().showLoungeList(data);
                    }
                }));
    }
}
