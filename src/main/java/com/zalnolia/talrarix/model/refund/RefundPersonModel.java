/*
 * Pairs a passenger name with that person's list of RefundTravelModel entries. Both are plain
 * fields read and set through accessors, and the list stays null until setRefundTicketList is
 * called.
 */
package com.zalnolia.talrarix.model.refund;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundPersonModel implements Serializable {

    private String personName;

    private ArrayList<RefundTravelModel> refundTicketList;

    public String getPersonName() {
        return personName;
    }

    public ArrayList<RefundTravelModel> getRefundTicketList() {
        return refundTicketList;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setRefundTicketList(ArrayList<RefundTravelModel> refundTicketList) {
        this.refundTicketList = refundTicketList;
    }
}
