/*
 * Pages through the user's prepaid cards ten at a time, filtered by a state group chosen with
 * setStateIndex, and keeps all loaded cards in one list. It also sends transfer and order-number
 * requests and shows their single response field. Change the state index and call resetPaging
 * before loading again, or new results continue the old page count and list.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.ECardView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;
import com.zalnolia.talrarix.model.ecard.EcardTranModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ECardTransactionPresenter extends BasePresenter2<ECardView> {
    /**
     * All pages since the last resetPaging, in arrival order, across whatever state filters were
     * used.
     */
    private List<ECardActiviteModel> cardList = new ArrayList<>();
    private EcardTranModel tran;
    /**
     * Advanced when each request is sent, not when its response arrives.
     */
    private int pageIndex = 0;
    /**
     * Selects the state group: 0 all, 1 AVAILABLE, 2 EXPIRED, 3 USED_UP.
     */
    private int stateIndex = 0;

    public void submitTransfer(Map<String, Object> params) {
        // This calls doDelayPrepaidcard and shows the response "msg" as a toast.
        addSubscription(ServiceApi.getInstance().doDelayPrepaidcard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        view.showToast(response.optString("msg"));
                    }
                }));
    }

    public EcardTranModel getTran() {
        return tran;
    }

    public List<ECardActiviteModel> getCardList() {
        return cardList;
    }

    public void placeOrder(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().qryAppOrderNo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        String appOrderNo = response.optString("appOrderNo");
                        // The "appOrderNo" value is passed to showErrorMessage.
                        view.showErrorMessage(appOrderNo);
                    }
                }));
    }

    public void loadCards(Map<String, Object> params) {
        params.put("pageSize", "10");
        // The post-increment sends the current page and then advances it, so a failed request
        // still uses up that page number.
        params.put("pageNo", pageIndex++ + "");
        // Index 0 sends an empty stateGroup. Values outside 0–3 put no stateGroup, leaving
        // whatever the caller's map already held.
        if (stateIndex == 0) {
            params.put("stateGroup", "");
        } else if (stateIndex == 1) {
            params.put("stateGroup", "AVAILABLE");
        } else if (stateIndex == 2) {
            params.put("stateGroup", "EXPIRED");
        } else if (stateIndex == 3) {
            params.put("stateGroup", "USED_UP");
        }
        addSubscription(ServiceApi.getInstance().qryPrepaidcardInfos(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        ArrayList<ECardActiviteModel> list = JsonUtils.parseArrayList(response.optString("cardList"), ECardActiviteModel.class);
                        cardList.addAll(list);
                        view.showCardList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's loading indicator is dismissed after the default error
                        // handling runs.
                        super.onError(e);
                        view.dismissLoading();
                    }
                }));
    }

    /**
     * Clears the counter and list only; stateIndex keeps its value.
     */
    public void resetPaging() {
        pageIndex = 0;
        cardList.clear();
    }

    public void setTran(EcardTranModel tran) {
        this.tran = tran;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
    }
}
