/*
 * List screen callbacks: showing and hiding loading, an error given as text, the list model, and
 * an empty state whose model may be null.
 */
package app.order2;

import androidx.annotation.Nullable;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.TravelServiceListEmptyModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;

public interface TravelServiceListView extends CommonView {
    void showListLoading();

    void showListError(String exception);

    void showTravelServiceList(TravelServiceListModel travelServiceListModel);

    void showEmptyTravelService(@Nullable TravelServiceListEmptyModel emptyModel);

    void hideListLoading();
}
