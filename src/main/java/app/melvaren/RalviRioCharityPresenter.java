/*
 * Handles donations and the donation list for the charity screen. donate posts the donation and
 * shows the server message in a dialog. When the dialog's callback runs, it reloads the list
 * through setCharityLoading(false), so the view is refreshed after a successful donation.
 */
package app.melvaren;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.talrarix.base.ui.dialog.DialogAlert;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;

import app.api.ServiceApi;

public class RalviRioCharityPresenter extends app.ralvirio.RalviRioCharityPresenter {
    @Override
    public void donate(String platformTypeCode, String amount) {
        ServiceApi.getInstance().carbonEcologyDonation(this, platformTypeCode, amount, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                DialogAlert.showMessageWithCallback(getView().getActivity3(), result.getMsg(), () -> {
                    setCharityLoading(false);
                    return null;
                });
            }
        });
    }

    @Override
    public void setCharityLoading(boolean loading) {
        // The name suggests a setter, but this fetches the donation list. The flag is used only as
        // the observer's first argument, so the reload after a donation passes false.
        ServiceApi.getInstance().getCarbonEcologyDonationList(this, new BaseErrorObserver<RalviRioCharityModel>(loading, true) {
            @Override
            public void onSuccess(RalviRioCharityModel result) {
                view.showCharity(result);
            }
        });
    }
}
