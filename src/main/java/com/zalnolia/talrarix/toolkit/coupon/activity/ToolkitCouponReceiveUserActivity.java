/*
 * Shows the users a coupon was given to, in a scrolling list with a sticky section title and a
 * side letter bar for jumping. The caller passes the users in as a parcelable list under the
 * "data" extra. handleIntent reads that list, shows the count in the subtitle, builds the adapter
 * with a TitleScrollListener over the title views, and links the letter bar to the list. Picking a
 * letter scans the adapter's data for the first entry whose title matches and scrolls to it. The
 * lifecycle overrides only add NBS tracing around the base calls.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.common.widget.LetterBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerCenterLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;
import com.zalnolia.talrarix.toolkit.coupon.adapter.ToolkitCouponReceiveUserAdapter;

import java.util.ArrayList;

@NBSInstrumented
public class ToolkitCouponReceiveUserActivity extends ActionBarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_parent)
    LinearLayout titleParent;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    @BindView(R.id.side_index_bar)
    LetterBar sideIndexBar;
    /**
     * Built in handleIntent and read later by the letter listener, so it exists before any letter
     * can be picked.
     */
    private ToolkitCouponReceiveUserAdapter adapter;
    /**
     * Holds the list as received from the intent; this is what the adapter is given.
     */
    private ArrayList<ToolkitCouponUserModel> userList;

    public static void start(AppCompatActivity self, ArrayList<ToolkitCouponUserModel> userList) {
        Intent intent = new Intent(self, ToolkitCouponReceiveUserActivity.class);
        // The key "data" must match the one read in handleIntent; the models travel as
        // Parcelables.
        intent.putParcelableArrayListExtra("data", userList);
        self.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent bundle) {
        setTitleRes(R.string.toolkit_coupon_receive_user);
        rightContainer.setVisibility(View.VISIBLE);
        userList = bundle.getParcelableArrayListExtra("data");
        // Expects the "data" extra to be present, since its size is read directly. The count is
        // joined with the unit string, so three users show as "3" followed by the text of
        // R.string.toolkit_coupon_user_person.
        subtitleView.setText(userList.size() + getString(R.string.toolkit_coupon_user_person));
        // Wraps the sticky title views; it is given to the adapter below rather than registered on
        // the list here.
        TitleScrollListener titleScrollListener = new TitleScrollListener<>(titleParent, titleContent);
        recyclerView.setLayoutManager(new ScrollerCenterLayoutManager(self()));
        adapter = new ToolkitCouponReceiveUserAdapter(titleScrollListener);
        recyclerView.setAdapter(adapter);
        sideIndexBar.setTextDialog(tvOverlay);
        // Scroll to the first entry whose title matches the selected letter
        sideIndexBar.setLetterChangedListener((letter, position) -> {
            // Linear scan: if "B" is selected, the first model whose title
            // StringUtils.contentEquals2 matches "B" wins, and its index in the same data list
            // becomes the scroll target. If nothing matches, the list stays where it is.
            for (ToolkitCouponUserModel model : adapter.getData()) {
                if (StringUtils.contentEquals2(model.getTitle(), letter)) {
                    recyclerView.scrollToPosition(adapter.getData().indexOf(model));
                    break;
                }
            }
            // Returns null whether or not a match was found.
            return null;
        });
        // The listener reads adapter.getData() each time it fires, so it sees this list even
        // though it was registered first.
        adapter.setData2(userList);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_toolkit_transaction_check_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
