/*
 * Callback that receives a train cabin model for display.
 */
package app.train;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.TicketTrainCabinModel;

public interface PelraVelView extends CommonView {
    void showPelraVel(TicketTrainCabinModel result);
}
