/*
 * Displays the fixed activity_citic_world_card layout. handleIntent is empty, so nothing is read
 * from the launching intent.
 */
package com.zalnolia.talrarix.fhzy.citic.activity;

import android.content.Intent;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;

public class CITICWorldCardActivity extends ActionBarActivity {

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_citic_world_card;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }
}
