/*
 * Click listener for the avatar row that hands off straight to the activity's showPhotoChooser and
 * keeps no state of its own.
 */
package com.neu.airchina.membercenter;

import android.view.View;

/**
 * 点头像一栏：换头像
 */
class MemberInfoFaceClickListener implements View.OnClickListener {

    private final MemberInfoActivity activity;

    MemberInfoFaceClickListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoChooser();
    }
}
