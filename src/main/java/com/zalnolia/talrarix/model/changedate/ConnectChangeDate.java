/*
 * One passenger of a connecting order, with name, certificate, traveler type and the tickets whose
 * date can be changed. It has getters only, and the list getter hands back the stored list itself.
 */
package com.zalnolia.talrarix.model.changedate;

import java.io.Serializable;
import java.util.List;

/**
 * 联程改期旅客: one passenger of a connecting order, with the tickets that can be changed.
 */
public class ConnectChangeDate implements Serializable {

    private String surname;
    private String givenName;
    private String certType;
    private String certId;
    private String travelerType;//ADT、CHD、INF
    /**
     * Holds the ChangeDateTravelModel entries for this passenger; it is null when never filled, so
     * check it before iterating.
     */
    private List<ChangeDateTravelModel> ticketImageList;

    public String getSurname() {
        return surname;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getCertType() {
        return certType;
    }

    public String getCertId() {
        return certId;
    }

    public String getTravelerType() {
        return travelerType;
    }

    public List<ChangeDateTravelModel> getTicketImageList() {
        return ticketImageList;
    }
}
