/*
 * Callbacks the dialog screen implements: a confirmation built from EMD data, or a plain message.
 */
package app.checkin.ui;

import app.mvp.CommonView;

/**
 * 值机登记（大空间座位申请）
 */
public interface CheckInDialogView extends CommonView {

    void showConfirmDialog(String emdNo, String checkInStatus, String emdMsg);

    void showMessage(String msg);
}
