/*
 * View that receives a single TravelServiceListModel to show as the travel service detail.
 */
package app.order2;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.TravelServiceListModel;

public interface TravelServiceDetailView extends CommonView {
    void showTravelServiceDetail(TravelServiceListModel travelServiceListModel);
}
