/*
 * Minimal view contract with a single callback for ticket refund and change details.
 */
package app.refund4;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.refund.TicketRefundBean;

public interface TicketRefundView extends CommonView {

    /**
     * 显示机票退改详情
     *
     * @param model 退改详情
     */
    void showTicketRefund(TicketRefundBean model);

}
