/*
 * Checks the three password fields in a fixed order and toasts only the first failing hint: old
 * password empty, new password empty, new password not 6 long, repeat not equal. Only when every
 * check passes does it call access$4200, so a request never starts with an invalid entry.
 */
package com.neu.airchina.membercenter;

import android.view.View;

import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.zalnolia.talrarix.R;

/**
 * 修改密码：原密码、新密码与重复的新密码都须填写，新密码为6位且两次一致，才提交
 */
class MemberInfoPasswordClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoPasswordClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPassword = MemberInfoActivity.access$17300(activity).getText().toString();
        String newPassword = MemberInfoActivity.access$17400(activity).getText().toString();
        String repeatPassword = MemberInfoActivity.access$17500(activity).getText().toString();
        if (StringUtils.isEmpty(oldPassword)) {
            ToastUtil.show(MemberInfoActivity.access$3900(activity), activity.getString(R.string.mi_hispassword));
        } else if (StringUtils.isEmpty(newPassword)) {
            ToastUtil.show(MemberInfoActivity.access$4000(activity), activity.getString(R.string.mi_newpassword));
        } else if (newPassword.length() != 6) {
            ToastUtil.show(MemberInfoActivity.access$4000(activity), activity.getString(R.string.mi_six_number));
        } else if (!newPassword.equals(repeatPassword)) {
            ToastUtil.show(MemberInfoActivity.access$4100(activity), activity.getString(R.string.mi_rep_new_not_same));
        } else {
            MemberInfoActivity.access$4200(activity);
        }
    }
}
