/*
 * Calls access$7200 with the number field, then hides the main content and shows the type list.
 * MemberInfoCardTypeCancelListener and MemberInfoCardTypeCheckedListener undo this swap, so all
 * three must be given the same two layouts.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 点证件类型一栏：收起键盘，显示证件类型列表
 */
class MemberInfoCardTypeClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;
    private final LinearLayout mainContentLayout;
    private final LinearLayout cardTypeLayout;
    private final EditText cardNoEdit;

    MemberInfoCardTypeClickListener(MemberInfoActivity activity, LinearLayout mainContentLayout,
                                    LinearLayout cardTypeLayout, EditText cardNoEdit) {
        this.activity = activity;
        this.mainContentLayout = mainContentLayout;
        this.cardTypeLayout = cardTypeLayout;
        this.cardNoEdit = cardNoEdit;
    }

    @Override
    public void onClick(View v) {
        MemberInfoActivity.access$7200(activity, cardNoEdit);
        mainContentLayout.setVisibility(View.GONE);
        cardTypeLayout.setVisibility(View.VISIBLE);
    }
}
