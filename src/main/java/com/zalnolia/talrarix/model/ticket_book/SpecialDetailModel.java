/*
 * Groups the per-passenger package, carbon and seat selection lists so they can be passed along
 * together. The fields start as null, and each setter keeps the list reference it is given.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;
import java.util.List;

public class SpecialDetailModel implements Serializable {

    private List<TPackageModel> pkgSelectModels;
    private List<TicketPassengerCarbonModel> carbonSelectModels;
    private List<SeatNoModel> seatSelectModels;

    public SpecialDetailModel() {
    }

    public List<SeatNoModel> getSeatSelectModels() {
        return seatSelectModels;
    }

    public List<TPackageModel> getPkgSelectModels() {
        return pkgSelectModels;
    }

    public List<TicketPassengerCarbonModel> getCarbonSelectModels() {
        return carbonSelectModels;
    }

    public void setPkgSelectModels(List<TPackageModel> pkgSelectModels) {
        this.pkgSelectModels = pkgSelectModels;
    }

    public void setCarbonSelectModels(List<TicketPassengerCarbonModel> carbonSelectModels) {
        this.carbonSelectModels = carbonSelectModels;
    }

    public void setSeatSelectModels(List<SeatNoModel> seatSelectModels) {
        this.seatSelectModels = seatSelectModels;
    }
}
