/*
 * Two requests keyed by an itinerary id. loadDetail sends the id to deleteMailItinerary and passes
 * the Result to showResult. refreshDetail fetches the history detail and shows it.
 */
package app.itinerary2;

import app.api.ServiceApi;
import app.itinerary.ItineraryDetailBasePresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.ItineraryDetailModel;
import com.zalnolia.talrarix.model.Result;

import java.util.ArrayList;

public class ItineraryDetailPresenter extends ItineraryDetailBasePresenter {

    @Override
    public void loadDetail(String id) {
        ServiceApi.getInstance().deleteMailItinerary(this, id, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                view.showResult(result);
            }
        });
    }

    @Override
    public void refreshDetail(String id) {
        ServiceApi.getInstance().getMailItineraryHisDetail(this, id, new BaseErrorObserver<ItineraryDetailModel>(true, true) {
            @Override
            public void onSuccess(ItineraryDetailModel model) {
                // A null orders list is replaced with an empty one, so the view always receives a
                // non-null orders list.
                if (model.orders == null) {
                    model.orders = new ArrayList<>();
                }
                view.showDetail(model);
            }
        });
    }

}
