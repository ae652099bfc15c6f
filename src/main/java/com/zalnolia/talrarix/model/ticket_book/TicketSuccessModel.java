/*
 * Summarizes a finished order: the total mileage and total price as text, plus the list of ordered
 * services.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;
import java.util.List;

public class TicketSuccessModel implements Serializable{
    private String allMileage;
    private String allPrice;
    private List<TicketServiceModel> allOrderList;

    public String getAllMileage() {
        return allMileage;
    }

    public List<TicketServiceModel> getAllOrderList() {
        return allOrderList;
    }

    /**
     * Parses on every call: "120" gives 120, while null or text such as "12.50" gives 0.
     */
    public int getAllPrice() {
        try {
            return Integer.parseInt(allPrice);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setAllMileage(String allMileage) {
        this.allMileage = allMileage;
    }

    public void setAllOrderList(List<TicketServiceModel> allOrderList) {
        this.allOrderList = allOrderList;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }
}
