/*
 * Public fields for one cabin offer: a general PelraVelModel cabin list and a train one, each with
 * its own remaining time. All values are kept as received.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;
import java.util.List;

public class TicketTrainCabinModel implements Serializable {
    public String randomInt;
    public String ffDesc;
    public String publishPrice;
    public String oneIndex;

    public String remainTime;
    public String connectTime;

    public List<PelraVelModel> FFCabins;

    public String trainRemainTime;
    public List<PelraVelModel> trainFFCabins;

}
