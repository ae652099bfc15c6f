/*
 * View contract that receives one page of itinerary history, or that page's error, together with
 * the page index and count it was requested with.
 */
package app.itinerary;

import com.zalnolia.talrarix.model.ItineraryHistoryModel;

import java.util.ArrayList;

import app.mvp.CommonView;

public interface ItineraryHistoryView extends CommonView {

    void showHistory(ArrayList<ItineraryHistoryModel> list, int pageIndex, int pageCount);

    void showHistoryError(Throwable e, int pageIndex, int pageCount);
}
