/*
 * Requests the related-member history for the caller's parameters and shows the children parsed
 * from the reply's "EvtaLorList" field. The reply passes through responseTransformer and then
 * defaultFlowableTransformer before onNext parses it.
 */
package evtalor;

import app.api.ServiceApi;
import app.quamelix.QuameLixListView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ChildToAdtModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EvtaLorPresenter extends BasePresenter2<QuameLixListView> {
    private List<ChildToAdtModel> childList = new ArrayList<>();

    /**
     * The parameter map is passed to queryRelatedHistory as it is; nothing is added here.
     */
    public void loadChildMembers(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .queryRelatedHistory(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        // A missing "EvtaLorList" field is passed to the parser as an empty
                        // string.
                        List<ChildToAdtModel> list = JsonUtils.parseArrayList(data.optString("EvtaLorList"), ChildToAdtModel.class);
                        // The parsed list goes to the view as it is, whatever its length.
                        getView().showChildren(list);
                    }
                })
        );
    }
}
