/*
 * Loads the compensation types available to the signed-in member. queryEvCompensation builds its
 * parameters from the session and sends them through ServiceApi with the simple response
 * transformer. It shows the compensationList nested under evCompensation. A reply without that
 * object goes to the observer's error path with the reply's msg text.
 */
package app.compensate;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;

import app.api.ServiceApi;
import app.compensate.ui.CompensateTypeView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import app.error.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EvCompensatePresenter extends BasePresenter2<CompensateTypeView> {

    /**
     * The only parameter is the session's member number under memberNumber.
     */
    private Map<String, Object> buildMemberParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberNumber", UserSession.getZiYinNo());
        return map;
    }

    public void queryEvCompensation() {
        addSubscription(ServiceApi.getInstance().qryEvCompensationAndBalancesInfo(buildMemberParams())
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        JSONObject evCompensation = jsonObject.optJSONObject("evCompensation");
                        if (evCompensation != null) {
                            ArrayList<CompensateTypeModel> list = JsonUtils
                                    .parseArrayList(evCompensation.optString("compensationList"), CompensateTypeModel.class);
                            view.showTypes(list);
                        } else {
                            // Calling onError directly reuses ApiObserver's error handling for a
                            // reply lacking evCompensation, so no empty list is shown.
                            onError(new ApiException(jsonObject.optString("msg")));
                        }
                    }
                }));
    }
}
