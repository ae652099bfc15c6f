/*
 * Holds one fare as strings: a base price plus one field per currency code, each null until
 * assigned.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketPriceModel implements Serializable {
    public String price;
    public String usd_price;
    public String jpy_price;
    public String krw_price;
    public String eur_price;
    public String gbp_price;
    public String sek_price;
}
