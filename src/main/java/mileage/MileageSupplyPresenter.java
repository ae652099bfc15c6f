/*
 * Runs one chain per submission. The photo paths go to GatewayRequest.uploadPaths on an io thread,
 * and the returned server paths are sent with the user's ids through uploadItineraries. The reply
 * must pass the ResponseValidator filter before the view's showRetry runs, and the presenter
 * itself is applied as a transformer through compose.
 */
package mileage;

import app.api.ServiceApi;
import app.mileage.ui.MileageRetryView;
import app.net.BaseObserver;
import app.net.GatewayRequest;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 影像里程补登: uploads the itinerary photos, then submits their server paths (uploadItineraries).
 */
public class MileageSupplyPresenter extends BaseRequestPresenter<MileageRetryView> {

    public void submitPhotos(List<String> photos) {
        addSubscription(Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(paths -> GatewayRequest.uploadPaths(paths, "lc"))
                .flatMap(urls -> ServiceApi.getInstance().uploadItineraries(buildParams(urls)))
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        // Checked because the reply may arrive after the view has detached.
                        if (isViewAttached()) {
                            view.showRetry();
                        }
                    }
                }));
    }

    /**
     * PictureUrl carries every uploaded path; imgPath repeats the first.
     */
    private Map<String, Object> buildParams(List<String> urls) {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> params = new HashMap<>();
        // The ids are read from UserSession when the request is built.
        params.put("userId", userInfo.getUserId());
        params.put("CRMMemberId", userInfo.getMId());
        params.put("PictureUrl", urls);
        // At least one URL is required, since an empty list makes get(0) throw. For urls [a, b],
        // PictureUrl is [a, b] and imgPath is a.
        params.put("imgPath", urls.get(0));
        return params;
    }
}
