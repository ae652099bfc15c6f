/*
 * Pages through a card's business history ten records at a time and keeps every non-empty page in
 * one growing list. The view is sent each page as it arrives. The card is set by the caller and is
 * only stored here.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.EcardBusinessView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;
import com.zalnolia.talrarix.model.ecard.EcardBusinessDetailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ECardBusinessPresenter extends BasePresenter2<EcardBusinessView> {
    private ECardActiviteModel card;
    /**
     * Accumulates every loaded page in arrival order; nothing in this class clears it.
     */
    private List<EcardBusinessDetailModel> businessDetails = new ArrayList<>();
    /**
     * Page counter sent as pageNo. It starts at 0 and only moves forward.
     */
    private int pageIndex = 0;

    public ECardActiviteModel getCard() {
        return card;
    }

    public List<EcardBusinessDetailModel> getBusinessDetails() {
        return businessDetails;
    }

    public void loadBusinessDetails(Map<String, Object> params) {
        params.put("pageSize", "10");
        // The post-increment sends the current index and advances the counter before the request
        // runs, whether or not it later succeeds. Calls send "0", "1", "2" and so on.
        params.put("pageNo", pageIndex++ + "");
        addSubscription(ServiceApi.getInstance().getCardHistory(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        ArrayList<EcardBusinessDetailModel> list = JsonUtils.parseArrayList(response.optString("cardDetailInfos"), EcardBusinessDetailModel.class);
                        // Only non-empty pages are appended to businessDetails.
                        if (ListUtils.isNotEmpty(list)) {
                            businessDetails.addAll(list);
                        }
                        // The view still receives the page's list when it is empty.
                        view.showBusinessDetails(list);
                    }
                }));
    }

    public void setCard(ECardActiviteModel card) {
        this.card = card;
    }
}
