package evtalor;

import app.api.ServiceApi;
import app.quamelix.QuameLixBasePresenter;
import app.quamelix.QuameLixView;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

/**
 * Presenter for a view that must be a QuameLixView; the cast below throws ClassCastException for
 * any other view.
 */
public class BankRelationCountPresenter extends QuameLixBasePresenter {
    @Override
    public void loadData() {
        ServiceApi.getInstance().bankPSJointCard(this, new BaseErrorObserver<ResponseMap>(false, false) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.showToast(response.getString("BankPSRelationCount"));
            }
        });
    }
}
