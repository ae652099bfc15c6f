/*
 * View contract for a paid seat order's details: it shows the bill, the refund or cancel result,
 * and a confirmation prompt before refunding.
 */
package contract;

import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import app.mvp.CommonView;

/**
 * 付费选座订单详情：账单、退订结果和退订前的确认提示
 */
public interface SeatChoseOrderDetailsView extends CommonView {

    void showRefundDetails(SeatChoseDetailsModel model);

    /**
     * 服务端要求确认（如收取退订费）时的提示，确认后带 ifCheck=1 再次退订
     */
    void showErrorMessage(String msg);

    /**
     * appTrackId 为 "1" 时是退订，其他为取消
     */
    void onRefundSuccess(String appTrackId);

    /**
     * Refund failure message, kept apart from the confirmation prompt that showErrorMessage gives.
     */
    void showRefundError(String msg);
}
