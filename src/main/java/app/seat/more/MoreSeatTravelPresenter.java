/*
 * Registers more-seat service for a MoreSeatTravelModel. checkRegisterStatus asks getMoreSeat with
 * ifOnlyQuery Y, and if no register number comes back it submits with ifOnlyQuery N. Whenever a
 * register number is known, it is written onto the travel model and the item is passed to the
 * view's deleteTravel. getDataClass returns MoreSeatTravelModel.class for the
 * SpecialServicePresenter parent.
 */
package app.seat.more;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.specialservice.view.MoreSeatTravelView;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import presenter.SpecialServicePresenter;

public class MoreSeatTravelPresenter extends SpecialServicePresenter<MoreSeatTravelView, MoreSeatTravelModel> {
    @Override
    public Class getDataClass() {
        return MoreSeatTravelModel.class;
    }

    /**
     * Only the ticket number and flight number are sent, and the response is acted on only while
     * the view is still attached.
     */
    public void checkRegisterStatus(final MoreSeatTravelModel travelModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("ifOnlyQuery", "Y");
        params.put("ticketNo", TextHelper.emptyIfBlank(travelModel.ticketNumber));
        params.put("flightNo", TextHelper.emptyIfBlank(travelModel.getFlightNum()));
        addSubscription(ServiceApi.getInstance().getMoreSeat(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            String registerNumber = data.optString("registerNum");
                            // With a blank registerNum, peOrderRS is parsed into passenger info
                            // and the order is submitted. Otherwise the existing number is stored
                            // on travelModel and the item goes to deleteTravel.
                            if (TextHelper.isBlankOrNull(registerNumber)) {
                                MoreSeatInfoModel moreSeatInfoModel = JsonUtils.parseObject(data.optString("peOrderRS"), MoreSeatInfoModel.class);
                                submitMoreSeat(travelModel, moreSeatInfoModel);
                            } else {
                                // register_number is set first so that deleteTravel receives the
                                // model already carrying it.
                                travelModel.register_number = registerNumber;
                                view.deleteTravel(travelModel);
                            }
                        }
                    }
                }));
    }

    /**
     * Unlike the scan flow, the phone and area code come from UserSession, connectPerson is the
     * passenger name from moreSeatInfoModel, and international_flag is taken as is from
     * travelModel.isInter.
     */
    public void submitMoreSeat(final MoreSeatTravelModel travelModel, MoreSeatInfoModel moreSeatInfoModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("ifOnlyQuery", "N");
        params.put("user_id", UserSession.getUserId());
        params.put("ticketNo", TextHelper.emptyIfBlank(travelModel.ticketNumber));
        params.put("flightNo", TextHelper.emptyIfBlank(travelModel.getFlightNum()));
        params.put("entrance", "APP");
        params.put("org_terminal", TextHelper.emptyIfBlank(travelModel.departureterminal));
        params.put("dst_terminal", TextHelper.emptyIfBlank(travelModel.arrivalterminal));
        params.put("mobile_no", UserSession.getPhone());
        params.put("country_code", UserSession.getAreaCode());
        params.put("international_flag", TextHelper.emptyIfBlank(travelModel.isInter));
        params.put("formatTime", TextHelper.emptyIfBlank(travelModel.formatTime));
        params.put("planeStyle", TextHelper.emptyIfBlank(travelModel.planeStyle));
        params.put("planeCompany", TextHelper.emptyIfBlank(travelModel.planeCompany));
        params.put("planeSize", TextHelper.emptyIfBlank(travelModel.planeSize));
        params.put("mealCode", TextHelper.emptyIfBlank(travelModel.mealCode));
        params.put("connectPerson", TextHelper.emptyIfBlank(moreSeatInfoModel.getPsrName()));
        params.put("passengerType", TextHelper.emptyIfBlank(moreSeatInfoModel.getPassengerType()));
        addSubscription(ServiceApi.getInstance().getMoreSeat(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            String registerNumber = data.optString("registerNum");
                            // A blank registerNum leaves the model and view untouched. A non-blank
                            // one is stored on the model, which is then passed to deleteTravel, as
                            // in checkRegisterStatus.
                            if (!TextHelper.isBlankOrNull(registerNumber)) {
                                travelModel.register_number = registerNumber;
                                view.deleteTravel(travelModel);
                            }
                        }
                    }
                }));
    }
}
