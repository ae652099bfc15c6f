/*
 * Opens the bottom wheel dialog for choosing the query mode and builds it on first use. Before
 * every show it presets selectedItem to the current mode, so confirming without scrolling re-runs
 * the same query.
 */
package com.neu.airchina.mileage;

import android.view.View;

import com.neu.airchina.common.DialogUtils;

/**
 * 选择查询方式：底部弹出滚轮，列出各种里程记录
 */
class ChooseModeClickListener implements View.OnClickListener {

    private final MileageMessageActivity activity;

    ChooseModeClickListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog and its wheel are built once, on the first click, and then reused. popDialog
        // stays non-null after that, so the title set here is only the initial one.
        if (activity.popDialog == null) {
            activity.initPopMenu();
            activity.menuTitle.setText(activity.mileModeText.getText());
            activity.wheelView.setItems(activity.modeList);
            activity.bindPopMenuListeners();
            activity.popDialog = DialogUtils.createViewDialog(activity, activity.popMenuLayout);
        }
        // 滚轮停在当前的查询方式
        activity.selectedItem = activity.modeList.get(activity.queryType - 1);
        activity.wheelView.setSeletion(activity.queryType - 1);
        activity.popDialog.show();
    }
}
