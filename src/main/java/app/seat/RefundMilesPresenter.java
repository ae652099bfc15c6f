/*
 * Sends two seat-selection refund requests and passes their results to the attached view.
 * queryRefundMiles asks the service how many miles a refund returns and reports whether any of
 * them are expired. loadRefundInfo cancels a booking through the paid or the free endpoint, chosen
 * by the model, and passes the same model back to the view. For seat type P that model is first
 * filled with card details. Both requests go through this presenter's transformer and a
 * ResponseValidator, are registered with addSubscription, and drop the reply if the view detached
 * in the meantime.
 */
package app.seat;

import io.reactivex.disposables.Disposable;

import io.reactivex.Flowable;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import contract.RefundMilesView;

import app.network.rx.BaseRequestPresenter;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.api.ServiceApi;
import app.user.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 退款里程相关的网络请求
 */
public class RefundMilesPresenter extends BaseRequestPresenter<RefundMilesView> {

    /**
     * 查询可退里程
     *
     * @param tranFlow     流水号
     * @param refundAmount 退还里程
     */
    public void queryRefundMiles(String tranFlow, String refundAmount) {
        // Without isLogin nothing is sent and the view gets no callback. getUserInfo is
        // read only after this check.
        if (!UserSession.isLogin()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserSession.getUserInfo().getMId()); // 会员内部mid
        params.put("refundMiles", refundAmount);
        params.put("tranFlow", tranFlow);//流水号
        addSubscription(ServiceApi.getInstance().querySelSeatRefundMiles(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (!isViewAttached()) {
                            return;
                        }
                        String expiredMiles = content.optString("expiredMiles");
                        // A blank, missing or exactly "0" expiredMiles counts as nothing expired,
                        // and showRefundResult gets true with two empty strings. Any other text,
                        // such as "120" or even "00", takes the else branch.
                        if (TextHelper.isBlankOrNull(expiredMiles) || "0".equals(expiredMiles)) {
                            view.showRefundResult(true, "", "");
                        } else {
                            // Both amounts are passed as the raw strings of the reply, and no
                            // number is parsed here.
                            view.showRefundResult(false, content.optString("shouldRefundMiles"), content.optString("expiredMiles"));
                        }
                    }
                }));
    }

    /**
     * 退订选座并显示退款信息
     */
    public void loadRefundInfo(SeatChoseDetailsModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("registerNumber", model.registerNumber);
        params.put("refundReason", "");
        Flowable flowable;
        // Paid bookings also send the refund and expired mileage to cancelPaidBookSeat. Free ones
        // send only the register number and the empty reason to cancelBookSeat.
        if (model.isPayFee()) {
            params.put("refundMileage", model.shouldRefundMiles);
            // A blank expiredMileage is sent as "0", so this key always carries a value.
            params.put("expiredMileage", TextHelper.isBlankOrNull(model.expiredMileage) ? "0" : model.expiredMileage);
            flowable = ServiceApi.getInstance().cancelPaidBookSeat(params);
        } else {
            flowable = ServiceApi.getInstance().cancelBookSeat(params);
        }
        // flowable is declared without a type argument, so the result of subscribeWith is cast to
        // Disposable before it is registered.
        addSubscription((Disposable) flowable.compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only seat type "P" copies the card's last four digits and the payment
                        // code name from refundInfo into the model. A missing refundInfo leaves
                        // those fields unchanged.
                        if ("P".equals(model.seatType)) {
                            JSONObject info = content.optJSONObject("refundInfo");
                            if (info != null) {
                                model.lastFourCardNo = info.optString("lastFourCardNo");
                                model.paymentCodeName = info.optString("paymentCodeName");
                            }
                        }
                        // The view gets the caller's own model object, changed in place, not a
                        // model parsed from the reply.
                        view.showRefundInfo(model);
                    }
                }));
    }
}
