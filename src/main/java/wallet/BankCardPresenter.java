/*
 * Two bank card requests for a BusinessBankView. One binds a card and yields a redirect URL; the
 * other fetches the user's card list. Each request runs through the response and flowable
 * transformers, and its subscription is registered with addSubscription.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.BusinessBankView;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BankCardPresenter extends BasePresenter2<BusinessBankView> {


    /**
     * Calls bindUserCard. The redirectUrl string is delivered through showBankError. optString
     * gives an empty string when the key is absent.
     */
    public void loadBankRedirect(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().bindUserCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showBankError(object.optString("redirectUrl"));
                    }
                }));

    }

    /**
     * Calls getUserCardList and reads the cardList field as a JSON array string, which JsonUtils
     * parses into BusinessBankModel items.
     */
    public void loadBankCards(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().getUserCardList(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        // If cardList is missing, JsonUtils receives an empty string.
                        List<BusinessBankModel> bankModels = JsonUtils.parseArrayList(object.optString("cardList"), BusinessBankModel.class);
                        view.showBanks(bankModels);
                    }
                }));

    }
}
