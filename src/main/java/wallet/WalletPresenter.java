/*
 * Drives the wallet home view: authorising the user, binding a card, listing cards and loading
 * account information. The two calls that take no caller parameters build them with
 * buildUserParams. Redirect results come back as strings from the response's redirectUrl field.
 * Account information is parsed into a WalletInfoModel and shown only when parsing yields a model.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import app.user.UserSession;
import app.wallet.view.WalletInfoView;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WalletPresenter extends BasePresenter2<WalletInfoView> {

    /**
     * Builds a fresh map on each call. userId holds UserSession.getPhone(), so these requests
     * identify the user by phone number.
     */
    private Map<String, Object> buildUserParams() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserSession.getPhone());
        return param;
    }

    /**
     * Calls authUser. The observer gets a dialog prompt type and the "QB12" category, and the
     * redirect URL goes to showMessage.
     */
    public void loadWalletRedirect() {
        addSubscription(ServiceApi.getInstance().authUser(buildUserParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG, "QB12") {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showMessage(object.optString("redirectUrl"));
                    }
                }));

    }

    /**
     * Calls bindUserCard. trackCategory always goes to the observer. It goes to AnalyticsTracker
     * only when it is not blank or null, and only after the URL reaches showError.
     */
    public void loadPaymentRedirect(Map<String, Object> params, final String trackCategory) {
        addSubscription(ServiceApi.getInstance().bindUserCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, trackCategory) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showError(object.optString("redirectUrl"));
                        if (!TextHelper.isBlankOrNull(trackCategory)) {
                            AnalyticsTracker.trackEventAsync(trackCategory);
                        }
                    }
                }));

    }

    /**
     * Calls getUserCardList. category is never sent to the server; it is passed back unchanged
     * with the parsed card list.
     */
    public void loadCardList(Map<String, Object> params, final String category) {
        addSubscription(ServiceApi.getInstance().getUserCardList(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        List<BusinessBankModel> cardModels = JsonUtils.parseArrayList(object.optString("cardList"), BusinessBankModel.class);
                        view.showBanks(cardModels, category);
                    }
                }));
    }

    /**
     * Calls queryWalletAccountInfos with the session-based parameters.
     */
    public void loadWalletInfo() {
        addSubscription(ServiceApi.getInstance().queryWalletAccountInfos(buildUserParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {

                    @Override
                    public void onNext(JSONObject object) {
                        WalletInfoModel walletModel = JsonUtils.parseObject(!(object instanceof JSONObject) ? object.toString()
                                : NBSJSONObjectInstrumentation.toString(object), WalletInfoModel.class);
                        // Unlike the other response parsers in this class, this one skips the view
                        // call when JsonUtils returns null.
                        if (walletModel != null) {
                            view.showWalletInfo(walletModel);
                        }
                    }
                }));

    }
}
