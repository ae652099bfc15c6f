/*
 * On a tab change it calls access$7200 with the group, then shows exactly one of the panels
 * returned by access$4600, access$4700 and access$4800, chosen by the checked radio.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.RadioGroup;

import com.zalnolia.talrarix.R;

/**
 * 切换基本信息、联系信息、修改密码三页
 */
class MemberInfoTabChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final MemberInfoActivity activity;

    MemberInfoTabChangeListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MemberInfoActivity.access$7200(activity, group);
        boolean contact = checkedId == R.id.rb_mi_coninfor;
        boolean password = checkedId == R.id.rb_mi_updatep;
        MemberInfoActivity.access$4600(activity).setVisibility(contact ? View.VISIBLE : View.GONE);
        MemberInfoActivity.access$4700(activity).setVisibility(password ? View.VISIBLE : View.GONE);
        // Any id other than the contact and password radios shows this panel; for example,
        // checkedId -1 after clearCheck also lands here.
        MemberInfoActivity.access$4800(activity).setVisibility(contact || password ? View.GONE : View.VISIBLE);
    }
}
