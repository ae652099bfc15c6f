/*
 * Click handler that finishes the activity passed to its constructor, whichever view was clicked;
 * it holds no other state.
 */
package com.neu.airchina.mileage;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏返回：关闭页面
 */
class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
