/*
 * Fetches the travel list for a check-in query model through queryUnionPaySeatTravel, logs an
 * analytics event on failure, and on a non-empty result stores the list on the query model and
 * shows that model in the view.
 */
package app.ui.checkin;

import app.api.ServiceApi;
import app.checkin5.CheckInQueryPresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelListModel;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;

public class CheckInTravelListPresenter extends CheckInQueryPresenter {

    @Override
    public void loadCheckInQuery(CheckInChoseSeatTravelQueryModel mm) {
        ServiceApi.getInstance().queryUnionPaySeatTravel(this, mm, new BaseErrorObserver<CheckInChoseSeatTravelListModel>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                // The event carries fixed category, page and error labels plus the exception
                // message.
                AnalyticsUtils.logEvent("CheckIn_Error",
                        "GetTravelPage",
                        "GetTravel_Error", e.getMessage());
            }

            // A non-empty result is cached on the query model so loadSeatPage can show it without
            // fetching again. For logged-in users, the session contact values overwrite
            // the query's area code and mobile number.
            @Override
            public void onSuccess(CheckInChoseSeatTravelListModel travelListModel) {
                // initData is called with false, as in CheckInTravelPresenter.loadSeatPage;
                // onCheckInBack passes true.
                travelListModel.initData(view.getActivity3(), false);
                if (travelListModel.getList().size() > 0) {
                    if (UserSession.isLogin()) {
                        mm.setAreaCode(UserSession.getAreaCode());
                        mm.setMobileNO(UserSession.getPhone());
                    }
                    mm.setListModel(travelListModel);
                    view.showCheckInQuery(mm);
                } else {
                    // An empty list is routed through this observer's own onFailure, so it gets
                    // both the base failure handling and the analytics event, with the no-travel
                    // message from resources as the exception text.
                    onFailure(new GatewayException(view.getActivity3().getString(R.string.no_travel_content)));
                }
            }
        });
    }
}
