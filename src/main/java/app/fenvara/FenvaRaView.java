package app.fenvara;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_group.GroupTaxModel;

import java.util.List;

import org.json.JSONObject;

/**
 * MVP view contract with four display callbacks: a group tax model, an itinerary, a list of tip
 * dialogs, and an order passed as a raw JSONObject.
 */
public interface FenvaRaView extends CommonView {
    void showGroupTax(GroupTaxModel tax);

    void showItinerary(TicketItineraryModel itinerary);

    void showOrderJson(JSONObject json);

    void showTipDialogs(List<DialogTipModel> tips);
}
