/*
 * View contract with one callback receiving a TicketPriceRespModel.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;

public interface TicketPriceView extends CommonView {

    void showPrice(TicketPriceRespModel respModel);
}
