/*
 * Hosts the frequent-passenger screen by placing a PassengerFragment in main_content. Both static
 * starters pass the request code twice: as an intent extra so the fragment learns it, and to
 * startActivityForResult. handleIntent sets the title, reads the code back and commits the
 * fragment.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.personcenter.common.fragment.PassengerFragment;

/**
 * 常用乘机人
 */
public class PassengerActivity extends ActionBarActivity {

    /**
     * With a request code of -1, startActivityForResult acts like startActivity, so no result
     * comes back.
     */
    public static void start(Activity activity) {
        startForResult(activity, -1);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PassengerActivity.class);
        // The code travels in the extras because the fragment is created from the intent, not from
        // the startActivityForResult call.
        intent.putExtra("request_code", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558515;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.passenger);
        // Falls back to 0 when the extra is absent, whereas start passes -1, so 0 only arises when
        // the intent was built without these starters.
        int requestCode = intent.getIntExtra("request_code", 0);
        // replace swaps out any fragment already in main_content, so running this again leaves a
        // single PassengerFragment rather than stacking another.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, PassengerFragment.newInstance(requestCode))
                .commit();
    }
}
