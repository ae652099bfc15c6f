/*
 * View contract for itinerary details: it receives a detail model to display and, separately, an
 * operation result.
 */
package app.itinerary;

import com.zalnolia.talrarix.model.ItineraryDetailModel;
import com.zalnolia.talrarix.model.Result;

import app.mvp.CommonView;

public interface ItineraryDetailView extends CommonView {

    void showDetail(ItineraryDetailModel detail);

    void showResult(Result result);
}
