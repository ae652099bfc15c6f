/*
 * Queries ticket details through ServiceApi.getTicketDetailed and hands the returned
 * WrongTicketModel to the view, which it casts to TicketQueryView.
 */
package app.ticket;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.wrongticket.BaseTicketInfoPresenter;
import app.wrongticket.TicketQueryView;

import com.zalnolia.talrarix.model.WrongTicketModel;

/**
 * Presenter - 客票信息查询
 */
public class TicketInfoPresenter extends BaseTicketInfoPresenter {

    @Override
    public void queryTicketInfo(String ticketNum, String idCardNum, String startCity, String endCity) {
        // The request keys are ticketNo, docNumber, flightNo and date, filled in argument order,
        // so the third and fourth arguments are sent as the flight number and the date.
        ResponseMap map = ResponseMap.empty();
        map.putString("ticketNo", ticketNum);
        map.putString("docNumber", idCardNum);
        map.putString("flightNo", startCity);
        map.putString("date", endCity);
        // The cast in onSuccess throws ClassCastException if the attached view is not a
        // TicketQueryView.
        ServiceApi.getInstance().getTicketDetailed(this, map, new BaseErrorObserver<WrongTicketModel>(true, true) {
            @Override
            public void onSuccess(WrongTicketModel data) {
                ((TicketQueryView) TicketInfoPresenter.this.view).openInfo(data);
            }

        });
    }
}
