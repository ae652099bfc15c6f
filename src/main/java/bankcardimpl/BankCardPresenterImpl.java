/*
 * Sends the bank card check in one of two forms, as separate fields or as a prepared ResponseMap,
 * and on success passes a map to the view. Both paths store the reply's "phoneupdate" value in
 * phoneUpdate, and buildResultParams returns that stored value. For this reason it is meaningful
 * only after a check has succeeded.
 */
package bankcardimpl;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import bankcard.BankCardPresenter;

import org.json.JSONObject;

/**
 * Presenter - 银行卡验证
 */
public class BankCardPresenterImpl extends BankCardPresenter {

    /**
     * Stays "" until a check succeeds, and each later success overwrites it.
     */
    private String phoneUpdate = "";

    @Override
    public void submitBankCardInfo(String phone, String areaCode, String smsCode, String name,
                                   String idCardNo, String bankNo, String idCredType) {
        // idCredType goes out as the check's switch flag.
        addSubscription(ServiceApi.getInstance().verifyUnionpayNew(this, phone, areaCode, smsCode, name, idCardNo, bankNo, idCredType,
                new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap response) {
                        // Becomes "" when the reply has no "phoneupdate" key.
                        phoneUpdate = response.getString("phoneupdate", "");
                        view.onVerifyResult(response);
                    }
                }));
    }

    @Override
    public void submitBankCardMap(ResponseMap map) {
        addSubscription(ServiceApi.getInstance().doNewUnionpayVerify(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // optString also yields "" when the key is missing.
                        phoneUpdate = jsonObject.optString("phoneupdate");
                        // The view receives the request map that was sent, not the JSON reply.
                        view.onVerifyResult(map);
                    }
                }));
    }

    @Override
    public String buildResultParams() {
        return phoneUpdate;
    }
}
