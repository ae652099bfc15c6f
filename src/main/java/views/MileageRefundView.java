package views;

import com.zalnolia.talrarix.model.refund.mileage.MileageRefundConnectInfo;

import app.mvp.CommonView;

/**
 * 里程退票信息页
 */
public interface MileageRefundView extends CommonView {

    /**
     * 退票费用查询结果
     */
    void onRefundInfoLoaded(MileageRefundConnectInfo info);

    /**
     * 退票提交成功，进入结果页
     */
    void navigateToSuccess(String reason, String contactName, String phone, String areaCode);
}
