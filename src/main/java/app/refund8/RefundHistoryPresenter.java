/*
 * Loads one page of the current user's refund history, filtered by refund status and register
 * number, and shows it on a RefundHistoryListView.
 */
package app.refund8;

import app.net.ResponseValidator;
import app.net.BaseObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryListModel;

import app.api.ServiceApi;
import app.network.rx.BaseRequestPresenter;
import app.refund.view.RefundHistoryListView;
import app.user.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RefundHistoryPresenter extends BaseRequestPresenter<RefundHistoryListView> {
    /**
     * The page index and size are sent as strings, and the user id is read from UserSession when
     * the call is made. The list arrives asynchronously through handleResult.
     */
    public void loadRefundHistory(String refundStatus, String registerNumber, int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserSession.getUserId());
        param.put("pageIndex", String.valueOf(pageIndex));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("refundStatus", refundStatus);
        param.put("registerNumber", registerNumber);
        addSubscription(ServiceApi.getInstance().getRefundHistoryList(param).compose(this).filter(new ResponseValidator<>(this.view)).subscribeWith(new BaseObserver<JSONObject>(this.view) {
            @Override
            public void handleResult(JSONObject result) {
                // Does nothing if the view has already detached by the time the response arrives.
                if (isViewAttached()) {
                    // The list is read from the response's "refundhHis" field and parsed into
                    // models.
                    List<RefundHistoryListModel> list = JsonUtils.parseArrayList(result.optString("refundhHis"), RefundHistoryListModel.class);
                    for (RefundHistoryListModel refund : list) {
                        // Only refunds whose refundType is "0" have their flight infos converted,
                        // in place, before the list is shown; other refunds pass through
                        // unchanged.
                        if ("0".equals(refund.getRefundType())) {
                            for (RefundHistoryListModel.RefundFlightInfosBean flightInfo : refund.getRefundFlightInfos()) {
                                flightInfo.convert();
                            }
                        }
                    }
                    RefundHistoryPresenter.this.view.showList(list);
                }
            }
        }));
    }
}
