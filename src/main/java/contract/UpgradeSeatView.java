/*
 * View contract for the gate upgrade seat page. Seat data arrives either as two cabin seat maps in
 * JSON or as a wrapped seat list, and each form is tagged with the main cabin. When there is no
 * seat map, the user confirms the upgrade cabin instead. A booking opens payment for a paid
 * upgrade or goes straight to the order for a free one.
 */
package contract;

import app.mvp.CommonView;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;

import org.json.JSONObject;

import java.util.List;

/**
 * 登机口升舱选座页
 */
public interface UpgradeSeatView extends CommonView {

    /**
     * 两个舱位的座位图
     */
    void showSeatMaps(JSONObject primarySeatMap, JSONObject secondarySeatMap, String maincabin);

    /**
     * 座位列表
     */
    void showSeatList(List<SeatWrapModel> wrapModelList, String maincabin);

    void showError(String msg);

    /**
     * 需支付的升舱订单
     */
    void openPayment(SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfoModel);

    /**
     * 升舱所需里程，查询失败时为空
     */
    void showUpgradeConfirm(String featureStr);

    /**
     * 座位图查询结束
     */
    void showFlightInfo();

    void onUpgradeInfoLoaded(UpgradeBookModel.UpgradeInfoModel upgradeInfoModel);

    /**
     * Shows msg, then closes the page.
     */
    void showAlertAndFinish(String msg);

    /**
     * 无座位图时确认升舱舱位
     */
    void showSeatChoseConfirm(String message, String cabinClass);

    /**
     * 座位图滑动后展开底部面板
     */
    void expandBottomSheet();

    /**
     * 免费升舱订单
     */
    void openRefulshOrder(SpecialServiceInfoModel<UpgradeBookModel> serviceInfoModel);
}
