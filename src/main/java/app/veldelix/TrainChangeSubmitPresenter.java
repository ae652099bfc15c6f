/*
 * Creates the train change order. It starts from the raw quote JSON that the price step kept on
 * the TrainChangeModel and adds the old register number, the new segment's dates, times, train
 * code and station telecodes, and the contact's area code, phone and name. On success the new
 * register number is stored on the model and the view gets showChangeEmpty. On failure the base
 * handling runs first and then an analytics event is logged.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.train.TrainChangeContactPresenter;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;

public class TrainChangeSubmitPresenter extends TrainChangeContactPresenter {
    @Override
    public void loadChangeContact(TrainChangeModel changeModel, CommonContactsModel contact) {
        // The price step must already have filled getChangePrice, since the request body is built
        // on top of that JSON.
        ResponseMap params = ResponseMap.fromJson(changeModel.getChangePrice())
                .putString("oldRegisterNumber", changeModel.getOldRegisterNumber())
                .putString("startDate", changeModel.getChangeSegmentModel().getStartDate())
                .putString("arriveDate", changeModel.getChangeSegmentModel().getArriveDate())
                .putString("startTime", changeModel.getChangeSegmentModel().getStartTime())
                .putString("arriveTime", changeModel.getChangeSegmentModel().getArriveTime())
                .putString("trainCode", changeModel.getChangeSegmentModel().getTrainCode())
                .putString("fromStationTelecode", changeModel.getChangeSegmentModel().getFromStationTelecode())
                .putString("toStationTelecode", changeModel.getChangeSegmentModel().getToStationTelecode())
                .putString("countryCode", contact.getAreaCode())
                .putString("connectPhone", contact.getContactPhone())
                .putString("connectPerson", contact.getContactName());
        ServiceApi.getInstance().createChangeTrainOrder(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // super.onFailure keeps the default error handling before the event is logged.
                super.onFailure(e);
                // The last value is the original register number passed through
                // TicketUtils.format, then an underscore and the gateway message.
                AnalyticsUtils.trackEventSimple("RailChangeFailPage_View",
                        "\u7a7a\u94c1\u8054\u8fd0-\u706b\u8f66\u7968\u8ba2\u5355\u5ba2\u7968\u53d8\u66f4\u5931\u8d25\u9875/\u5f39\u7a97",
                        "RailTicketChangeFail_View",
                        TicketUtils.format(changeModel.getOriginalTrainModel().getREGISTER_NUMBER()) + "_" + e.getMessage());
            }

            @Override
            public void onSuccess(ResponseMap responseMap) {
                changeModel.setChangeRegisterNumber(responseMap.getString("registerNumber"));
                view.showChangeEmpty();
            }
        });
    }
}
