/*
 * View contract extending CommonView that receives an itinerary detail model, a list of dialog tip
 * models, or an error code string.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

import java.util.List;

public interface ItineraryView extends CommonView {

    void showItineraryDetail(TicketItineraryModel itinerary);

    void showItineraryTips(List<DialogTipModel> tips);

    void showItineraryError(String code);
}
