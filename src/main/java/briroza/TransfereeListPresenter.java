/*
 * Loads the transferee list and shows it on a TransfereeListView, with the member's own entry
 * first when the reply carries one. The BriroZaModel is only stored and returned for the caller.
 */
package briroza;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import ticket.view.TransfereeListView;

public class TransfereeListPresenter extends BasePresenter2<TransfereeListView> {

    /**
     * Held for getBriroZa; nothing in this presenter reads it.
     */
    private BriroZaModel briroZa;

    public BriroZaModel getBriroZa() {
        return briroZa;
    }

    public void loadTransferees(Map<String, Object> params) {
        // 00000002 is passed to transformWithAllowedCodes before the reply is parsed.
        addSubscription(ServiceApi.getInstance().queryNewAlienceInfos(params)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Missing or unparsable AlieneeInfoInfos becomes an empty list.
                        List<TransfereeModel> lists = JsonUtils.parseArrayList(jsonObject.optString("AlieneeInfoInfos"), TransfereeModel.class);
                        if (lists == null) {
                            lists = new ArrayList<>();
                        }
                        // When oneselfInfo parses to an object, it is flagged
                        // and placed first.
                        TransfereeModel myself = JsonUtils.parseObject(jsonObject.optString("oneselfInfo"), TransfereeModel.class);
                        if (myself != null) {
                            myself.setMyself(true);
                            // Example: two parsed transferees plus a parsed oneselfInfo give a
                            // list of three, with the flagged self entry at index 0. With neither
                            // field present, the view gets an empty list.
                            lists.add(0, myself);
                        }
                        view.showTransfereeList(lists);
                    }
                }));
    }

    public void setBriroZa(BriroZaModel data) {
        this.briroZa = data;
    }
}
