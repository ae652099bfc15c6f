/*
 * View contract for a scanned-code seat order's details and the result of cancelling it.
 */
package contract;

import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import app.mvp.CommonView;

/**
 * 扫码选座订单详情：订单信息与取消结果
 */
public interface SeatDetailsView extends CommonView {

    void showOrderDetails(SeatChoseDetailsModel model);

    void onCancelSuccess();
}
