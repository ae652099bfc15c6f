/*
 * Fetches refund details for one ticket or register number and uses the response's upgCouponFlag
 * to decide whether the refund screen may open. checkRefundCoupon builds the request, and
 * ResponseValidator filters the response before handleResult parses the "refund" object into a
 * TicketRefundBean. Flags 1 and 3 stop with a tip, flag 2 asks for confirmation first, and a blank
 * or any other flag opens the refund screen at once. The view must also be a Context, because
 * convert is given the view cast to one.
 */
package app.refund5;

import android.content.Context;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.prompt.PromptType;
import app.refund4.TicketRefundView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RefundCouponPresenter extends BaseRequestPresenter<TicketRefundView> {

    public void checkRefundCoupon(String registerNumber, String access, OrderExtraModel extraModel, String ifCoupons, String selectCoupon) {
        Map<String,Object> params = new HashMap<>();
        // The same number is sent under ticketNumber when access is "2" and under registerNumber
        // for any other access value, including null.
        if ("2".equals(access)) {
            params.put("ticketNumber", registerNumber);
        } else {
            params.put("registerNumber", registerNumber);
        }
        params.put("ifCoupons", ifCoupons);
        params.put("selectCoupon", selectCoupon);
        params.put("access", access);
        // A null extraModel sends an empty refundOrderFlag and insuranceId; a non-null one sends
        // "1" and its insurance id.
        params.put("refundOrderFlag",  extraModel == null ? "" : "1");
        params.put("insuranceId", extraModel != null ? extraModel.getInsuranceId() : "");
        addSubscription(ServiceApi.getInstance().fetchRefundTicketDetail(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject jsonObject) {
                if (isViewAttached()) {
                    TicketRefundBean data = JsonUtils.parseObject(jsonObject.optString("refund"), TicketRefundBean.class);
                    if (!TextHelper.isBlankOrNull(data.getUpgCouponFlag())) {
                        // Flags "1" and "3" only show the tips and never open the refund screen.
                        if ("1".equals(data.getUpgCouponFlag()) || "3".equals(data.getUpgCouponFlag())) {
                            view.showTipDialog(PromptType.DIALOG, data.getUpgCouponTips());
                            return;
                        } else if ("2".equals(data.getUpgCouponFlag())) {
                            view.showConfirmDialog(data.getUpgCouponTips(), R.string.continue_operation, new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // convert runs only after the user confirms, just before the
                                    // bean is shown.
                                    data.convert((Context) view);
                                    view.showTicketRefund(data);
                                }

                                @Override
                                public void cancel() {
                                    view.dismissDialog();
                                }
                            });
                            return;
                        }
                    }
                    // Reached for a blank flag or any value other than "1", "2" or "3".
                    data.convert((Context) view);
                    view.showTicketRefund(data);
                }
            }
        }));
    }
}
