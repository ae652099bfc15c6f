/*
 * Queries the member's mileage extension history for a date range and hands the parsed
 * "ExtensionTransactionList" entries to the MileageDelayView. The response passes a
 * ResponseValidator filter before handleResult, and results are shown only while the view is
 * attached.
 */
package member.mileage;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.MileageDelayQryResultBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rules.MileageDelayView;

public class ExtensionTransactionPresenter extends BaseRequestPresenter<MileageDelayView> {


    /**
     * startDate and stopDate are sent unchanged as "StartDate" and "StopDate", so the caller sets
     * their format.
     */
    public void queryExtensionTransactions(String startDate, String stopDate) {
        Map<String, Object> param = new HashMap<>();
        param.put("crmMemberId", UserSession.getMId());
        param.put("StartDate", startDate);
        param.put("StopDate", stopDate);
        addSubscription(ServiceApi.getInstance().queryMileageExtensionHisSignup(param).compose(ExtensionTransactionPresenter.this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject value) {
                        if (ExtensionTransactionPresenter.this.isViewAttached()) {
                            ExtensionTransactionPresenter.this.view.showMileageDelays(JsonUtils.parseArrayList(value.optString("ExtensionTransactionList"), MileageDelayQryResultBean.class));
                        }
                    }
                }));
    }
}
