/*
 * Sends a code-login request built from the caller's parameter map and a one-ID pre-authorization
 * request, and routes each outcome to a DialogView. submitAuth writes its own keys into the
 * caller's map before sending, and its observer later reads keys back from that same map.
 * submitIdDialog shows every outcome, success or failure, as an alert whose confirm button
 * finishes the hosting activity.
 */
package app.auth;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import dialog.DialogView;

import java.util.Map;

import org.json.JSONObject;

public class AuthPresenter extends BasePresenter2<DialogView> {
    public void submitAuth(final Map<String, Object> params) {
        // The type is chosen by whether the key is present, not by its value: a map holding
        // authType, even mapped to null, sends type 2, and any other map sends type 1.
        boolean hasAuthType = params.containsKey("authType");
        final String authType = StringUtils2.toSafeString(params.get("authType"));
        if (hasAuthType) {
            params.put("type", "2");
        } else {
            params.put("type", "1");
        }
        // The caller's map is mutated here, so type and memberNumber stay in it after the call and
        // overwrite any values the caller had put under those keys.
        params.put("memberNumber", UserSession.getZiYinNo());
        addSubscription(ServiceApi.getInstance()
                .doCodeLogin(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            // The map must hold a non-null scanCode, because toString is called on
                            // it; hasAuthType tells the view which type was sent.
                            view.showConfirm(jsonObject.optString("msg"), params.get("scanCode").toString(), hasAuthType);
                        } else {
                            // A non-success code shows the server msg together with the authType
                            // string read before the request.
                            view.showMessage(jsonObject.optString("msg"), authType);
                        }
                    }
                }));
    }


    public void submitIdDialog(String id) {
        ResponseMap params = ResponseMap.empty();
        params.putString("ID", id);
        addSubscription(ServiceApi.getInstance().preAuthorizeWatch(this, params, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result response) {
                DialogInfoModel model = new DialogInfoModel(response.getMsg());
                // The failure handler below builds the same alert with isCancel set to false; only
                // the message source differs, the Result msg here and the exception message there.
                model.isCancel = false;
                DialogUtils.showAlertWithCallback(getView().getActivity3(), model, new DialogAlertFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getView().getActivity3().finish();
                    }
                });
            }

            @Override
            public void onFailure(GatewayException exception) {
                DialogInfoModel model = new DialogInfoModel(exception.getMessage());
                model.isCancel = false;
                DialogUtils.showAlertWithCallback(getView().getActivity3(), model, new DialogAlertFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getView().getActivity3().finish();
                    }
                });
            }
        }));
    }
}
