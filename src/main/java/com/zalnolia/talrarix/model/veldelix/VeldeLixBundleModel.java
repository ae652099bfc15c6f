/*
 * Pairs a flight leg and a train leg, each with its PelraVelModel cabin info, into one combined
 * journey described by a VeldeLixQryModel. The query model is fixed at construction, while the
 * four leg fields start null and are filled by setters. getVeldeLixFlightSegs then takes the first
 * segment of each leg and orders the pair using isStartAir, which asks the query model's travel
 * model.
 */
package com.zalnolia.talrarix.model.veldelix;

import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VeldeLixBundleModel implements Serializable {
    private final VeldeLixQryModel qryModel;

    private boolean isRecommend = false;

    private TicketFlightInfoModel goFlightInfo;
    private PelraVelModel goAirCabinInfo;
    private TicketFlightInfoModel goTrainInfo;
    private PelraVelModel goTrainCabinInfo;

    public VeldeLixBundleModel(VeldeLixQryModel qryModel) {
        this.qryModel = qryModel;
    }

    /**
     * Needs goFlightInfo and goTrainInfo to be set, each with a non-empty flightSegmentList;
     * otherwise it throws NullPointerException or IndexOutOfBoundsException. Example: a journey
     * that starts by air gives [air, train], otherwise [train, air].
     */
    public List<TicketFlightSegModel> getVeldeLixFlightSegs() {
        List<TicketFlightSegModel> list = new ArrayList<>();
        TicketFlightSegModel air = getGoFlightInfo().flightSegmentList.get(0);
        TicketFlightSegModel train = getGoTrainInfo().flightSegmentList.get(0);
        if (isStartAir()) {
            list.add(air);
            list.add(train);
        } else {
            list.add(train);
            list.add(air);
        }
        return list;
    }

    public PelraVelModel getGoAirCabinInfo() {
        return goAirCabinInfo;
    }

    public TicketFlightInfoModel getGoFlightInfo() {
        return goFlightInfo;
    }

    public PelraVelModel getGoTrainCabinInfo() {
        return goTrainCabinInfo;
    }

    public TicketFlightInfoModel getGoTrainInfo() {
        return goTrainInfo;
    }

    public VeldeLixQryModel getQryModel() {
        return qryModel;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public boolean isStartAir() {
        return getQryModel().getTravelModel().isStartAir();
    }

    public void setGoAirCabinInfo(PelraVelModel goAirCabinInfo) {
        this.goAirCabinInfo = goAirCabinInfo;
    }

    public void setGoFlightInfo(TicketFlightInfoModel goFlightInfo) {
        this.goFlightInfo = goFlightInfo;
    }

    public void setGoTrainCabinInfo(PelraVelModel goTrainCabinInfo) {
        this.goTrainCabinInfo = goTrainCabinInfo;
    }

    public void setGoTrainInfo(TicketFlightInfoModel goTrainInfo) {
        this.goTrainInfo = goTrainInfo;
    }

    /**
     * Returns this so the flag can be set in a chain straight after the constructor.
     */
    public VeldeLixBundleModel setRecommend(boolean recommend) {
        isRecommend = recommend;
        return this;
    }
}
