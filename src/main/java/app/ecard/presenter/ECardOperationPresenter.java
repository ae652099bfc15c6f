/*
 * Sends card operation requests and tells the view to refresh once each succeeds. A selected card
 * is stored for callers.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.EcardRefreshView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;

import java.util.Map;

import org.json.JSONObject;

public class ECardOperationPresenter extends BasePresenter2<EcardRefreshView> {
    private ECardActiviteModel card;

    public void suspendCard(Map<String, Object> params) {
        // This operation calls the activateWalletCard endpoint.
        addSubscription(ServiceApi.getInstance().activateWalletCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        view.showRefreshDone();
                    }
                }));
    }

    public void reissueCard(Map<String, Object> params) {
        // This operation calls doDelayPrepaidcard, the same endpoint that
        // ECardTransactionPresenter.submitTransfer uses.
        addSubscription(ServiceApi.getInstance().doDelayPrepaidcard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        view.showRefreshDone();
                    }
                }));
    }

    public ECardActiviteModel getCard() {
        return card;
    }

    public void setCard(ECardActiviteModel card) {
        this.card = card;
    }
}
