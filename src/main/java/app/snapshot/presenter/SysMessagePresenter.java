/*
 * Loads one page of system messages with the given page number and size, shows the list and ends
 * the view's loading state.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.snapshot.SnapSysMessageView;

import com.zalnolia.talrarix.model.snapshot.SnapSysMessageItemModel;

import java.util.ArrayList;

public class SysMessagePresenter extends BasePresenter2<SnapSysMessageView> {

    public void loadSysMessages(int page, int page_size) {
        addSubscription(ServiceApi.getInstance().queryMessagePage(this, page, page_size, new BaseErrorObserver<ArrayList<SnapSysMessageItemModel>>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // Base failure handling runs first, then onLoadComplete, so loading ends on
                // failure just as on success.
                super.onFailure(e);
                view.onLoadComplete();
            }

            @Override
            public void onSuccess(ArrayList<SnapSysMessageItemModel> objects) {
                view.showList(objects);
                view.onLoadComplete();
            }
        }));
    }
}
