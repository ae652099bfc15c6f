/*
 * Queries mileage records for a card type and certificate id. The records are shown as a list, or
 * as a toast prompt when none come back.
 */
package app.travel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.trip.view.MileageRecordView;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.prompt.PromptType;

public class CertificatePresenter extends BaseRequestPresenter<MileageRecordView> {

    public void loadCertificateList(String cardNum, String certId) {
        Map<String, Object> params = new HashMap<>();
        // userId is sent only when logged in; otherwise the request goes out without it.
        if (UserSession.isLogin()) {
            params.put("userId", UserSession.getUserInfo().getUserId());
        }
        // The cardNum argument is sent under the key "type".
        params.put("type", cardNum);
        params.put("certId", certId);
        addSubscription(
                ServiceApi.getInstance().addTravel(params)
                        .compose(this)
                        .filter(new ResponseValidator<>(view, "XCB3"))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject response) {
                                // Results that arrive after the view has detached are dropped.
                                if (isViewAttached()) {
                                    List<Map<String, Object>> mileageList =
                                            JsonUtils.parseMapList(response.optString("msg"));
                                    // A null parse result and an empty list both lead to the toast
                                    // with count 0.
                                    if (mileageList == null || mileageList.size() == 0) {
                                        view.showMileageDialog(PromptType.TOAST, 0);
                                    } else {
                                        view.showMileageRecords(mileageList);
                                    }
                                }
                            }
                        }));
    }
}
