/*
 * Delegates to the activity's onBackPressed, so this button behaves like the system back key,
 * including any override in MemberInfoActivity.
 */
package com.neu.airchina.membercenter;

import android.view.View;

/**
 * 返回
 */
class MemberInfoBackClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoBackClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
