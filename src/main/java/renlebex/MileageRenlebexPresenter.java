/*
 * Overrides loadPrefailures to fetch the signed-in member's mileage that is close to expiring. It
 * reads the user from UserSession, sends the member id to ServiceApi.getMonthsAvailable and passes
 * the parsed list to the view.
 */
package renlebex;

import app.api.ServiceApi;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.MileageRenlebexModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MileageRenlebexPresenter extends app.renlebex.MileageRenlebexPresenter {

    /**
     * 获取里程预失效数据
     */
    @Override
    public void loadPrefailures() {
        UserInfo userInfo = UserSession.getUserInfo();
        // With no signed-in user, no request is made and the view receives nothing.
        if (userInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The server expects the key crmMemberId, filled from the user's getMId value.
        params.put("crmMemberId", userInfo.getMId());
        addSubscription(ServiceApi
                .getInstance()
                .getMonthsAvailable(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The entries come from the CurrExpireMileageList field, a JSON string
                        // parsed into MileageRenlebexModel items.
                        ArrayList<MileageRenlebexModel> list = JsonUtils.parseArrayList(jsonObject.optString("CurrExpireMileageList"), MileageRenlebexModel.class);
                        view.showPrefailures(list);
                    }
                })
        );
    }
}
