/*
 * Base activity that runs a fixed setup order in onCreate: it inflates the subclass layout, binds
 * views with ButterKnife and sets up the immersion bar, then calls initData, handleIntent and
 * onViewsReady. It also overrides the language-change restart check. When the started-count check
 * passes and at least five minutes have passed since AppState.timestamp, a logged-in user who has
 * a gesture code or fingerprint unlock set gets the lock check dialog. onDestroy disposes the
 * subscriptions tied to this activity and then releases the view bindings.
 */
package com.zalnolia.talrarix.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.ui.BaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.gesture.DialogLockCheckFragment;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import app.util.PreferenceStore;

import app.config.AppState;
import app.common.ActivityCounter;
import app.velvolin.VelvoLinHelper;
import app.user.UserSession;

public abstract class MapToolbarActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    public void restartIfLanguageChanged() {
        long now = System.currentTimeMillis();
        boolean needRestart;
        Boolean fingerIsOpen = false;
        String gestureCode;

        // Show the lock check once five minutes have passed since AppState.timestamp
        if (!ActivityCounter.Companion.getStartedCount() || (now - AppState.timestamp) < (5 * 60 * 1000L)) {
            super.restartIfLanguageChanged();
        } else {
            // The superclass restart check is skipped entirely in this branch. With no user,
            // nothing happens.
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                if (userInfo != null) {
                    // Both preferences are keyed by user id. Either a non-empty gesture code or an
                    // enabled fingerprint flag is enough to open the lock check.
                    gestureCode = PreferenceStore.getString(userInfo.getUserId() + "lock_answer_number_two", "");
                    fingerIsOpen = PreferenceStore.getBoolean("talrarix_finger_print" + userInfo.getUserId(), false);
                    needRestart = !TextUtils.isEmpty(gestureCode) || fingerIsOpen;
                } else {
                    needRestart = false;
                }

                if (needRestart) {
                    DialogLockCheckFragment.open(this);
                }
            }
        }
    }

    protected abstract int getLayoutResId();

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding finds its views in the
        // activity's content.
        setContentView(inflateLayout(getLayoutResId()));
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // initData receives the saved state before handleIntent applies the intent. onViewsReady
        // runs last, once both have finished.
        initData(savedInstanceState);
        handleIntent(getIntent());
        onViewsReady();
        VelvoLinHelper.showCountdownForActivity(MapToolbarActivity.this);
    }

    protected void onViewsReady() {

    }

    protected abstract void initData(Bundle saveInstanceState);

    protected abstract void handleIntent(Intent intent);

    @Override
    protected void onDestroy() {
        // Subscriptions tied to this activity are disposed first, before super.onDestroy and
        // before the bindings are released.
        ObservableUtils.disposeAll(this);
        super.onDestroy();


        // Any exception from unbinding, including the one a repeated unbind throws, is swallowed
        // so onDestroy still returns normally.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            //nothing
        }
    }
}
