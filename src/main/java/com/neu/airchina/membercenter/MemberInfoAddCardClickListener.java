/*
 * Sets the same two activity fields as the card item click, but to false and -1, then calls the
 * same access$13600. The confirm listener later branches on isEditingCard.
 */
package com.neu.airchina.membercenter;

import android.view.View;

/**
 * 添加证件：空白的证件弹框
 */
class MemberInfoAddCardClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoAddCardClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isEditingCard = false;
        activity.editPosition = -1;
        MemberInfoActivity.access$13600(activity);
    }
}
