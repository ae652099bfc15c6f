/*
 * The view side of the ticket query, which receives the loaded ticket model so that it can open
 * its information.
 */
package app.wrongticket;

import com.zalnolia.talrarix.model.WrongTicketModel;

import app.mvp.CommonView;

public interface TicketQueryView extends CommonView {

    void openInfo(WrongTicketModel dataModel);
}
