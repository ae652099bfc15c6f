/*
 * Calls access$7100 with 1f and access$7200 with the number field, empties the number and type
 * texts, and clears isEditingCard. Clearing the flag here means a popup closed without confirming
 * leaves no edit state for the next add.
 */
package com.neu.airchina.membercenter;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 证件弹框关闭：恢复窗口亮度，收起键盘，清空输入
 */
class MemberInfoCardDismissListener implements PopupWindow.OnDismissListener {

    private final MemberInfoActivity activity;
    private final EditText cardNoEdit;
    private final TextView cardTypeTextView;

    MemberInfoCardDismissListener(MemberInfoActivity activity, EditText cardNoEdit, TextView cardTypeTextView) {
        this.activity = activity;
        this.cardNoEdit = cardNoEdit;
        this.cardTypeTextView = cardTypeTextView;
    }

    @Override
    public void onDismiss() {
        MemberInfoActivity.access$7100(activity, 1f, activity);
        MemberInfoActivity.access$7200(activity, cardNoEdit);
        cardNoEdit.setText("");
        cardTypeTextView.setText("");
        activity.isEditingCard = false;
    }
}
