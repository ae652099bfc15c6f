/*
 * Runs the network calls behind a web payment page and routes each result through WebResultRouter,
 * which receives the view cast to AppCompatActivity. Most calls pass through responseTransformer
 * and defaultFlowableTransformer and report to an ApiObserver. markMessageRead instead sets its
 * own io and main-thread schedulers and turns any error into a JSON reply. Each subscription goes
 * to addSubscription on the base presenter, and the webViewModel from the constructor is read only
 * by openCreditPay.
 */
package app.webpay;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;

import java.util.HashMap;
import java.util.Map;

import app.observer.ApiObserver;

import app.user.UserSession;

import app.network.rx.RxTransformers;

import app.api.ServiceApi;

import app.mvp.BasePresenter2;

import app.prompt.PromptType;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import webpay.WebPayView;

import app.wallet2.WebResultRouter;

public class WebPayPresenter extends BasePresenter2<WebPayView> {

    /**
     * Set once by the constructor and forwarded to the credit-pay route.
     */
    private WebViewModel webViewModel;

    public WebPayPresenter(WebViewModel webViewModel) {
        this.webViewModel = webViewModel;
    }

    private static void handleResponse(JSONObject response) throws Exception {
    }

    /**
     * Builds the reply used in place of a failed request: a fixed code and a message loaded from
     * the app's string resources. The throwable itself is not read.
     */
    private static JSONObject buildErrorResponse(Throwable throwable) throws Exception {
        JSONObject object = new JSONObject();
        object.put("code", "11111111");
        object.put("msg", MyApp.getInstance().getString(2131824102));
        return object;
    }

    /**
     * Single-entry map holding the current user id from UserSession, sent with authUser.
     */
    private Map<String, Object> buildUserParams() {
        Map<String, Object> data = new HashMap<>();
        data.put("userId", UserSession.getUserId());
        return data;
    }

    /**
     * Posts a read marker for bizId; onErrorReturn swaps any failure for buildErrorResponse's
     * JSON, so the stream ends in handleResponse instead of an error.
     */
    public void markMessageRead(String bizId) {
        Map<String, Object> params = new HashMap<>();
        params.put("readOrSend", "2");
        params.put("id", bizId);
        addSubscription(ServiceApi.getInstance().boardPassReadOrSend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> buildErrorResponse(throwable))
                .subscribe(WebPayPresenter::handleResponse));
    }

    /**
     * Calls unbindCard with the given params and, on a successful reply, reports the removed bank
     * card through WebResultRouter.onBankDeleted.
     */
    public void openWalletPage(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().unbindCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The cast requires view to be an AppCompatActivity; any other view type
                        // throws ClassCastException here.
                        WebResultRouter.onBankDeleted(((AppCompatActivity) view));
                    }
                }));
    }

    /**
     * Authenticates the current user and opens wallet home at the reply's redirectUrl, using
     * PromptType.DIALOG as the observer's prompt.
     */
    public void openRedirectUrl() {
        addSubscription(ServiceApi.getInstance().authUser(buildUserParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        WebResultRouter.openWalletHome(((AppCompatActivity) view), jsonObject.optString("redirectUrl"));
                    }
                }));
    }

    /**
     * Binds a card with the given params, then opens the card-binding wallet page at the reply's
     * redirectUrl.
     */
    public void openPaymentUrl(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().bindUserCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        WebResultRouter.openWalletHomeBindCard(((AppCompatActivity) view), jsonObject.optString("redirectUrl"));
                    }
                }));
    }


    /**
     * Queries wallet registration and maps the reply onto WalletCreditPayOpenModel by
     * round-tripping its JSON text. The model goes to the credit-pay route with webViewModel and
     * this presenter.
     */
    public void openCreditPay(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryWalletRegisterUser(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        WalletCreditPayOpenModel walletCreditPayOpenModel = JsonUtils.parseObject(jsonObject.toString(), WalletCreditPayOpenModel.class);
                        WebResultRouter.openCreditPay(((AppCompatActivity) view), webViewModel, walletCreditPayOpenModel, WebPayPresenter.this);
                    }
                }));
    }

    /**
     * Unlike the other calls here, this one skips responseTransformer, so onNext receives the
     * reply as defaultFlowableTransformer leaves it.
     */
    public void loadPageWithParams(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryTransitTravel(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        try {
                            // Copies the request's par value into the reply; a JSONException is
                            // swallowed, so the page still opens without it.
                            data.put("par", StringUtils2.toSafeString(params.get("par")));
                        } catch (JSONException ignore) {
                        }
                        getView().openTransGuide(data);
                    }
                }));
    }
}
