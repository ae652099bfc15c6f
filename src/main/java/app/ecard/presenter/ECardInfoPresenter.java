/*
 * Fetches pre-activation card info for the given request parameters and passes the parsed card
 * straight to the view. The card number is only stored for callers.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.ECardActivateView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ecard.ECardActiviteModel;

import java.util.Map;

import org.json.JSONObject;

public class ECardInfoPresenter extends BasePresenter2<ECardActivateView> {
    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void loadCardInfo(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().qryPreActivateCardInfo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The card is parsed from the nested "cardInfo" field and not kept in the
                        // presenter.
                        ECardActiviteModel card = JsonUtils.parseObject(response.optString("cardInfo"), ECardActiviteModel.class);
                        view.showActivateResult(card);
                    }
                }));
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
