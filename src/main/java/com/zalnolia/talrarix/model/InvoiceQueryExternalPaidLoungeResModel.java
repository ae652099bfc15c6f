/*
 * Response holder for the external paid-lounge invoice query, keeping some results as typed fields
 * and others as raw ResponseMap entries.
 */
package com.zalnolia.talrarix.model;

import app.net.ResponseMap;

import java.util.ArrayList;

public class InvoiceQueryExternalPaidLoungeResModel {
    public String isH;
    public ResponseMap isHMap;
    public String registerNumber;
    public String internationFlag;
    public String JE;
    public ApplyInvoiceModel content;
    public ArrayList<ResponseMap> contents;

}
