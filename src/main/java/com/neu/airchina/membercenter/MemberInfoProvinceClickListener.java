/*
 * Opens the area picker for provinces within the country code that access$5300 returns. "which"
 * and the request code are both 4, which sets this pick apart from the country pick at 3.
 */
package com.neu.airchina.membercenter;

import android.view.View;

import android.content.Intent;

import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.zalnolia.talrarix.R;

/**
 * 选择省份，需先有国家
 */
class MemberInfoProvinceClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoProvinceClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A province is picked inside a country, so an empty code toasts mi_national_null and
        // returns before any Intent is built.
        if (StringUtils.isEmpty(MemberInfoActivity.access$5300(activity))) {
            ToastUtil.show(MemberInfoActivity.access$5200(activity), activity.getString(R.string.mi_national_null));
            return;
        }
        Intent intent = new Intent(MemberInfoActivity.access$5200(activity), SelectAreaActivity.class);
        intent.putExtra("which", 4);
        intent.putExtra("areaCode", MemberInfoActivity.access$5300(activity));
        activity.startActivityForResult(intent, 4);
    }
}
