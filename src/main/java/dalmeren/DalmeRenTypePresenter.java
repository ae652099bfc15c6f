/*
 * Requests activity types and banners at the same time on the io scheduler and delivers both
 * parsed lists to the view in one call on the main thread. Flowable.zip pairs the two replies, and
 * mergeTypes repacks them into one object whose "activityType" and "banner" fields carry each
 * reply's "typeList" text. onNext then parses those two strings back into typed lists. Because zip
 * waits for a value from both sources, the view sees nothing until both requests have answered.
 */
package dalmeren;

import app.api.ServiceApi;
import app.dalmeren.DalmeRenView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.MemActModel;
import com.zalnolia.talrarix.model.DalmeRenTypeModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Flowable;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DalmeRenTypePresenter extends BasePresenter2<DalmeRenView> {

    /**
     * Both replies keep their list under the same key "typeList", so the merged object renames
     * them. optString turns a missing field into "", and the text is re-parsed later.
     * JSONObject.put declares a checked JSONException, which the zip combiner may throw.
     */
    private static JSONObject mergeTypes(JSONObject types, JSONObject banners) throws Exception {
        JSONObject data = new JSONObject();
        data.put("activityType", types.optString("typeList"));
        data.put("banner", banners.optString("typeList"));
        return data;
    }

    /**
     * Each source gets its own subscribeOn(Schedulers.io()), so the two requests run in parallel
     * rather than one after the other.
     */
    public void loadTypesAndBanners() {
        addSubscription(Flowable.zip(
                ServiceApi.getInstance().queryPhoenixActivityType(new HashMap<String, Object>())
                        .compose(RxTransformers.<JSONObject>simpleResponseTransformer())
                        .subscribeOn(Schedulers.io()),
                ServiceApi.getInstance().queryPhoenixBanner(new HashMap<String, Object>())
                        .compose(RxTransformers.<JSONObject>simpleResponseTransformer())
                        .subscribeOn(Schedulers.io()),
                (types, banners) -> mergeTypes(types, banners))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Both lists come from the merged object's text fields and reach the view
                        // together through a single showVipData call.
                        List<DalmeRenTypeModel> vipTypes = JsonUtils.parseArrayList(data.optString("activityType"),
                                DalmeRenTypeModel.class);
                        final List<MemActModel> actList = JsonUtils.parseArrayList(data.optString("banner"),
                                MemActModel.class);
                        view.showVipData(vipTypes, actList);
                    }
                }));
    }
}
