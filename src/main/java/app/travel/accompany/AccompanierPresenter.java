/*
 * Overrides loadHotelOptions to validate accompanier info for secondTravelModel with the given
 * club level and cabin code. When the server marks it eligible, the result goes to the view's
 * showAccompanier. Otherwise the server message appears in a dialog and an analytics event is
 * recorded.
 */
package app.travel.accompany;

import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.AccompanierModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

import quavizo.QuaviZoPresenter;

import app.api.ServiceApi;

public class AccompanierPresenter extends QuaviZoPresenter {
    @Override
    public void loadHotelOptions(TravelModel secondTravelModel, QuaviZoModel quaviZoModel, String cabinCode, String clubLevel) {
        // Only the accompanier check runs here; quaviZoModel is not used.
        ServiceApi.getInstance().validateAccompanierInfo(this, secondTravelModel, clubLevel, cabinCode, new BaseErrorObserver<AccompanierModel>(true,true) {
            @Override
            public void onSuccess(AccompanierModel data) {
                // Eligibility requires ifAccompany to equal "Y"; every other value is handled as
                // ineligible.
                if (StringUtils.contentEquals(data.getIfAccompany(), "Y")) {
                    AccompanierPresenter.this.view.showAccompanier(data);
                } else {
                    // Ineligible replies show the server's msg and log the same fixed event id and
                    // label as AccompanierCheckPresenter.
                    DialogUtils.showSimpleDialog(AccompanierPresenter.this.view.getActivity3(), data.getMsg());
                    AnalyticsTracker.trackEventWithValue("ZZZS30","不符合同行人条件");
                }
            }
        });
    }
}
