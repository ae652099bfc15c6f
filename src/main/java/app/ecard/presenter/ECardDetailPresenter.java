/*
 * Pages through a card's transaction records ten at a time and keeps them in one list. The view is
 * sent each page as it arrives, and resetPaging starts over from the first page. The card number
 * is set by the caller and only stored.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.EcardDetailView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ecard.EcardDetailModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ECardDetailPresenter extends BasePresenter2<EcardDetailView> {
    private String cardNo;
    private int pageIndex = 0;
    /**
     * Holds all pages loaded since the last resetPaging, in arrival order.
     */
    private List<EcardDetailModel> transRecords = new ArrayList<>();

    public String getCardNo() {
        return cardNo;
    }

    public List<EcardDetailModel> getTransRecords() {
        return transRecords;
    }

    public void loadTransRecords(Map<String, Object> params) {
        params.put("pageSize", "10");
        // The current page is sent and incremented once it loads, so the first call sends pageNo "0".
        // resetPaging returns it to 0.
        params.put("pageNo", pageIndex + "");
        addSubscription(ServiceApi.getInstance().qryTransRecordInfos(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        ArrayList<EcardDetailModel> list = JsonUtils.parseArrayList(response.optString("transRecordInfos"), EcardDetailModel.class);
                        // The counter moves only after a successful response, so a failed call
                        // sends the same pageNo again next time.
                        pageIndex++;
                        transRecords.addAll(list);
                        view.showEcardDetails(list);
                    }
                }));
    }

    /**
     * Call this before reloading from the start; otherwise new pages are appended after the old
     * records.
     */
    public void resetPaging() {
        pageIndex = 0;
        transRecords.clear();
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
