/*
 * Submits a passenger-name change for a ticket through ServiceApi.changeTicketName and records the
 * outcome in analytics. Before the call, it joins the ticket's flights into one label that both
 * the success and failure events carry. On success the view, cast to WrongTicketView, is told the
 * change went through. On failure, an API error is shown in a dialog and other errors fall back to
 * the base observer.
 */
package app.ticket;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.wrongticket.BaseTicketPresenter;
import app.wrongticket.WrongTicketView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.WrongTicketModel;

/**
 * Presenter - 客票信息变更
 */
public class TicketNameChangePresenter extends BaseTicketPresenter {

    @Override
    public void changeTicketName(WrongTicketModel data) {
        StringBuilder ticketFlightInfo = new StringBuilder();
        StringBuilder ticketFlightNewInfo = new StringBuilder();
        // With a null or empty flight list, the label stays empty.
        if (data.getFlightList() != null && data.getFlightList().size() > 0) {
            for (WrongTicketModel.FlightModel flightNumber:data.getFlightList()) {
                ticketFlightNewInfo.append(flightNumber.getAirlineCode());
                ticketFlightNewInfo.append(flightNumber.getFlightNumber());
                ticketFlightNewInfo.append("/");
            }
            // drop the trailing separator
            ticketFlightInfo = new StringBuilder(ticketFlightNewInfo.substring(0, ticketFlightNewInfo.length() - 1));
        }
        // ticketFlightInfo is reassigned above, so it is not effectively final, and this final
        // copy is what the anonymous observer can capture.
        final StringBuilder finalFlightInfo = ticketFlightInfo;
        ServiceApi.getInstance().changeTicketName(this, data, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                AnalyticsUtils.trackEventWithParts("TicketNameChangeSuccessPage_View", "变更客票姓名成功页",
                        "TicketNameChangeSuccess_View", AnalyticsUtils.newOrderIdEvent("").withTickets(TicketUtils.formatCharsSpaced(data.getTicketNumbers())),
                        finalFlightInfo.toString(), "客票姓名更改成功");
                ((WrongTicketView) TicketNameChangePresenter.this.view).onTicketNameChanged();
            }

            @Override
            public void onFailure(GatewayException exception) {
                AnalyticsUtils.trackEventWithParts("TicketNameChangeFailPage_View", "变更客票姓名失败页",
                        "TicketNameChangeFail_View", AnalyticsUtils.newOrderIdEvent("").withTickets(TicketUtils.formatCharsSpaced(data.getTicketNumbers())),
                        finalFlightInfo.toString(), exception.getMessage(), "客票姓名变更失败");
                // Server-reported errors show their message in a dialog whose button text is
                // label_i_know, and other failures go to BaseErrorObserver's own handling.
                if (exception instanceof ApiErrorException) {
                    DialogUtils.showTitledDialog(TicketNameChangePresenter.this.getView().getActivity3(), TicketNameChangePresenter.this.getView().getActivity3().getString(R.string.label_i_know), exception.getMessage());
                } else {
                    super.onFailure(exception);
                }
            }
        });

    }
}
