/*
 * View contract of the cabin step of a date change, covering the price check, revalidation and
 * upgrade options.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;

import java.util.List;

/**
 * 改期：选择舱位
 */
public interface ChangeDateCabinView extends CommonView {

    /**
     * Takes no details, unlike showCheckResult, which carries a model and a message.
     */
    void showCheckError();

    void showCheckComplete();

    void showRevalidation(ChangeDateRevalidationModel model);

    /**
     * The two coupon values are passed as strings alongside the cabin list.
     */
    void showUpgradeOptions(List<ChangeDateCabinModel> data, String ifUseUpgCoupon, String upgradeCouponMsg);

    /**
     * Gets only the price-check model, while showCheckResult adds a message.
     */
    void showCheckPrice(ChangeDateCheckPriceModel model);

    void showCheckResult(ChangeDateCheckPriceModel model, String message);
}
