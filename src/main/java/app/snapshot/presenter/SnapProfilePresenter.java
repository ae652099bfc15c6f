/*
 * Updates the user's community profile. uploadBackground sends a file and reports completion to
 * the view. updateProfile sends the given fields and, on success, echoes back values from the same
 * map it sent, choosing the view callback by which keys the map holds.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.snapshot.SnapPersonActionView;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class SnapProfilePresenter extends BasePresenter2<SnapPersonActionView> {

    public void uploadBackground(File file) {
        // This call receives getView() rather than the presenter, and its result is not passed to
        // addSubscription, unlike updateProfile.
        ServiceApi.getInstance().postFile(getView(), file, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                getView().onHeadImageUploaded();
            }
        });
    }

    public void updateProfile(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().updateCommunityUser(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject result) {
                        // A map with backgroundImage always takes the first branch, even when it
                        // also carries nickName or personalProfile. The values shown come from the
                        // request, not from the response.
                        if (params.containsKey("backgroundImage")) {//背景图替换
                            getView().showMessage(StringUtils2.toSafeString(params.get("backgroundImage")));
                        } else {
                            getView().showFollowResult(StringUtils2.toSafeString(params.get("nickName")), StringUtils2.toSafeString(params.get("personalProfile")));
                        }
                    }
                }));
    }
}
