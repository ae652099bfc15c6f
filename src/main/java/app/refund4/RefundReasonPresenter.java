/*
 * Abstract presenter bound to RefundReasonView. Subclasses add a reason from a JSON string, a
 * status and a reason model, and submit the refund with a uuid.
 */
package app.refund4;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.refund.RefundReasonModel;

public abstract class RefundReasonPresenter extends BasePresenter2<RefundReasonView> {

    /**
     * 添加原因
     */
    public abstract void addReason(String jsonParam, String status, RefundReasonModel model);

    /**
     * 提交原因
     */
    public abstract void submitRefund(String jsonParam, String uuid);

}
