/*
 * View contract for upgrade order details: it shows the loaded order and can be told to refresh
 * it.
 */
package upgradeorder;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;

/**
 * 升舱订单详情
 */
public interface UpgradeOrderView extends CommonView {

    void showOrderDetail(UpgradeOrderDetailsModel o);

    void refreshOrder();
}
