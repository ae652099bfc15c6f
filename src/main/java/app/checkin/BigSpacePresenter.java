package app.checkin;

import app.checkin.ui.BigSpaceView;

import app.net.BaseObserver;
import app.net.ResponseValidator;

import app.api.ServiceApi;

import app.network.rx.BaseRequestPresenter;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter for the big-space registration screen. Every request's response passes a
 * ResponseValidator before its handler runs.
 */
@NBSInstrumented
public class BigSpacePresenter extends BaseRequestPresenter<BigSpaceView> {
    /**
     * Sends only registerNumber. The response body is not read, and a handled response just hides
     * the big-space section.
     */
    public void confirmRegister(String registerNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("registerNumber", registerNumber);
        addSubscription(ServiceApi.getInstance()
                .cancelSeatOrder(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        BigSpacePresenter.this.view.hideBigSpace();
                    }
                }));
    }

    /**
     * recordNo is sent under the registerNumber key. The response body is not read, and the view
     * switches to its empty state.
     */
    public void cancelRegister(String recordNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("registerNumber", recordNo);
        addSubscription(ServiceApi.getInstance()
                .completeSeatRefundApp(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        BigSpacePresenter.this.view.showBigSpaceEmpty();
                    }
                }));
    }

    /**
     * If result parses as a JSON object, it is shown directly and no request is sent. A null or
     * unparseable result falls through to a lookup by registerNumber.
     */
    public void loadBigSpaceDetails(String registerNumber, String result) {
        if (result != null) {
            try {
                // new JSONObject throws on text that is not a JSON object. That exception is
                // caught below, which is what sends such input to the network lookup.
                CheckInBigSpaceDetails bs = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(new JSONObject(result)), CheckInBigSpaceDetails.class);
                view.showBigSpaceDetails(bs);
                return;
            } catch (Exception ignore) {
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("registerNumber", registerNumber);
        addSubscription(ServiceApi.getInstance()
                .queryDetailByRegiNo(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (BigSpacePresenter.this.isViewAttached()) {
                            CheckInBigSpaceDetails bs = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                                    : NBSJSONObjectInstrumentation.toString(object), CheckInBigSpaceDetails.class);
                            BigSpacePresenter.this.view.showBigSpaceDetails(bs);
                        }
                    }
                }));
    }
}
