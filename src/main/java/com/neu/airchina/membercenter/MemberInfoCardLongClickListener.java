/*
 * A position outside memberList returns false, so the long press is not consumed. For a valid row
 * it shows a confirm dialog and returns true at once. access$13200 runs only later, in onConfirm,
 * with the position captured as a final parameter.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.AdapterView;

import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.R;

/**
 * 长按一条证件：确认后删除
 */
class MemberInfoCardLongClickListener implements AdapterView.OnItemLongClickListener {

    private final MemberInfoActivity activity;

    MemberInfoCardLongClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if (activity.memberList == null || position >= activity.memberList.size()) {
            return false;
        }
        DialogUtils.showConfirmDialog(MemberInfoActivity.access$3800(activity), activity.getString(R.string.confirm_delete_card),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        MemberInfoActivity.access$13200(activity, position);
                    }
                });
        return true;
    }
}
