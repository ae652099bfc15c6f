/*
 * Ignores taps when memberList is null or the position is past its end; for example, with three
 * cards, position 3 does nothing. Otherwise it marks the tapped position as being edited and calls
 * access$13600.
 */
package com.neu.airchina.membercenter;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点一条证件：在证件弹框中修改
 */
class MemberInfoCardClickListener implements AdapterView.OnItemClickListener {

    private final MemberInfoActivity activity;

    MemberInfoCardClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.memberList == null || position >= activity.memberList.size()) {
            return;
        }
        activity.isEditingCard = true;
        activity.editPosition = position;
        MemberInfoActivity.access$13600(activity);
    }
}
