/*
 * Carries out the extra-check step by sending the error code, message and ticket details to the
 * modify-order service. On success the current activity finishes with a result. Progress display
 * and error reporting are left to BaseErrorObserver.
 */
package parking;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.special.extra.ExtraCheckPresenter;

import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.model.Result;

public class ParkingOrderActionPresenter extends ExtraCheckPresenter {

    @Override
    public void checkExtra(String errorCode, String errorMsg, String ticketDetails) {
        ServiceApi.getInstance().modifySupOrder(this, errorCode, errorMsg, ticketDetails, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                ActivityNavigator.finishWithResult(view.getActivity3());
            }
        });
    }
}
