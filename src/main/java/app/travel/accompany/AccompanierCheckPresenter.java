/*
 * Overrides loadHotelList to validate accompanier info for secondTravelModel with the given club
 * level and cabin code. An eligible reply goes to the view's accompanier list. Otherwise the
 * server's message is shown in a simple dialog and an analytics event is logged.
 */
package app.travel.accompany;

import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.AccompanierModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

import quavizo.QuaviZoLoadPresenter;

import app.api.ServiceApi;

public class AccompanierCheckPresenter extends QuaviZoLoadPresenter {
    @Override
    public void loadHotelList(TravelModel secondTravelModel, QuaviZoModel quaviZoModel, String cabinCode, String clubLevel) {
        // Same accompanier check as AccompanierPresenter, but an eligible result goes to
        // showAccompanierList; quaviZoModel is not used.
        ServiceApi.getInstance().validateAccompanierInfo(this, secondTravelModel, clubLevel, cabinCode, new BaseErrorObserver<AccompanierModel>(true,true) {
            @Override
            public void onSuccess(AccompanierModel model) {
                // Only an ifAccompany value equal to "Y" counts as eligible; any other value takes
                // the dialog branch.
                if (StringUtils.contentEquals(model.getIfAccompany(), "Y")) {
                    AccompanierCheckPresenter.this.view.showAccompanierList(model);
                } else {
                    // The dialog text is the server's msg field; the analytics event uses a fixed
                    // id and label.
                    DialogUtils.showSimpleDialog(AccompanierCheckPresenter.this.view.getActivity3(), model.getMsg());
                    AnalyticsTracker.trackEventWithValue("ZZZS30","不符合同行人条件");
                }
            }
        });
    }
}
