/*
 * Submits a train ticket refund and shows the result. buildRefundParams turns a refund plan into
 * the request: one ticket entry per passenger with fees looked up by ticket type, plus the
 * requester's identity from UserSession and the plan's sums. On failure an analytics event is
 * logged after the default handling; on success the result takes the plan's total before it
 * reaches the view.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.common.UserSession;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.train.TrainRefundPresenter;
import app.util.PriceFormatter;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.air_train.TrainRefundModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundPassengerModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundResultModel;

import java.util.ArrayList;
import java.util.List;

public class TrainRefundApplyPresenter extends TrainRefundPresenter {

    @Override
    public void loadRefund(TrainRefundModel model) {
        ServiceApi.getInstance().refundTrainTicketBack(this, buildRefundParams(model), new BaseErrorObserver<TrainRefundResultModel>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                // The event label joins the spaced-out register number and the error message with
                // "_".
                AnalyticsTracker.trackEventSimple("RailTicketRefundFailPage_View",
                        "\u9000\u7968\u5931\u8d25",
                        "RailTicketRefundFail_View",
                        TicketUtils.formatCharsSpaced(model.getRegisterNumber()) + "_" + e.getMessage());
            }

            @Override
            public void onSuccess(TrainRefundResultModel trainRefundResultModel) {
                // The result's total is overwritten with the plan's total, so the view shows the
                // plan's figure.
                trainRefundResultModel.setTotalAmount(model.getTotalAmount());
                view.showRefundResult(trainRefundResultModel);
            }
        });
    }

    // 确认退款
    public ResponseMap buildRefundParams(TrainRefundModel plan) {
        // There is one entry per passenger, in plan order; an empty passenger list sends an empty
        // refundApplyTickets list.
        List<ResponseMap> refundApplyTickets = new ArrayList<>();
        for (TrainRefundPassengerModel passenger : plan.getPassengers()) {
            // A ticket type missing from the fee map falls back to a fresh PassengerFeeModel, so
            // that ticket is still sent with the default values. Example: for two passengers of
            // different types where only the first type is in the map, the second entry uses the
            // empty fee model.
            TrainRefundModel.PassengerFeeModel feeModel = plan.getRefundFeeMap().get(passenger.getTicketType());
            if (feeModel == null) {
                feeModel = new TrainRefundModel.PassengerFeeModel();
            }
            // The surname goes under both "Surname" and "surname"; "ticketShouldAmount" takes the
            // summed should-amount while "totalAmount" takes the single one.
            ResponseMap refundTicket = ResponseMap.empty()
                    .putString("identityKind", passenger.getIdentityKind())
                    .putString("identityNo", passenger.getIdentityNo())
                    .putString("Surname", passenger.getSurname())
                    .putString("refundFee", PriceFormatter.normalizeNumberString(feeModel.getRefundFee()))
                    .putString("ticketShouldAmount", PriceFormatter.normalizeNumberString(feeModel.getTicketShouldAmountSum()))
                    .putString("totalAmount", PriceFormatter.normalizeNumberString(feeModel.getTicketShouldAmount()))
                    .putString("insuranceAmount", PriceFormatter.normalizeNumberString(feeModel.getInsuranceAmount()))
                    .putString("surname", passenger.getSurname())
                    .putString("ticketNo", passenger.getTicketNumber())
                    .putString("ticketAmount", PriceFormatter.normalizeNumberString(feeModel.getTicketAmount()))
                    .putString("ticketType", passenger.getTicketType())
                    ;
            refundApplyTickets.add(refundTicket);
        }

        // The sums come from the plan's refundFeeAmount and totalAmount, the fields that
        // TrainRefundFeePresenter's fee query sets on a TrainRefundModel.
        return ResponseMap.empty()
                .putString("refundPserson", UserSession.getLocalizedName())
                .putString("refundPsersonPhone", UserSession.getPhone())
                .putString("refundPsersonId", UserSession.getUserId())
                .putString("REFUND_FEE_SUM", PriceFormatter.normalizeNumberString(plan.getRefundFeeAmount()))
                .putString("SHOULD_REFUND_SUM", PriceFormatter.normalizeNumberString(plan.getTotalAmount()))
                .putString("registerNumber", plan.getRegisterNumber())
                .putList("refundApplyTickets", refundApplyTickets);
    }


}
