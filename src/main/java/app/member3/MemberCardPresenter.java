/*
 * Handles member card settings: a request keyed by the member number, the face-recognition flag,
 * and the auto-identification switch. loadFaceFlag stores faceFlag in this presenter for
 * getFaceFlag to return, and updateIdentityState tells the view whether a switch change went
 * through.
 */
package app.member3;

import app.api.ServiceApi;
import app.member2.MemberPresenterBase;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MemberCardPresenter extends MemberPresenterBase {
    /**
     * Empty until loadFaceFlag succeeds; after that it holds the last value the server returned.
     */
    private String faceFlag = "";

    public void loadVipCard() {
        Map<String, Object> params = new HashMap<>();
        params.put("VIP_CARD", UserSession.getZiYinNo());
        // Calls deleteFace with the member number under VIP_CARD and shows the returned msg.
        addSubscription(ServiceApi.getInstance().deleteFace(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        MemberCardPresenter.this.getView().showMessage(jsonObject.optString("msg"));
                    }
                }));
    }

    public String getFaceFlag() {
        return faceFlag;
    }

    /**
     * 查询是否智能身份识别
     */
    public void loadFaceFlag() {
        ServiceApi.getInstance().queryMemberAutoIdentFlag(getView().getActivity3(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                faceFlag = result.getString("faceFlag");
                String noaAutoIdentFlg = result.getString("noaAutoIdentFlg");
                // The auto-identification flag is passed to the view through showError.
                getView().showError(noaAutoIdentFlg);
            }
        });
    }

    public void updateIdentityState(boolean checked) {
        ServiceApi.getInstance().doModifyAutoIdentFlag(getView().getActivity3(), checked, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                // The first argument tells the view whether the change succeeded, and checked is
                // passed back in both cases.
                getView().setLoadingState(true, checked);
            }

            @Override
            public void onFailure(GatewayException exception) {
                // The default failure handling runs first, and then the view is told the switch
                // change failed.
                super.onFailure(exception);
                getView().setLoadingState(false, checked);
            }
        });
    }
}
