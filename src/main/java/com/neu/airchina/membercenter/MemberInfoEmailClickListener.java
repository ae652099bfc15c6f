/*
 * Opens ModifyEmailActivity for the email row, passing the activity's current email and emailId as
 * the extras "email" and "emailId". It uses startActivity, so unlike the area pickers no request
 * code is involved.
 */
package com.neu.airchina.membercenter;

import android.view.View;

import android.content.Intent;

/**
 * 修改邮箱
 */
class MemberInfoEmailClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoEmailClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ModifyEmailActivity.class);
        intent.putExtra("email", activity.email);
        intent.putExtra("emailId", activity.emailId);
        activity.startActivity(intent);
    }
}
