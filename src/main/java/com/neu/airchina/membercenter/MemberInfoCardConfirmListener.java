/*
 * Calls access$7200 on the number field, reads the type through access$12900 and the trimmed
 * number, then branches on isEditingCard: true calls access$7300, false calls addCredential. The
 * item and add-card click listeners set the flag and the dismiss listener clears it, so the way
 * the popup was opened decides which call runs.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * 证件弹框确定：修改已有证件或加入新证件
 */
class MemberInfoCardConfirmListener implements View.OnClickListener {

    private final MemberInfoActivity activity;
    private final EditText cardNoEdit;
    private final RadioGroup cardTypeGroup;

    MemberInfoCardConfirmListener(MemberInfoActivity activity, EditText cardNoEdit, RadioGroup cardTypeGroup) {
        this.activity = activity;
        this.cardNoEdit = cardNoEdit;
        this.cardTypeGroup = cardTypeGroup;
    }

    @Override
    public void onClick(View v) {
        MemberInfoActivity.access$7200(activity, cardNoEdit);
        String cardType = MemberInfoActivity.access$12900(activity, cardTypeGroup);
        String cardNumber = cardNoEdit.getText().toString().trim();
        if (activity.isEditingCard) {
            MemberInfoActivity.access$7300(activity, cardType, cardNumber);
        } else {
            activity.addCredential(cardType, cardNumber);
        }
    }
}
