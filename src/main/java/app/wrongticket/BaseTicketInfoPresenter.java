/*
 * Declares the ticket-information query that concrete presenters implement, keyed by ticket
 * number, ID card number, flight number and date.
 */
package app.wrongticket;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * 客票信息查询；结果交给 TicketQueryView.openInfo
 */
public abstract class BaseTicketInfoPresenter extends BasePresenter2<CommonView> {
    public abstract void queryTicketInfo(String ticketNum, String idCardNum, String flightNo, String date);
}
