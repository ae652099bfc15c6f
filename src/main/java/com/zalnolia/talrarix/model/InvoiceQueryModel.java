package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * 发票查询结果 of one ticket: the result code ("00000001" means it can be applied for directly),
 * ticket number, amount (JE), traveller name and the invoice flags in content.
 */
public class InvoiceQueryModel implements Serializable {

    private String code;
    private String ticketNo;
    private String JE;
    private String TRAVELNAME;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getJE() {
        return JE;
    }

    public String getTRAVELNAME() {
        return TRAVELNAME;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {
        private String isH;//是否已开具
        private String internationFlag;//国际标识

        public String getIsH() {
            return isH;
        }

        public String getInternationFlag() {
            return internationFlag;
        }
    }
}
