/*
 * Loads the signed-in member's verification qualification, keyed by the session's mid, and hands
 * the raw JSON reply to a ResultView.
 */
package briroza;

import io.reactivex.subscribers.DisposableSubscriber;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.user.UserSession;
import ticket.view.ResultView;

public class MemberInfoPresenter extends BasePresenter2<ResultView> {

    public void loadMemberInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("mid", UserSession.getMId());
        // 06080120 is passed to transformWithAllowedCodes. The reply then goes to showResult
        // unparsed, with its code field included.
        addSubscription(ServiceApi.getInstance().checkVerificationQualification(params)
                .compose(RxTransformers.transformWithAllowedCodes("06080120"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new DisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showResult(jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMessage = ResponseUtils.getErrorMessage((Activity) view, e);

                        view.showToast(errorMessage);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
