/*
 * Wraps a passenger's list of special-service entries whose items are TicketPkgModel. The list is
 * set once in the constructor and returned by reference.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import java.io.Serializable;
import java.util.List;

public class TPassengerModel implements Serializable {

    private List<SpecialServiceInfoModel<TicketPkgModel>> specialServiceInfoModels;

    public TPassengerModel(List<SpecialServiceInfoModel<TicketPkgModel>> specialServiceInfoModels) {
        this.specialServiceInfoModels = specialServiceInfoModels;
    }

    public List<SpecialServiceInfoModel<TicketPkgModel>> getSpecialServiceInfoModels() {
        return specialServiceInfoModels;
    }
}
