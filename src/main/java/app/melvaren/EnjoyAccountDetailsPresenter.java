/*
 * Overrides the account-details query to fetch paged carbon-ecology detail records for a date
 * range and pass them to the view. The presenter itself goes to the ServiceApi call, and the
 * observer is built with both flags true.
 */
package app.melvaren;

import app.net.BaseErrorObserver;
import app.ralvirio.RalviRioAccountDetailsPresenter;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioAccountDetailsModel;

import app.api.ServiceApi;

public class EnjoyAccountDetailsPresenter extends RalviRioAccountDetailsPresenter {
    @Override
    public void queryAccountDetails(String langCode, int pageNum, int pageSize, String beginDate, String endDate) {
        // All arguments are forwarded unchanged. The dates and page values are not checked here.
        ServiceApi.getInstance().getCarbonEcologyDetail(
                this, langCode, pageNum, pageSize, beginDate, endDate,
                new BaseErrorObserver<RalviRioAccountDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(RalviRioAccountDetailsModel result) {
                        view.showAccountDetails(result);
                    }
                }
        );
    }
}
