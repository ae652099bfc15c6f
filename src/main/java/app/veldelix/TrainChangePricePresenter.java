/*
 * Requests a quote for changing a train ticket and stores the result on the TrainChangeModel.
 * buildChangeParams turns each passenger into a map, then wraps the list with the session user's
 * identity, the original order's register number and the new segment's trainSecrets. On success
 * both the parsed quote and its raw JSON string are kept on the model. TrainChangeSubmitPresenter
 * later parses getChangePrice as the base of its order request.
 */
package app.veldelix;

import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.air_train.TrainChangePassengerModel;
import com.zalnolia.talrarix.model.air_train.TrainChangePriceModel;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.train.TrainChangePresenter;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

public class TrainChangePricePresenter extends TrainChangePresenter {

    /**
     * Every passenger entry carries the seat type of the one selected cabin model, along with that
     * passenger's own identity and old ticket data; a model with no passengers yields an empty
     * passengers list.
     */
    private ResponseMap buildChangeParams(TrainChangeModel model) {
        List<ResponseMap> passengerList = new ArrayList<>();
        for (TrainChangePassengerModel passenger : model.getPassengers()) {
            ResponseMap passengerMap = ResponseMap.empty()
                    .putString("ticketType", passenger.getPassengerType())
                    .putString("seatType", model.getChangeCabinModel().getSeatType())
                    .putString("passengerName", passenger.getPassenger_name())
                    .putString("passengerIdNo", passenger.getIdentity_no())
                    .putString("passengerIdType", passenger.getIdentity_kind())
                    .putString("oldticketPrice", passenger.getTicketPrice())
                    .putString("oldTicketNo", passenger.getTicket_no())
                    .putString("countryCode", passenger.getCountryCode())
                    .putString("bornDate", passenger.getBornDate())
                    .putString("validDateEnd", passenger.getValidDateEnd());
            passengerList.add(passengerMap);
        }
        // Operator fields come from UserSession rather than the model, and chooseSeats is always
        // sent as an empty string.
        return ResponseMap.empty()
                .putString("operatorIdNo", UserSession.getCredentialNum())
                .putString("operatorIdType", UserSession.getCredentialType())
                .putString("operatorName", UserSession.getLocalizedName())
                .putString("oldSequenceNo", model.getOriginalTrainModel().getRELA_REGISTER_NUMBER())
                .putString("trainSecrets", model.getChangeSegmentModel().getTrainSecrets())
                .putString("chooseSeats", "")
                .putList("passengers", passengerList);
    }

    @Override
    public void loadTrainChange(TrainChangeModel changeModel) {
        ResponseMap params = buildChangeParams(changeModel);
        ServiceApi.getInstance().queryChangeTrainPrice(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // extendMessagesList holds extra notices passed to the view alongside the prices.
                ArrayList<String> messages = responseMap.getObjectList("extendMessagesList", String.class);
                TrainChangePriceModel priceModel = responseMap.getObject("changeOrderReqBean", TrainChangePriceModel.class);
                changeModel.setChangePriceModel(priceModel);
                // The same key is kept twice: parsed into TrainChangePriceModel for display, and
                // as the raw string so the submit step can resend its fields unchanged.
                changeModel.setChangePrice(responseMap.getString("changeOrderReqBean"));
                view.showChangePrices(priceModel, messages);
            }
        });
    }
}
