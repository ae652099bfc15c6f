/*
 * Fetches the on-board Wi-Fi payload, unwraps it through the response and default transformers,
 * and passes two lists of image URLs to the view without showing any prompt.
 */
package app.voucher;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;

import app.network.rx.RxTransformers;

import app.observer.ApiObserver;

import app.prompt.PromptType;

import app.mvp.BasePresenter2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.api.ServiceApi;

import contract.AirNetworkView;

public class ServiceListPresenter extends BasePresenter2<AirNetworkView> {

    public void loadImageUrls() {
        addSubscription(ServiceApi.getInstance().getOnBoardWifi(new HashMap<>())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject object) {
                        List<String> msg = JsonUtils.parseStringItems(object.optString("M"));
                        List<String> lob = JsonUtils.parseStringItems(object.optString("L"));
                        // fall back to the "M" items when "L" is empty
                        lob = ListUtils.isNotEmpty(lob) ? lob : msg;
                        // For example, if "L" has no items and "M" has two, both arguments are the
                        // same two-item list.
                        view.showImageUrls(msg, lob);
                    }
                }));
    }
}
