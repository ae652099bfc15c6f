/*
 * View contract with one callback receiving a TicketPnrModel.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;

public interface TicketPnrView extends CommonView {

    void showPnr(TicketPnrModel pnr);
}
