/*
 * Sends a refund price check for the tickets and flights a user picked and hands the parsed reply
 * to the segment selection view. requestRefundCheck builds the request from the model and the
 * logged-in session. It subscribes through the presenter's own transformer and the response
 * validator. The subscription is registered with the base presenter through addSubscription.
 */
package app.refund2;

import app.refund.MileageRefundSelectSengmentView;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundConnectInfo;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel.RefundTicketInfosBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MileageRefundCheckPresenter extends BaseRequestPresenter<MileageRefundSelectSengmentView> {

    /**
     * Needs at least one selected ticket, because the reason is read from the first one; an empty
     * selection throws on get(0).
     */
    public void requestRefundCheck(MileageRefundPersonModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("refundTicketToken", model.getToken());
        params.put("userId", UserSession.getUserId());
        params.put("vipCard", UserSession.getZiYinNo());
        params.put("registerNumber", model.getSrcRegisterNumber());
        params.put("jfptOrderNo", model.getJfptOrderNo());
        List<Map<String, String>> passengerSegments = new ArrayList<>();
        // Flattens the selection into one entry per passenger and flight, passenger by passenger:
        // two passengers with two flights each give four entries.
        for (int i = 0; i < model.getSelectRefundTicketInfos().size(); i++) {
            RefundTicketInfosBean refundTicketInfosBean = model.getSelectRefundTicketInfos().get(i);
            for (int j = 0; j < model.getSelectRefundTicketInfos().get(i).getRefundFlightInfos().size(); j++) {
                Map<String, String> passengerSegment = new HashMap<>();
                passengerSegment.put("passengerId", refundTicketInfosBean.getPersonId());
                passengerSegment.put("segmentId", refundTicketInfosBean.getRefundFlightInfos().get(j).getTravelNumber());
                passengerSegments.add(passengerSegment);
            }
        }
        params.put("txnId", TextHelper.emptyIfBlank(model.getTxnId()));
        params.put("passengerSegments", passengerSegments);
        // Only the first selected ticket's flag is checked; when it is set, the all-refund choice
        // is ignored.
        params.put("reason", model.getSelectRefundTicketInfos().get(0).isIrrFlag() ? "1" : (model.isAllRefund() ? "2" : "0"));//自愿退票 后台选:0 非自愿:1 全退:2
        params.put("note", "退票价格校验");
        addSubscription(ServiceApi.getInstance().queryNewRefundPrice(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // The reply's result field is parsed and delivered only while a view is
                        // attached, so a closed screen gets no callback.
                        if (isViewAttached()) {
                            MileageRefundConnectInfo result1 = JsonUtils.parseObject(result.optString("result"), MileageRefundConnectInfo.class);
                            view.onConnectInfoChosen(result1);
                        }
                    }
                }));
    }
}
