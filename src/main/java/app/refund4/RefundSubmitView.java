/*
 * View contract that reports a failed refund submission by uuid and message.
 */
package app.refund4;

import app.mvp.CommonView;

public interface RefundSubmitView extends CommonView {

    /**
     * 退票失败回调
     */
    void showRefundFail(String uuid, String msg);

}
