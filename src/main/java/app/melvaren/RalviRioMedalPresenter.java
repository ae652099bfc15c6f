/*
 * Loads the user's medals as a generic ResponseMap, reads the medalDetail list from it as
 * RalviRioMedalListModel items, and hands that list to the view.
 */
package app.melvaren;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMedalListModel;

import java.util.ArrayList;

import app.api.ServiceApi;

/**
 * 勋章
 */
public class RalviRioMedalPresenter extends app.ralvirio.RalviRioMedalPresenter {

    @Override
    public void loadMedals() {
        ServiceApi.getInstance().getCarbonEcologyUserMedal(this, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // The key medalDetail must match the response field name.
                ArrayList<RalviRioMedalListModel> medals = result.getObjectList("medalDetail", RalviRioMedalListModel.class);
                view.showMedals(medals);
            }
        });
    }

}
