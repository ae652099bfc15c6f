/*
 * Wraps one entry of a refund detail list for a multi-type adapter, pairing a ticket bean and a
 * flight-leg bean from RefundHistoryDetailsModel with an int type that getItemType returns
 * unchanged.
 */
package com.zalnolia.talrarix.model.refund.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RefundHistoryTicketModel implements MultiItemEntity {
    /**
     * Defaults to 0, so an entry reports item type 0 until setType is called.
     */
    private int type;
    private RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean flightInfosBean;

    public RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean getFlightInfosBean() {
        return flightInfosBean;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public RefundHistoryDetailsModel.TicketBean getTicketBean() {
        return ticketBean;
    }

    public int getType() {
        return type;
    }

    public void setFlightInfosBean(RefundHistoryDetailsModel.TicketBean.RefundFlightInfosBean flightInfosBean) {
        this.flightInfosBean = flightInfosBean;
    }

    public void setTicketBean(RefundHistoryDetailsModel.TicketBean ticketBean) {
        this.ticketBean = ticketBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    private RefundHistoryDetailsModel.TicketBean ticketBean;


}
