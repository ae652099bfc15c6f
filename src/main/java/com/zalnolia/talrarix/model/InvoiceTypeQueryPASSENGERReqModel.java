/*
 * Request fields for querying invoice types per passenger and ticket.
 */
package com.zalnolia.talrarix.model;

public class InvoiceTypeQueryPASSENGERReqModel {
    public String REGISTERNUMBER;
    public String REGISTERTYPE;
    public String JE;
    public String TICKET_NO;
}
