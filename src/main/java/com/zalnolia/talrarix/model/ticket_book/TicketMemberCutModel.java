/*
 * Pairs a discount title with its price; the title is fixed at construction.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

/**
 * 会员折扣: the discount name and its total amount in yuan.
 */
public class TicketMemberCutModel implements Serializable {

    private final String title;
    /**
     * Not final, so setPrice can replace the amount after construction while the title stays the
     * same.
     */
    private int price;

    public TicketMemberCutModel(String title, int price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
