/*
 * Hides the card type layout and shows the main content layout again, undoing the swap that
 * MemberInfoCardTypeClickListener makes. The chosen type and the typed number are left as they
 * are.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 取消选择证件类型：回到输入页
 */
class MemberInfoCardTypeCancelListener implements View.OnClickListener {

    private final MemberInfoActivity activity;
    private final LinearLayout cardTypeLayout;
    private final LinearLayout mainContentLayout;

    MemberInfoCardTypeCancelListener(MemberInfoActivity activity, LinearLayout cardTypeLayout,
                                     LinearLayout mainContentLayout) {
        this.activity = activity;
        this.cardTypeLayout = cardTypeLayout;
        this.mainContentLayout = mainContentLayout;
    }

    @Override
    public void onClick(View v) {
        cardTypeLayout.setVisibility(View.GONE);
        mainContentLayout.setVisibility(View.VISIBLE);
    }
}
