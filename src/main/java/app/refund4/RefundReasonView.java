/*
 * View contract that receives the reason list as a raw ResponseMap. After a reason is added, it
 * receives both the server's model and the request model that was sent.
 */
package app.refund4;

import app.mvp.CommonView;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.refund.RefundAddReasonModel;
import com.zalnolia.talrarix.model.refund.RefundReasonModel;

public interface RefundReasonView extends CommonView {

    /**
     * 加载原因列表
     */
    void onReasonList(ResponseMap data);

    /**
     * 添加理由成功
     */
    void onAddReasonSuccess(RefundAddReasonModel model, RefundReasonModel requestModel);
}
