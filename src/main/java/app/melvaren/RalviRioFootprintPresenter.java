/*
 * Loads the footprint data for a language code and passes the result straight to the view, with
 * both observer flags set to true.
 */
package app.melvaren;

import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioFootprintModel;

import app.api.ServiceApi;

public class RalviRioFootprintPresenter extends app.ralvirio.RalviRioFootprintPresenter {
    @Override
    public void loadFootprint(String langCode) {
        ServiceApi.getInstance().getCarbonEcologyGreenSteps(this, langCode, new BaseErrorObserver<RalviRioFootprintModel>(true, true) {
            @Override
            public void onSuccess(RalviRioFootprintModel result) {
                view.showFootprint(result);
            }
        });
    }
}
