/*
 * Requests logistics for one store order and hands the parsed result to MallLogisticsView. The map
 * carries the store order id and the current member number from UserSession. The call is composed
 * with this presenter, filtered by a ResponseValidator bound to the view, and registered through
 * addSubscription.
 */
package mall2;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.mall.MallLogisticsModel;

import java.util.HashMap;
import java.util.Map;

import mall.MallLogisticsView;

import org.json.JSONObject;

public class MallLogisticsPresenter extends BaseRequestPresenter<MallLogisticsView> {

    public void loadLogistics(String storeOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeOrderId", storeOrderId);
        map.put("crmMemberNumber", UserSession.getZiYinNo());
        addSubscription(ServiceApi.getInstance().queryLogistics(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // The result can arrive after the view has detached, so the view is
                        // touched only while it is attached. The "infos" string is parsed into a
                        // MallLogisticsModel.
                        if (isViewAttached())
                            MallLogisticsPresenter.this.view.showLogistics(JsonUtils.parseObject(result.optString("infos"), MallLogisticsModel.class));
                    }
                })
        );
    }
}
