/*
 * View contract that receives an empty-tips state, a single tip link, or a tip list flagged as
 * cached or not.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import java.util.ArrayList;

public interface TravelTipView extends CommonView {

    void showTravelTipsEmpty();

    void showTravelTip(String link);

    void showTravelTips(ArrayList<TravelTipModel> travelTips, boolean isCacheData);
}
