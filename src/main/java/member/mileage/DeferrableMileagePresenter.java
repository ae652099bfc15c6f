/*
 * Fetches and applies deferral of member mileage for an ExtRuleView. Each request goes through
 * ServiceApi, passes the response and default flowable transformers, and is registered with
 * addSubscription; only the success path is handled here, in onNext. loadDeferrableMileage sends
 * the ids from buildUserParams and shows the returned "deferrableMileage" text. applyDeferrable
 * sends whatever map the caller built and reports onDeferSuccess.
 */
package member.mileage;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rules.ExtRuleView;

public class DeferrableMileagePresenter extends BasePresenter2<ExtRuleView> {

    public void applyDeferrable(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().deferMileage(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        DeferrableMileagePresenter.this.view.onDeferSuccess();
                    }
                }));
    }

    public void loadDeferrableMileage() {
        addSubscription(ServiceApi.getInstance().getDeferrableMileage(buildUserParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        DeferrableMileagePresenter.this.view.showMessage(jsonObject.optString("deferrableMileage"));
                    }
                }));
    }

    /**
     * Holds the CRM member id and member number of the signed-in user. With no user info the map
     * is returned empty, and the request goes out without ids.
     */
    public Map<String, Object> buildUserParams() {
        Map<String, Object> params = new HashMap<>();
        UserInfo user = UserSession.getUserInfo();
        if (user != null) {
            params.put("crmMemberId", user.getMId());
            params.put("memberNumber", user.getZiYinNo());
        }
        return params;
    }
}
