/*
 * Drives the big-space seat screen: each public method either sends one request through ServiceApi
 * or, for details, parses a string the caller already has, then tells the attached view what to
 * show. Every request is composed with this presenter, filtered by ResponseValidator and
 * registered with addSubscription, so only replies that pass validation reach handleResult. The
 * view is typed as CommonView but cast on each call. The register and details methods need a
 * BigSpaceView, and bookBigSpace needs a PassengerInfoView, so a view used with all of them must
 * implement both.
 */
package app.checkin;

import app.checkin.ui.BigSpaceView;
import app.checkin.ui.PassengerInfoView;
import app.mvp.CommonView;

import app.net.BaseObserver;
import app.net.ResponseValidator;

import app.api.ServiceApi;

import app.network.rx.BaseRequestPresenter;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class BigSpacePresenter extends BaseRequestPresenter<CommonView> {
    /**
     * Sends the register number to the cancelSeatOrder endpoint. A validated reply makes the view
     * hide its big-space section, and no data from the reply is read.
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
                        ((BigSpaceView) BigSpacePresenter.this.view).hideBigSpace();
                    }
                }));
    }

    /**
     * Sends the record number under the key registerNumber, the same key the other calls use, to
     * completeSeatRefundApp. A validated reply switches the view to its empty big-space state.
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
                        ((BigSpaceView) BigSpacePresenter.this.view).showBigSpaceEmpty();
                    }
                }));
    }

    /**
     * Uses a details string the caller already holds when there is one. Only when that string is
     * null or cannot be parsed does it query the server by register number.
     */
    public void loadBigSpaceDetails(String registerNumber, String result) {
        if (result != null) {
            try {
                // Passing the string through JSONObject first means malformed JSON throws here and
                // lands in the catch below, so the method falls through to the network query
                // instead of failing.
                CheckInBigSpaceDetails bs = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(new JSONObject(result)), CheckInBigSpaceDetails.class);
                ((BigSpaceView) view).showBigSpaceDetails(bs);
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
                        // The reply can arrive after the screen has gone, so parsing and display
                        // happen only while a view is attached.
                        if (BigSpacePresenter.this.isViewAttached()) {
                            CheckInBigSpaceDetails bs = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                                    : NBSJSONObjectInstrumentation.toString(object), CheckInBigSpaceDetails.class);
                            ((BigSpaceView) BigSpacePresenter.this.view).showBigSpaceDetails(bs);
                        }
                    }
                }));
    }

    /**
     * Books the big-space seat through the paid-seat booking (bookSeat, the same keys as the
     * seat-choice booking). The register number of the reply is the order id the screen pays or
     * applies for; a "msg" in the reply is shown to the passenger first. successModel is the
     * screen's booking summary; the screen builds the one it pays with from the order id.
     */
    public void bookBigSpace(Map<String, Object> params, CheckInBigSpaceSuccessModel successModel) {
        addSubscription(ServiceApi.getInstance()
                .bookSeat(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        // The booking data sits under the key reasult. When it is missing, an
                        // empty object stands in, so both optString calls yield empty strings and
                        // the view is still called.
                        JSONObject result = object.optJSONObject("reasult");
                        if (result == null) {
                            result = new JSONObject();
                        }
                        ((PassengerInfoView) BigSpacePresenter.this.view).showPassengerDetails(result.optString("registerNumber"), result.optString("msg"));
                    }
                }));
    }
}
