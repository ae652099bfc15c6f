/*
 * Overrides exchange to fetch meal details and open RalviRioOrderActivity with them. posterId is
 * not sent to the server; only the picture URL and the version are.
 */
package app.melvaren;

import app.net.BaseErrorObserver;
import app.ralvirio.RalviRioExchangePresenter;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMealListDetailModel;
import com.zalnolia.talrarix.travelservice.enjoy_flying.activity.RalviRioOrderActivity;

import app.api.ServiceApi;

public class RalviRioMealPresenter extends RalviRioExchangePresenter {
    @Override
    public void exchange(int posterId, String backgroundPictureUrl, String version) {
        ServiceApi.getInstance().getCarbonEcologyExtMeal(this, backgroundPictureUrl, version, new BaseErrorObserver<RalviRioMealListDetailModel>(true, true) {
            @Override
            public void onSuccess(RalviRioMealListDetailModel result) {
                // The order screen opens only when both the data list and the order list are
                // non-empty. Otherwise a successful response changes nothing on screen.
                if (ListUtils.isNotEmpty(result.getData()) && ListUtils.isNotEmpty(result.getOrderList())) {
                    RalviRioOrderActivity.start(getView().getActivity3(), result);
                }
            }
        });
    }
}
