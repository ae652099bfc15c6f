/*
 * View callbacks for travel tips: a tip list with a flag for showing the bottom dialog, plus a
 * separate list of dialog tips.
 */
package ticket.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import java.util.ArrayList;
import java.util.List;

public interface TravelTipView extends CommonView {

    void showTravelTips(ArrayList<TravelTipModel> travelTips, boolean showBottomDialog);

    void showDialogTips(List<DialogTipModel> dialogTips);

}
