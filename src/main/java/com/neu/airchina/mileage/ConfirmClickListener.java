/*
 * Applies the mode chosen on the wheel. It closes the dialog, maps selectedItem back to a 1-based
 * queryType, updates both labels, empties the list and starts the matching query.
 */
package com.neu.airchina.mileage;

import android.view.View;

/**
 * 确定查询方式：关闭弹框，按选中的方式重新查询
 */
class ConfirmClickListener implements View.OnClickListener {

    private final MileageMessageActivity activity;

    ConfirmClickListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popDialog.dismiss();
        int index = activity.modeList.indexOf(activity.selectedItem);
        // If selectedItem is not found in modeList, nothing changes except that the dialog closes.
        if (index < 0) {
            return;
        }
        // 查询方式与modeList的顺序一致，从1开始
        activity.queryType = index + 1;
        activity.mileModeText.setText(activity.selectedItem);
        activity.menuTitle.setText(activity.selectedItem);
        // The old rows are cleared and the adapter refreshed before the query starts, so the
        // previous mode's rows never show under the new mode's title.
        activity.records.clear();
        activity.adapter.notifyDataSetChanged();
        activity.queryByType();
    }
}
