/*
 * Runs two refund queries for a TrainRefundModel. loadRefundPassengers sends one fee entry per
 * passenger, writes the returned fee fields into the caller's model and only signals the view.
 * submitRefund fetches the refund order and shows its passenger list.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.common.JsonUtils;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.train.TrainRefundPassengerPresenter;

import com.zalnolia.talrarix.model.air_train.TrainRefundModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;

import java.util.ArrayList;
import java.util.List;

public class TrainRefundFeePresenter extends TrainRefundPassengerPresenter {

    @Override
    public void loadRefundPassengers(TrainRefundModel model) {
        // Each entry identifies a ticket by its number, identity kind, identity number and
        // surname; with no passengers the feeTickets list is empty.
        List<ResponseMap> feeTickets = new ArrayList<>();
        for (TrainRefundPassengerModel refundPassenger : model.getPassengers()) {
            ResponseMap ticketParam = ResponseMap.empty()
                    .putString("ticketNo", refundPassenger.getTicketNumber())
                    .putString("identityKind", refundPassenger.getIdentityKind())
                    .putString("identityNo", refundPassenger.getIdentityNo())
                    .putString("Surname", refundPassenger.getSurname());
            feeTickets.add(ticketParam);
        }
        ResponseMap params = ResponseMap.empty()
                .putString("registerNumber", model.getRegisterNumber())
                .putList("feeTickets", feeTickets);
        ServiceApi.getInstance().trainTicketRefundFee(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // Results are written into the passed-in model rather than sent to the view; the
                // two sums set here are the fields that TrainRefundApplyPresenter sends as
                // REFUND_FEE_SUM and SHOULD_REFUND_SUM.
                model.setRefundTips(responseMap.getString("refundTips"));
                model.setRefundFeeAmount(responseMap.getString("refundFeeAmount"));
                model.setTotalAmount(responseMap.getString("totalAmount"));
                model.setRetreatFlag(responseMap.getString("retreatFlag"));
                model.setRefundReasonTips(responseMap.getString("refundReasonTips"));
                // The child-fee map is kept as a JSON string made by app.common.JsonUtils.
                model.setAuditChildFeeResp(JsonUtils.toJson(responseMap.getMap("auditChildFeeResp")));
                // The call carries no data, so the results can be reached only through the model.
                view.showRefundEmpty();
            }
        });
    }

    @Override
    public void submitRefund(TrainRefundModel model) {
        // Only the register number is sent, with an empty string as the second argument;
        // passengers come from "newRefundTicketInfos".
        ServiceApi.getInstance().getTrainRefundOrder(this, model.getRegisterNumber(), "", new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                ArrayList<TrainRefundPassengerModel> newRefundTicketInfos = responseMap.getObjectList("newRefundTicketInfos", TrainRefundPassengerModel.class);
                view.showRefundPassengers(newRefundTicketInfos);
            }
        });
    }

}
