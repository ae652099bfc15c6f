/*
 * Loads one page of mailing itineraries and reports either the list or the error to the view. The
 * requested page and size are echoed back in both cases.
 */
package app.itinerary2;

import app.api.ServiceApi;
import app.itinerary.ItineraryListBasePresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.zalnolia.talrarix.model.ItineraryListModel;

import java.util.ArrayList;

public class ItineraryListPresenter extends ItineraryListBasePresenter {

    @Override
    public void loadList(int page, int size, boolean loadingEnabled) {
        // loadingEnabled becomes the observer's first flag; default failure handling runs before
        // showListError.
        ServiceApi.getInstance().getMailItineraryList(this, page, size, new BaseErrorObserver<ArrayList<ItineraryListModel>>(loadingEnabled, true) {
            @Override
            public void onSuccess(ArrayList<ItineraryListModel> list) {
                view.showList(list, page, size);
            }

            @Override
            public void onFailure(GatewayException exception) {
                super.onFailure(exception);
                view.showListError(exception, page, size);
            }
        });
    }
}
