/*
 * Builds the toolkit menu from a permission object passed in the launching Intent and sends each
 * tapped entry to its screen. launch stores the permission model under the "data" extra.
 * handleIntent reads it back, adds one menu item for each permission flag equal to "1", and hands
 * the list to ToolkitHomeAdapter in a vertical RecyclerView. Each item carries a fixed click key,
 * and onHomeItemClick switches on that key rather than on the row position. The lifecycle
 * overrides only wrap the superclass calls with performance-tracing hooks.
 */
package com.zalnolia.talrarix.toolkit.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.toolkit.TookitFunctionPermissionModel;
import com.zalnolia.talrarix.model.toolkit.TookitHomeItemModel;
import com.zalnolia.talrarix.toolkit.coupon.activity.ToolkitCouponActivity;
import com.zalnolia.talrarix.toolkit.home.adapter.ToolkitHomeAdapter;
import com.zalnolia.talrarix.toolkit.member.activity.ToolkitMemberQueryActivity;
import com.zalnolia.talrarix.toolkit.transferee.activity.ToolkitTransfereeListActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmRegisterActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ToolkitHomeActivity extends ActionBarActivity {

    /**
     * The model travels as a Parcelable extra under the key "data", which is the key handleIntent
     * reads, so the two must change together.
     */
    public static void launch(Context context, TookitFunctionPermissionModel model) {
        Intent intent = new Intent(context, ToolkitHomeActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Permission flags read from the Intent; each field compared with "1" decides whether one menu
     * entry is shown.
     */
    private TookitFunctionPermissionModel functionPermission;
    private ToolkitHomeAdapter homeAdapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_home;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.toolkit_title);
        functionPermission = intent.getParcelableExtra("data");
        // Entries are added in a fixed order, with keys 1 to 5, so a hidden entry moves later ones
        // up instead of leaving a gap.
        List<TookitHomeItemModel> list = new ArrayList<>();
        if (TextHelper.contentEquals3(functionPermission.couponAuth, "1")) {
            list.add(new TookitHomeItemModel(getString(R.string.toolkit_coupon), R.drawable.ic_coupon_exchange, 1));
        }
        if (TextHelper.contentEquals3(functionPermission.recipientAuth, "1")) {
            list.add(new TookitHomeItemModel(getString(R.string.toolkit_rec), R.drawable.ic_transferee, 2));
        }
        if (TextHelper.contentEquals3(functionPermission.infochangeAuth, "1")) {
            list.add(new TookitHomeItemModel(getString(R.string.toolkit_member_edit), R.drawable.ic_member_edit, 3));
        }
        if (TextHelper.contentEquals3(functionPermission.kvseatAuth, "1")) {
            list.add(new TookitHomeItemModel(getString(R.string.check_in_seat), R.drawable.ic_check_in_seat, 4));
        }
        if (TextHelper.contentEquals3(functionPermission.dravofenAuth, "1")) {
            list.add(new TookitHomeItemModel(getString(R.string.toolkit_um), R.drawable.ic_um, 5));
        }
        // The click lambda captures this same list, so the position the adapter reports indexes
        // the entry that row shows, and the switch then goes by clickKey. Example: with only
        // recipientAuth and kvseatAuth equal to "1", the list holds keys 2 and 4, and a tap at
        // position 1 reads key 4 and opens the seat page.
        homeAdapter = new ToolkitHomeAdapter(list);
        homeAdapter.setOnItemClickListener((adapter, view, position) ->
                onHomeItemClick(list, adapter, view, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(homeAdapter);
    }

    /**
     * Looks up the tapped entry's clickKey; a key outside 1 to 5 matches no case and the tap does
     * nothing.
     */
    private void onHomeItemClick(List<TookitHomeItemModel> list, BaseQuickAdapter adapter, View view, int position) {
        switch (list.get(position).clickKey) {
            case 1:
                ToolkitCouponActivity.start(self());
                break;
            case 2:
                ToolkitTransfereeListActivity.start(self());
                break;
            case 3:
                ToolkitMemberQueryActivity.start(self());
                break;
            case 4:
                // The seat check-in address ends with the device country from LocaleUtils and a
                // fixed seatFlag=1 query, and it opens in the in-app WebViewActivity.
                String url = "https://m.airline.example/ac/c/invoke/SeatcheckIn/xzzjinstructionH5@pg"
                        + LocaleUtils.getCountry() + "?" + "seatFlag=1";
                WebViewActivity.startWithUrl(self(), url);
                break;
            case 5:
                // Opens registration with an extra model marked as simplified and a request value
                // of 1; this branch passes the activity itself where the others pass self().
                OrderExtraModel extraModel = new OrderExtraModel();
                extraModel.setSIMPLIFY(true);
                UmRegisterActivity.startRegister(this, extraModel, 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the measured
        // span covers the superclass's work; the other lifecycle overrides follow the same begin,
        // super, end pattern.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, and unlike the other hooks no closing call
        // follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
