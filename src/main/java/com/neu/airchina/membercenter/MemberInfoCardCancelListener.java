/*
 * Calls access$7200 with the card number field, then dismisses addCardPopup. Unlike the
 * outside-tap listener, this does not null-check addCardPopup, so the popup must already exist.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.EditText;

/**
 * 证件弹框取消：收起键盘，关闭弹框
 */
class MemberInfoCardCancelListener implements View.OnClickListener {

    private final MemberInfoActivity activity;
    private final EditText cardNoEdit;

    MemberInfoCardCancelListener(MemberInfoActivity activity, EditText cardNoEdit) {
        this.activity = activity;
        this.cardNoEdit = cardNoEdit;
    }

    @Override
    public void onClick(View v) {
        MemberInfoActivity.access$7200(activity, cardNoEdit);
        activity.addCardPopup.dismiss();
    }
}
