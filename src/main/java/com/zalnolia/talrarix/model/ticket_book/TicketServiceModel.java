/*
 * Describes one ordered service: its order, name, price in money and in mileage, description,
 * type, and a success flag. The flag is compared with "Y" to decide whether the service is booked
 * and which of two string resource ids to return. The type is compared with "1" for
 * isTicketBookSuccess.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;

public class TicketServiceModel implements Serializable  {
    private String service_order;
    private String service_name;
    private String service_price;
    private String service_succsess;
    private String service_price_mileage;
    private String service_desc;
    private String service_type;

    /**
     * Only the name and the success flag are set here; every other field stays null until its
     * setter runs.
     */
    public TicketServiceModel(String service_name, String service_succsess) {
        this.service_name = service_name;
        this.service_succsess = service_succsess;
    }

    public String getService_desc() {
        return service_desc;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_order() {
        return service_order;
    }

    public String getService_price() {
        return service_price;
    }

    public String getService_price_mileage() {
        return service_price_mileage;
    }

    // 返回字符串资源 id
    public int getService_status() {
        // A success flag matching "Y" gives the first id, and any other value gives the second.
        return isServiceBook() ? 2131824630 : 2131821144;
    }

    public String getService_succsess() {
        return service_succsess;
    }

    public String getService_type() {
        return service_type;
    }

    public boolean isServiceBook() {
        return TextHelper.contentEquals3(service_succsess, "Y");
    }

    /**
     * Depends only on service_type, not on the success flag.
     */
    public boolean isTicketBookSuccess() {
        return TextHelper.contentEquals3(service_type, "1");
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setService_order(String service_order) {
        this.service_order = service_order;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public void setService_price_mileage(String service_price_mileage) {
        this.service_price_mileage = service_price_mileage;
    }

    public void setService_succsess(String service_succsess) {
        this.service_succsess = service_succsess;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
