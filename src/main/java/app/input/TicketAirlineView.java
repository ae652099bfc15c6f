/*
 * View contract that receives an airline model or an error code string.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.TicketAirlineModel;

public interface TicketAirlineView extends CommonView {

    void showAirline(TicketAirlineModel airline);

    void showAirlineError(String errCodes);
}
