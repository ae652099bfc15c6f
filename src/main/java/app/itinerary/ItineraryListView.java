/*
 * View contract that receives one page of itinerary list entries, or that page's error, together
 * with the page index and count it was requested with.
 */
package app.itinerary;

import com.zalnolia.talrarix.model.ItineraryListModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface ItineraryListView extends CommonView {

    void showList(ArrayList<ItineraryListModel> list, int pageIndex, int pageCount);

    void showListError(Throwable e, int pageIndex, int pageCount);
}
