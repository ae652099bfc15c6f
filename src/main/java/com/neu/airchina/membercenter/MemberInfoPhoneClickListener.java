/*
 * Opens ModifyPhoneActivty for the phone row with the current phone and phoneId as the extras
 * "phone" and "phoneId". It is started without a request code, unlike the country and province
 * pickers.
 */
package com.neu.airchina.membercenter;

import android.view.View;

import android.content.Intent;

/**
 * 修改手机号
 */
class MemberInfoPhoneClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoPhoneClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ModifyPhoneActivty.class);
        intent.putExtra("phone", activity.phone);
        intent.putExtra("phoneId", activity.phoneId);
        activity.startActivity(intent);
    }
}
