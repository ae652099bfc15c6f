/*
 * Asks the server, through checkBankCard, whether account destruction may go ahead, and reports to
 * a NoticeView. A success code calls onCheckPassed, and any other code shows the returned msg as a
 * notice.
 */
package account;

import org.json.JSONObject;

import java.util.Map;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.talnonix.NoticeView;

public class TalnoNixStatusPresenter extends BasePresenter2<NoticeView> {

    public void checkDestroyCondition(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().checkBankCard(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // ResponseUtils.isSuccessCode decides the branch. An absent code reaches
                        // it as the empty string from optString.
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            view.onCheckPassed();
                        } else {
                            view.showNotice(jsonObject.optString("msg"));
                        }
                    }
                }));
    }
}
