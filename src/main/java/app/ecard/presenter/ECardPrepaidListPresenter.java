package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.PrepaidDetailsListPresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsListModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;

import java.util.List;

/**
 * Loads the refund info list for a prepaid details request and hands it to the view as returned.
 */
public class ECardPrepaidListPresenter extends PrepaidDetailsListPresenter {

    @Override
    public void queryPrepaidDetailsList(PrepaidDetailsRequestModel request) {
        ServiceApi.getInstance().getRefundInfos(this, request,
                new BaseErrorObserver<List<PrepaidDetailsListModel>>(true, true) {
                    @Override
                    public void onSuccess(List<PrepaidDetailsListModel> list) {
                        view.showPrepaidDetailsList(list);
                    }
                });
    }

}
