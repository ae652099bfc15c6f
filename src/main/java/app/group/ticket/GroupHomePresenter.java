/*
 * Fetches the group-buy product list for the home screen and shows it as a GroupHomeModel. The
 * JSON result is turned into a string, parsed, and then passed to showGroupHome.
 */
package app.group.ticket;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_group.GroupHomeModel;

import app.api.ServiceApi;
import app.fenvara.GroupHomeView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class GroupHomePresenter extends BasePresenter2<GroupHomeView> {
    public void loadGroupHome(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .groupBuyAceProductList(params)
                .compose(RxTransformers.transformWithAllowedCodes("01020021"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        GroupHomeModel groupHomeModel = JsonUtils.parseObject(!(jsonObject instanceof JSONObject) ? jsonObject.toString()
                                : NBSJSONObjectInstrumentation.toString(jsonObject), GroupHomeModel.class);
                        view.showGroupHome(groupHomeModel);
                    }
                }));
    }
}
