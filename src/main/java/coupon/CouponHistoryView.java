/*
 * View contract for coupon history: it shows either a list of history models or a GatewayException
 * reported as an error.
 */
package coupon;

import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistoryModel;

import java.util.List;

import app.mvp.CommonView;
import app.net.GatewayException;

public interface CouponHistoryView extends CommonView {
    void showHistoryError(GatewayException exception);

    void showCouponHistory(List<ToolkitCouponHistoryModel> historyModels);
}
