package app.mileage2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.MileageIncreaseModel;

/**
 * Both overrides send the model once and only switch the view state on success. The response body
 * is never read.
 */
public class MileageIncreasePresenter extends app.mileage.MileageIncreasePresenter {

    @Override
    public void fetchIncrease(MileageIncreaseModel model) {
        // Every observer here is built with (true, true), the same as the base calls.
        ServiceApi.getInstance().confirmMemberProcess(this, model, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.showEmpty3();
            }
        });
    }

    @Override
    public void fetchUsable(MileageIncreaseModel model) {
        ServiceApi.getInstance().requestProcess(this, model, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.showError();
            }
        });
    }
}
