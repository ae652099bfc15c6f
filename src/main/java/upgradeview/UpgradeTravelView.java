/*
 * View contract for the upgrade screen: it can be asked to request an upgrade coupon and shows the
 * upgrade rules passed in.
 */
package upgradeview;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;

/**
 * 升舱：升舱券与规则
 */
public interface UpgradeTravelView extends CommonView {

    void requestUpgradeCoupon();

    void showUpgradeRule(SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfo);
}
