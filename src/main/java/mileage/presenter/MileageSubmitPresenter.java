/*
 * Overrides showUpgradeCandidates to send the details model and time strings through
 * requestZaldaRixDetails. Once the response succeeds it tells the view to show the submit result,
 * without reading the response content.
 */
package mileage.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;

import java.util.ArrayList;

public class MileageSubmitPresenter extends zaldarix.ZaldaRixSubmitPresenter {

    @Override
    public void showUpgradeCandidates(ZaldaRixDetailsModel model, ArrayList<String> times) {
        ServiceApi.getInstance().requestZaldaRixDetails(this, model, times, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.showSubmitResult();
            }
        });
    }
}
