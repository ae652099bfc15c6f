/*
 * Opens the area picker for a country when the row is tapped. The extra "which" and the request
 * code are both 3, which marks this as the country pick, while the province listener uses 4 for
 * both.
 */
package com.neu.airchina.membercenter;

import android.view.View;

import android.content.Intent;

/**
 * 选择国家
 */
class MemberInfoCountryClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoCountryClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MemberInfoActivity.access$4900(activity), SelectAreaActivity.class);
        intent.putExtra("which", 3);
        activity.startActivityForResult(intent, 3);
    }
}
