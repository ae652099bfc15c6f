/*
 * Sets the scan title and shows the "result" extra of the starting intent, unchanged, in one text
 * view.
 */
package com.zalnolia.talrarix.scan.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;

/**
 * 其他扫描结果：原样显示扫到的内容
 */
public class ScanResultActivity extends ActionBarActivity {
    @BindView(R.id.tv_scaned_content)
    TextView pwTextView;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.scan_cord_title);
        // A missing extra gives null, which TextView shows as empty.
        pwTextView.setText(intent.getStringExtra("result"));
    }
}
