/*
 * View contract that receives either a CommonMailingModel or a TicketItineraryModel for the
 * mailing screen.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

public interface TicketMailingView extends CommonView {

    void showMailing(CommonMailingModel mailings);

    void showMailItinerary(TicketItineraryModel itinerary);
}
