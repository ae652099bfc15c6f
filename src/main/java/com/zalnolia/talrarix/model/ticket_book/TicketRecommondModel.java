/*
 * Holds one recommended route with origin, destination, date, price and link, all as public
 * strings.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketRecommondModel implements Serializable {
    public String dst;
    public String org;
    public String date;
    public String price;
    public String url;
}
