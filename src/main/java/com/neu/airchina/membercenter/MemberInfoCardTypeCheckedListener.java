/*
 * Runs whenever the checked button changes: the type text comes from access$6800 for the group,
 * and the two layouts are swapped back as in the cancel listener. RadioGroup reports only changes,
 * so tapping the type that is already checked fires nothing, and the type list stays open until
 * cancel is pressed.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * 选中证件类型：显示其名称，回到输入页
 */
class MemberInfoCardTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final MemberInfoActivity activity;
    private final TextView cardTypeTextView;
    private final LinearLayout cardTypeLayout;
    private final LinearLayout mainContentLayout;

    MemberInfoCardTypeCheckedListener(MemberInfoActivity activity, TextView cardTypeTextView,
                                      LinearLayout cardTypeLayout, LinearLayout mainContentLayout) {
        this.activity = activity;
        this.cardTypeTextView = cardTypeTextView;
        this.cardTypeLayout = cardTypeLayout;
        this.mainContentLayout = mainContentLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        cardTypeTextView.setText(MemberInfoActivity.access$6800(activity, group));
        cardTypeLayout.setVisibility(View.GONE);
        mainContentLayout.setVisibility(View.VISIBLE);
    }
}
