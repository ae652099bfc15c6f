/*
 * Loads mileage extension rules and signs the member up for extension, sending the CRM member id
 * from UserSession with each call. Both requests compose through the presenter itself, register
 * with addSubscription, and touch the view only while it is still attached. loadExtRules checks
 * the response code itself and shows either the parsed rule list with the registration details or
 * the server's message. loadMemberStatus calls the sign-up endpoint and leaves validation to a
 * ResponseValidator filter before reporting onDelaySuccess.
 */
package member.mileage;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ExtRuleListModel;
import com.zalnolia.talrarix.model.ExtRuleOtherModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rules.ExtRuleListView;

public class ExtRulePresenter extends BaseRequestPresenter<ExtRuleListView> {

    public void loadExtRules() {
        Map<String, Object> param = new HashMap<>();
        param.put("crmMemberId", UserSession.getMId());
        // The tier level is sent as a string, alongside the lifetime platinum level as UserSession
        // returns it.
        param.put("level", String.valueOf(UserSession.getTierLevel()));
        param.put("LIFETIME_PLATINUM_LEVEL", UserSession.getLifetimePlatinumLevel());
        addSubscription(ServiceApi.getInstance().getMileageExtensionRule(param).compose(ExtRulePresenter.this).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject value) {
                if (ExtRulePresenter.this.isViewAttached()) {
                    // "00000000" marks a successful response
                    if ("00000000".equals(value.optString("code"))) {
                        ExtRulePresenter.this.view.showRuleList(JsonUtils.parseArrayList(value.optString("ExtRuleList"), ExtRuleListModel.class),
                                JsonUtils.parseObject(value.optString("registrationMap"), ExtRuleOtherModel.class));
                    } else {
                        ExtRulePresenter.this.view.showRuleError(value.optString("msg"));
                    }
                }
            }
        }));
    }

    public void loadMemberStatus() {
        Map<String, Object> param = new HashMap<>();
        param.put("crmMemberId", UserSession.getMId());
        addSubscription(ServiceApi.getInstance().mileageExtensionSignUp(param).compose(this).filter(new ResponseValidator<>(view)).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject value) {
                if (ExtRulePresenter.this.isViewAttached()) {
                    ExtRulePresenter.this.view.onDelaySuccess();
                }
            }
        }));
    }
}
