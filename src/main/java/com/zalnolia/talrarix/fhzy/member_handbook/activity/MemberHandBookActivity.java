/*
 * Shows a vertical list of three fixed handbook entries, each holding an image, a web address and
 * a title. Tapping an entry opens its page in `WebViewActivity` after a 500 ms delay.
 * `handleIntent` sets the page name and toolbar and then builds the list, so the bound views must
 * already be set. The lifecycle overrides wrap each `super` call in begin and end calls to the
 * tracing instrumentation.
 */
package com.zalnolia.talrarix.fhzy.member_handbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.member_handbook.adapter.MemberHandBookAdapter;
import com.zalnolia.talrarix.model.MemberHandModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MemberHandBookActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private MemberHandBookAdapter adapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_member_handbook;
    }

    /**
     * The list is rebuilt on each call. Entry order sets the row positions that `openWebPage`
     * reads back, and each address carries the country from `LocaleUtils` as its `lang` parameter.
     */
    private void setupList() {
        List<MemberHandModel> datas = new ArrayList<>();
        datas.add(new MemberHandModel(R.drawable.image_handbook_pthysc, "https://m.carrier.example/ac/assets/html/hysc/pthysc.html?lang=" + LocaleUtils.getCountry(), getString(R.string.pth_handbook)));
        datas.add(new MemberHandModel(R.drawable.image_handbook_gbhysc, "https://m.carrier.example/ac/assets/html/hysc/gbhysc.html?lang=" + LocaleUtils.getCountry(), getString(R.string.gold_platinum_handbook)));
        datas.add(new MemberHandModel(R.drawable.image_handbook_ethysc, "https://m.carrier.example/ac/assets/html/hysc/ethysc.html?lang=" + LocaleUtils.getCountry(), getString(R.string.ele_handbook)));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberHandBookAdapter(this, datas);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // A custom drawable replaces the default divider look between rows.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_moter_item_divider));
        recycle_view.addItemDecoration(dividerItemDecoration);
        recycle_view.setAdapter(adapter);
        // The activity itself handles taps and forwards them to `openWebPage` through the delay.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Page name used by the base activity's tracking.
        pageName = "HY34";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.member_handbook));
        setupList();
    }

    public static void start(Activity activity) {
        ActivityNavigator.startActivity(activity, MemberHandBookActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The page opens 500 ms after the tap through `RxTaskHelper`, tied to this activity. The
        // item is looked up when the timer fires, not at the moment of the tap.
        RxTaskHelper.subscribeAfterMillis(this, 500, aLong -> {
            openWebPage(adapter, position, aLong);
        });
    }

    private void openWebPage(BaseQuickAdapter adapter, int position, Long aLong) throws Exception {
        // The adapter must hold `MemberHandModel` items for the cast, which `setupList`
        // guarantees.
        MemberHandModel model = (MemberHandModel) adapter.getItem(position);
        WebViewActivity.startWithTitle(this, model.webUrl, model.title);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before `super.onCreate`, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation and then keeps the normal key handling and
        // its result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart timing brackets the base call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The resume timing brackets the base call.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is recorded before `super.onStart` and the end marker after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is recorded before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
