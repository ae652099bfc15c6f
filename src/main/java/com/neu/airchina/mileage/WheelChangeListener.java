/*
 * Copies the wheel's current item into selectedItem on every selection. Only ConfirmClickListener
 * acts on it, so scrolling alone never starts a query.
 */
package com.neu.airchina.mileage;

import com.neu.airchina.ui.WheelView;

/**
 * 滚轮停下时记下选中的查询方式，点确定后才查询
 */
class WheelChangeListener implements WheelView.OnWheelSelectListener {

    private final MileageMessageActivity activity;

    WheelChangeListener(MileageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int selectedIndex, String item) {
        activity.selectedItem = item;
    }
}
