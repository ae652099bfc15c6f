/*
 * Reads the value from access$5600; if it is empty, it shows the mi_province_null toast and stops.
 * Otherwise it passes that same value as areaCode to SelectAreaActivity. The number 5 is both the
 * which extra and the request code, so the result arrives in the activity's onActivityResult with
 * requestCode 5.
 */
package com.neu.airchina.membercenter;

import android.view.View;

import android.content.Intent;

import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.zalnolia.talrarix.R;

/**
 * 选择城市，需先有省份
 */
class MemberInfoCityClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoCityClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(MemberInfoActivity.access$5600(activity))) {
            ToastUtil.show(MemberInfoActivity.access$5500(activity), activity.getString(R.string.mi_province_null));
            return;
        }
        Intent intent = new Intent(MemberInfoActivity.access$5500(activity), SelectAreaActivity.class);
        intent.putExtra("which", 5);
        intent.putExtra("areaCode", MemberInfoActivity.access$5600(activity));
        activity.startActivityForResult(intent, 5);
    }
}
