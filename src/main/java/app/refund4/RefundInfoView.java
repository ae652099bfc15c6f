/*
 * View contract that receives refund details as an untyped map from key to object.
 */
package app.refund4;

import app.mvp.CommonView;

import java.util.Map;

public interface RefundInfoView extends CommonView {

    /**
     * 退票详情
     */
    void showRefundInfo(Map<String, Object> info);

}
