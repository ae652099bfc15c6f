/*
 * Sends a change-relation request and reports the reply's "msg" to the view, and fetches a member
 * count to show as a notice. addEvtaLor passes its code to transformWithAllowedCodes and then
 * branches in onNext on the reply's code: "00000000" shows msg through showAlert, and any other
 * code through showTip. loadParentMemberNum shows the reply's "parentMemberNum" text.
 */
package evtalor;

import app.api.ServiceApi;
import app.quamelix.QuameLixCallbackView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.Map;

import org.json.JSONObject;

public class ParentMemberPresenter extends BasePresenter2<QuameLixCallbackView> {

    public void addEvtaLor(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                        .changeRelated(params)
                        .compose(RxTransformers.<JSONObject>transformWithAllowedCodes("02011891"))
                        .compose(RxTransformers.defaultFlowableTransformer())
                        .subscribeWith(new ApiObserver<JSONObject>(view) {
                            @Override
                            public void onNext(JSONObject data) {
                                // optString gives "" for an absent code, and that value is
                                // compared like any other code.
                                if (TextHelper.contentEquals3(data.optString("code"), "00000000")) {
                                    getView().showAlert(data.optString("msg"));
                                } else {
                                    getView().showTip(data.optString("msg"));
                                }
                            }
                        })
        );
    }

    public void loadParentMemberNum(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .queryMemberInfo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Passed on as a string; an absent field becomes "".
                        getView().showNotice(data.optString("parentMemberNum"));
                    }
                })
        );
    }

}
