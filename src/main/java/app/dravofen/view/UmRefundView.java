package app.dravofen.view;

import app.trip.view.RefundView;

/**
 * 无陪儿童：退订成功后由页面继续后续流程
 */
public interface UmRefundView extends RefundView {

    void onCancelSuccess(String orderNo);
}
