/*
 * Overrides the two server calls of the parent refund reason presenter, using the callback form of
 * the ServiceApi methods. submitRefund turns the checkRefundUpdate result into a single-reason
 * RefundReasonModel and passes it to the view together with the raw result. addReason uploads the
 * chosen reason and passes the server map to onReasonList.
 */
package app.refund5;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.refund4.RefundReasonView;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.refund.RefundAddReasonModel;
import com.zalnolia.talrarix.model.refund.RefundReasonModel;

import java.util.ArrayList;

public class RefundReasonPresenter extends app.refund4.RefundReasonPresenter {

    @Override
    public void submitRefund(String extra, String transactionId) {
        ServiceApi.getInstance().checkRefundUpdate(this, extra, transactionId, new BaseErrorObserver<RefundAddReasonModel>(true, true) {
            @Override
            public void onSuccess(RefundAddReasonModel value) {
                // Builds a model with exactly one reason, taken from the response's reason and
                // photo parts, preselected and with canChooseReason set to false.
                RefundReasonModel data = new RefundReasonModel();
                data.setType(0);
                ArrayList<RefundReasonModel.ReasonModel> reasons = new ArrayList<>();
                RefundReasonModel.ReasonModel reason = new RefundReasonModel.ReasonModel();
                reason.setReasonId(value.getReason().getReasonId());
                reason.setDescription(value.getReason().getDescribe());
                reason.setImageTitle(value.getPhoto().getTitle());
                reason.setImageCount(value.getPhoto().getCount());
                // Photos are marked required, and remarks enabled below, only when the respective
                // flag equals "1".
                reason.setImageRequired(StringUtils.contentEquals2(value.getPhoto().getRequired(), "1"));
                reasons.add(reason);
                data.setReasons(reasons);
                data.setSelectedReasonId(value.getReason().getReasonId());
                data.setCanChooseReason(false);
                data.setHaveRemarks(StringUtils.contentEquals2(value.getIsHaveRemaks(), "1"));
                // The view receives both the server result and the model built from it.
                view.onAddReasonSuccess(value,data);
            }
        });

    }

    @Override
    public void addReason(String type, String transactionId, RefundReasonModel data) {
        ServiceApi.getInstance().uploadRefundReason(this, type, transactionId, data, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap value) {
                // Passes the server map straight through without parsing it.
                view.onReasonList(value);
            }
        });
    }
}
