/*
 * Sends credential requests and routes their outcomes to the detail view. requestDetail saves the
 * member identity and, on success, either closes or shows the detail page depending on whether the
 * request carried an id. One specific API error title maps to a detail error instead of the
 * default failure handling. refreshDetail queries the current member's certificate options and
 * passes them to the view as a four-character flag string.
 */
package app.credential3;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.model.Result;

import credential.CredentialDetailPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CredentialInfoPresenter extends CredentialDetailPresenter {
    @Override
    public void requestDetail(CredentialInfoModel requestModel, ResponseMap responseModel) {
        ServiceApi.getInstance().saveMemberIdentity(this, requestModel, responseModel, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result data) {
                // A null or empty id closes the page; any other id shows the detail page.
                if (StringUtils.isEmptyOrNull(requestModel.getId()))
                    view.closeDetailPage();
                else view.showDetailPage();
            }

            @Override
            public void onFailure(final GatewayException exception) {
                // Only an ApiErrorException whose title is exactly "06010028" is handled here;
                // every other failure, including other API errors, falls through to the base
                // observer's handling.
                if (exception instanceof ApiErrorException &&
                        StringUtils.contentEquals("06010028", ((ApiErrorException) exception).getTitle())
                ) {
                    view.showDetailError();
                } else super.onFailure(exception);
            }
        });
    }

    @Override
    public void refreshDetail() {
        Map<String, Object> requestModel = new HashMap<>();
        requestModel.put("mId", UserSession.getMId());
        requestModel.put("userId", UserSession.getUserId());
        addSubscription(ServiceApi.getInstance().switchCertificate(requestModel).compose(RxTransformers.defaultFlowableTransformer()).compose(RxTransformers.responseTransformer()).subscribeWith(new ApiObserver<JSONObject>(view) {
            @Override
            public void onNext(JSONObject jsonObject) {
                // 每种认证方式一位，"1" 表示可用
                StringBuilder builder = new StringBuilder();
                // Flags are appended in a fixed order: face, photo, unionPay, mobile. A missing
                // key counts as false, so face=true, photo=false, unionPay=true and no mobile key
                // give "1010".
                builder.append(jsonObject.optBoolean("face", false) ? "1" : "0");
                builder.append(jsonObject.optBoolean("photo", false) ? "1" : "0");
                builder.append(jsonObject.optBoolean("unionPay", false) ? "1" : "0");
                builder.append(jsonObject.optBoolean("mobile", false) ? "1" : "0");
                getView().showDetailToast(builder.toString());
            }
        }));
    }
}
