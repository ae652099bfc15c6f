/*
 * Holds the name, price, type and price type of one tax or fee as text, with no accessors in this
 * class.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class TicketTaxsFeeModel implements Serializable {
    private String taxFeeName;
    private String taxFeePrice;
    private String taxFeeType;
    private String taxFeePriceType;
}
