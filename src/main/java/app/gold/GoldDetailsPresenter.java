package app.gold;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.GoldGetDetailsListModel;

/**
 * <p>
 * 详情
 */
public class GoldDetailsPresenter extends app.mvp.gold.GoldDetailsPresenter {
    public GoldDetailsPresenter() {
        // Empty implementation
    }

    @Override
    public void loadDetails(final String type, final int pageNumber, final int numPerPage, String startDate, String endDate) {
        // pageNumber and numPerPage are captured so the view receives the page this response was
        // requested for.
        ServiceApi.getInstance().queryCoinDetailInfos(this, type, pageNumber, numPerPage, startDate, endDate, new BaseErrorObserver<GoldGetDetailsListModel>(true, true) {
            /**
             * Notifies the Observer that we have received a response.
             * @param listModel The data we have received from the network.
             */
            @Override
            public void onSuccess(GoldGetDetailsListModel listModel) {
                view.showDetails(listModel, pageNumber, numPerPage);
            }
        });
    }
}
