/*
 * Looks up a bank card by number and reports the result to the refund submit view. queryBankCard
 * builds the request, and validateBankCardResponse runs as a filter so that only responses it
 * accepts reach handleResult. Rejected responses are reported to the view inside the filter
 * itself. Errors first run the default observer handling and are then tracked with the refund bean
 * under the AddCardInfoPage tag.
 */
package app.refund5;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.network.rx.BaseRequestPresenter;
import app.prompt.PromptType;
import app.refund4.RefundSubmitView;
import app.refund7.RefundTracker;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AddCardInfoPresenter extends BaseRequestPresenter<RefundSubmitView> {

    /**
     * Returns false to drop the response from the stream after telling the view. A missing
     * response gets only showRefundFail with two empty strings, while any code other than
     * "00000000" also shows the server msg in a tip dialog.
     */
    private boolean validateBankCardResponse(JSONObject jsonObject) throws Exception {
        if (jsonObject == null) {
            view.showRefundFail("", "");
            return false;
        }
        if (!"00000000".equals(jsonObject.optString("code"))) {
            view.showRefundFail("", "");
            view.showTipDialog(PromptType.DIALOG, jsonObject.optString("msg"));
            return false;
        }
        return true;
    }

    public void queryBankCard(String bankCardNumber, TicketRefundBean data) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankCardNo", bankCardNumber);
        // entryType is always "2" for this lookup.
        params.put("entryType", "2");
        addSubscription(ServiceApi.getInstance().queryRefundBankInfoEntryType(params)
                .delay(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                .filter(jsonObject -> validateBankCardResponse(jsonObject))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // The value is read from the "baneName" field. A blank value shows the
                            // refund_bank_not_exist dialog; otherwise that value and the
                            // "bankCode" field are passed to showRefundFail.
                            String bankCode = jsonObject.optString("baneName");
                            if (TextHelper.isBlankOrNull(bankCode)) {
                                view.showMileageDialog(PromptType.DIALOG, R.string.refund_bank_not_exist);
                            } else {
                                view.showRefundFail(bankCode, jsonObject.optString("bankCode"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        super.onError(exception);
                        // Runs after the default error handling, so tracking adds to it and does
                        // not replace it.
                        RefundTracker.trackBeanError("AddCardInfoPage", exception.getMessage(), data);
                    }
                }));
    }
}
