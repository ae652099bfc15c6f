/*
 * View callbacks for a mileage itinerary screen, which receives a message, the itinerary model and
 * its mileage price.
 */
package ticket.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.mileage_ticket.MileagePriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

public interface MileageItineraryView extends CommonView {

    void showMessage(String message);

    void showItinerary(TicketItineraryModel model);

    void showMileagePrice(MileagePriceModel mileagePriceModel);

}
