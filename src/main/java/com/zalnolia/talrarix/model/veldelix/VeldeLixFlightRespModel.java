/*
 * Serializable holder for a flight TicketGoModel and a train TicketGoModel; clear resets both to
 * null.
 */
package com.zalnolia.talrarix.model.veldelix;

import com.zalnolia.talrarix.model.ticket_book.TicketGoModel;

import java.io.Serializable;

public class VeldeLixFlightRespModel implements Serializable {

    //航班
    public TicketGoModel mTicketGoModel;
    //火车票
    public TicketGoModel mTrainModel;


    public void clear() {
        mTicketGoModel = null;
        mTrainModel = null;
    }


}
