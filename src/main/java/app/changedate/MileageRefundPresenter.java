/*
 * Submits a date-change order for a selected flight and reports the returned penalty to the
 * ChangeDateView. submitRefund gathers the entry type, user identity, tokens, flight and cabin
 * ids, change method, mile-pay flag and password, plus one record for the first passenger. It
 * posts them through the default Flowable transformer. Each response that passes validation leads
 * to either a dialog or a toast.
 */
package app.changedate;

import app.api.ServiceApi;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.user.UserSession;

import talrarix.view.contract.ChangeDateView;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MileageRefundPresenter extends BaseRequestPresenter<ChangeDateView> {

    public MileageRefundPresenter() {
    }

    /**
     * 改期创建订单
     */
    public void submitRefund(String password, MileageChangeDateAvailabilityModel dataModel, MileageChangeDateFlightModel selectFlightModel, String changeMethod) {
        // Only the first passenger is sent, and an empty passenger list throws at get(0).
        // selectFlightModel.getCabin() must also be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("entranceType", dataModel.getFlag());
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("changeTicketToken", StringUtils2.emptyIfBlank(dataModel.getToken()));
        params.put("jfptOrderNo", StringUtils2.emptyIfBlank(dataModel.getJfptOrderNo()));
        params.put("registerNumber", StringUtils2.emptyIfBlank(dataModel.getRegisterNumber()));
        params.put("flightId", StringUtils2.emptyIfBlank(selectFlightModel.getId()));
        params.put("cabinId", StringUtils2.emptyIfBlank(selectFlightModel.getCabin().getId()));
        params.put("changeMethod", changeMethod);
        params.put("ifSupportMilePay", StringUtils2.emptyIfBlank(selectFlightModel.getIfSupportMilePay()));
        params.put("password", password);

        // passengers is a one-element list holding the first passenger's id, certificate type and
        // number, member number and ticket number.
        List<Map<String, String>> passengerList = new ArrayList<>();
        Map<String, String> passengerParams = new HashMap<>();
        passengerParams.put("id", dataModel.getPassenger().get(0).getId());
        passengerParams.put("cType", dataModel.getPassenger().get(0).getCType());
        passengerParams.put("certNo", dataModel.getPassenger().get(0).getCertNo());
        passengerParams.put("crmMemberNum", dataModel.getPassenger().get(0).getCrmMemberNum());
        passengerParams.put("ticketNum", dataModel.getPassenger().get(0).getTicketNum());
        passengerList.add(passengerParams);
        params.put("passengers", passengerList);

        // Because the validator filter sits before ApiObserver, onNext only sees responses that
        // ResponseValidator lets through.
        addSubscription(ServiceApi.getInstance().doChangeCreateOrder(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject result) {
                        if (isViewAttached()) {
                            String refundAmount = result.optString("penalty");
                            // A missing penalty makes optString return an empty string, and new
                            // BigDecimal then throws NumberFormatException.
                            BigDecimal penaltyBD = new BigDecimal(refundAmount);
                            String orderNo = result.optString("registerNumber");
                            // A positive penalty such as "50.00" opens a dialog with orderNo,
                            // "50.0" from doubleValue and refundMsg. Zero or negative, such as
                            // "0", shows only a toast. orderNo comes from the registerNumber
                            // field.
                            if (penaltyBD.compareTo(BigDecimal.ZERO) > 0) {
                                view.showDialog(orderNo, String.valueOf(penaltyBD.doubleValue()), result.optString("refundMsg"));
                            } else {
                                view.showToast(orderNo, result.optString("refundMsg"));
                            }
                        }
                    }
                }));
    }


}
