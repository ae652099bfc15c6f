/*
 * loadData posts an empty map to getCabins, validates the reply and shows the infos array as
 * CabinModel items. submitMileage rewrites the body's photo paths on an io thread, then sends the
 * changed map to applyAlternateMileage. It reports the outcome through showEmpty5, or through
 * showError with the reply's msg.
 */
package presenter;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mileage.ui.CabinListView;
import app.net.BaseObserver;
import app.net.GatewayRequest;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.CabinModel;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 手动里程补登: loads the cabin list (getCabins) and submits the claim (alternateMileageApply).
 */
public class WalletSettingPresenter extends BaseRequestPresenter<CabinListView> {

    public void loadData() {
        addSubscription(ServiceApi.getInstance().getCabins(new HashMap<>())
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            view.showCabins(JsonUtils.parseArrayList(data.optString("infos"), CabinModel.class));
                        }
                    }
                }));
    }

    /**
     * The photos in PictureUrl are local paths; they are uploaded first and the claim is sent
     * with the returned server paths.
     */
    @SuppressWarnings("unchecked")
    public void submitMileage(Map<String, Object> body) {
        addSubscription(Flowable.just(body)
                .observeOn(Schedulers.io())
                .map(map -> {
                    // A PictureUrl value that is not a List fails this cast inside map, and the
                    // error goes to the observer instead of a request being sent.
                    List<String> photos = (List<String>) map.get("PictureUrl");
                    if (photos != null) {
                        // The uploaded paths replace the local ones under the same key, so
                        // afterwards the caller's map no longer holds the local paths.
                        map.put("PictureUrl", GatewayRequest.uploadPaths(photos, "lc"));
                    }
                    return map;
                })
                .flatMap(map -> ServiceApi.getInstance().applyAlternateMileage(map))
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // No ResponseValidator filters this reply, so the code field is checked
                        // here.
                        if (ResponseUtils.isSuccessCode(result.optString("code"))) {
                            view.showEmpty5();
                        } else {
                            view.showError(result.optString("msg"));
                        }
                    }
                }));
    }
}
