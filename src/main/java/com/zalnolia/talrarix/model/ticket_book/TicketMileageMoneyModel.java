/*
 * Fills four inherited EMileageMoneyModel fields (isCashMileage, cashPercent, ratioMileage,
 * preferentialSign) in one constructor call and adds nothing else.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.talrarix.elder.common.model.ticketbook.EMileageMoneyModel;

/**
 * 里程换钱的模型
 */
public class TicketMileageMoneyModel extends EMileageMoneyModel {

    public TicketMileageMoneyModel(String isCashMileage, String cashPercent, String ratioMileage, String preferentialSign) {
        this.isCashMileage = isCashMileage;
        this.cashPercent = cashPercent;
        this.ratioMileage = ratioMileage;
        this.preferentialSign = preferentialSign;
    }


}
