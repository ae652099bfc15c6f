/*
 * Loads the e-card home data for an account and asks the server for a redirect URL tied to the
 * logged-in user. The first successful home load fills in accountId when none was set, so later
 * loads send the server's account id. Errors use dialog prompts, and the home load uses the
 * variant that finishes the screen.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.ECardHomeView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ecard.ECardHomeModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ECardHomePresenter extends BasePresenter2<ECardHomeView> {
    private ECardHomeModel homeInfo;
    private String accountId;

    /**
     * Builds a fresh map holding the logged-in user's id, read from UserSession each time it is
     * called.
     */
    private Map<String, Object> buildUserParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        return params;
    }

    /**
     * Errors use the plain dialog prompt, unlike loadHomeInfo.
     */
    public void queryRedirectUrl() {
        addSubscription(ServiceApi.getInstance().authUser(buildUserParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The "redirectUrl" field is handed to showCardError as is.
                        view.showCardError(response.optString("redirectUrl"));
                    }
                }));
    }

    public String getAccountId() {
        return accountId;
    }

    public ECardHomeModel getHomeInfo() {
        return homeInfo;
    }

    public void loadHomeInfo() {
        Map<String, Object> params = new HashMap<>();
        // accountId may still be unset on the first call; the response then supplies it.
        params.put("accountId", accountId);
        addSubscription(ServiceApi.getInstance().qryPrepaidcardHomeInfo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG_FINISH) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The whole response object, not a nested field, is parsed into the home
                        // model and kept for getHomeInfo.
                        homeInfo = JsonUtils.parseObject(response.toString(), ECardHomeModel.class);
                        // An account id that is already set is never overwritten by the server's
                        // value.
                        if (TextHelper.isBlankOrNull(accountId)) {
                            setAccountId(homeInfo.accountId);
                        }
                        view.showEcardHome(homeInfo);
                    }
                }));
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
