/*
 * Dismisses the success dialog and then posts resetTask to uiHandler, so that task runs after this
 * click returns rather than during it.
 */
package com.neu.airchina.membercenter;

import android.app.AlertDialog;
import android.view.View;

/**
 * 密码修改成功的提示框：点确定关闭
 */
class MemberInfoPasswordDialogListener implements View.OnClickListener {

    private final MemberInfoActivity activity;
    private final AlertDialog dialog;

    MemberInfoPasswordDialogListener(MemberInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.uiHandler.post(activity.resetTask);
    }
}
