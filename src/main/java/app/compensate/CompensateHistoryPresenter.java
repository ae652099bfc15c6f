/*
 * Loads a member's compensation history and requests a redirect address for user authentication.
 * queryHistory sends the caller's map to receiveCompensation and shows the parsed records.
 * requestRedirect builds its own map from the session and hands the returned redirectUrl to the
 * view. Both chains use the same response and default transformers and register with the base
 * presenter.
 */
package app.compensate;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;

import app.api.ServiceApi;
import app.compensate.ui.CompensateHistoryListView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;
import app.prompt.PromptType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CompensateHistoryPresenter extends BasePresenter2<CompensateHistoryListView> {

    public void queryHistory(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().receiveCompensation(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        ArrayList<CompensateHisDetailModel> model = JsonUtils
                                .parseArrayList(jsonObject.optString("compensationList"), CompensateHisDetailModel.class);
                        // If compensationList parses to no entries, the whole reply is parsed as a
                        // single record instead. For example, a reply with no list but top-level
                        // record fields reaches showHistory as a one-element list.
                        if (model.isEmpty())
                            model.add(JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), CompensateHisDetailModel.class));
                        view.showHistory(model);
                    }
                }));
    }

    /**
     * Takes no arguments: the request map holds only the current session's user id.
     */
    public void requestRedirect() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        // Unlike the other requests here, this observer also gets a dialog prompt type and the
        // code string "QB12" as well as the view.
        addSubscription(ServiceApi.getInstance().authUser(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(this.view, PromptType.DIALOG, "QB12") {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showError(jsonObject.optString("redirectUrl"));
                    }
                }));
    }
}
