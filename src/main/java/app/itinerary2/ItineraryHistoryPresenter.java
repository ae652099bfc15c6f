/*
 * Loads one page of mailing history for an id. It reports either the list or the error to the
 * view, echoing back the requested page and size in both cases.
 */
package app.itinerary2;

import app.api.ServiceApi;
import app.itinerary.ItineraryHistoryBasePresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.zalnolia.talrarix.model.ItineraryHistoryModel;

import java.util.ArrayList;

public class ItineraryHistoryPresenter extends ItineraryHistoryBasePresenter {

    @Override
    public void loadHistory(String id, int page, int size, boolean loadingEnabled) {
        // loadingEnabled is forwarded as the observer's first flag instead of a fixed true.
        ServiceApi.getInstance().getMailItineraryHisList(this, id, page, size, new BaseErrorObserver<ArrayList<ItineraryHistoryModel>>(loadingEnabled, true) {
            @Override
            public void onSuccess(ArrayList<ItineraryHistoryModel> list) {
                view.showHistory(list, page, size);
            }

            @Override
            public void onFailure(GatewayException exception) {
                // Default failure handling runs before the view is told about the error.
                super.onFailure(exception);
                view.showHistoryError(exception, page, size);
            }
        });
    }
}
