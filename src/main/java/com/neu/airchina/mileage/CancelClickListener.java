/*
 * Click handler that only dismisses popDialog and leaves queryType and the list as they were. The
 * next open resets selectedItem anyway.
 */
package com.neu.airchina.mileage;

import android.view.View;

/**
 * 取消选择查询方式
 */
class CancelClickListener implements View.OnClickListener {

    private final MileageMessageActivity activity;

    CancelClickListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popDialog.dismiss();
    }
}
