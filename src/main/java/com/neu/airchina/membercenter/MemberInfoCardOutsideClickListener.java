/*
 * Dismisses addCardPopup only once it has been created, so a tap before that does nothing.
 */
package com.neu.airchina.membercenter;

import android.view.View;

/**
 * 点证件弹框外：关闭弹框
 */
class MemberInfoCardOutsideClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoCardOutsideClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.addCardPopup != null) {
            activity.addCardPopup.dismiss();
        }
    }
}
