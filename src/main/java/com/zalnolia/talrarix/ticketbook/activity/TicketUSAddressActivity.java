/*
 * Lists the user's saved US addresses and returns the tapped one to the launching screen.
 * initRecycler builds an empty UsAddressAdapter marked with the optional "selectAddressId" extra
 * and creates UsAddressPresenter. refreshData asks the presenter for the user's addresses, and
 * showUsAddresses fills the list. The floating button opens TicketUSAddActivity for a result, and
 * any RESULT_OK that comes back triggers a reload. Tapping a row highlights it and, 400 ms later,
 * finishes with that model as "data"; back returns RESULT_OK without data.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;
import com.zalnolia.talrarix.model.ticket_book.UsAddressModel;
import com.zalnolia.talrarix.ticketbook.adapter.UsAddressAdapter;

import app.user.UserSession;
import app.input.UsAddressView;
import app.ticket.presenter.UsAddressPresenter;
import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美国地址：地址列表页面
 */
@NBSInstrumented
public class TicketUSAddressActivity extends MvpBaseActivity<UsAddressPresenter>
        implements UsAddressView, BaseQuickAdapter.OnItemClickListener {

    // 返回按钮
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.fabAdd)
    AirFloatingButton fabAdd;

    /**
     * Created in initRecycler with an empty list; showUsAddresses later replaces its contents.
     */
    private UsAddressAdapter addressAdapter;


    @Override
    protected int getLayoutId4() {
        return 2131558696;
    }

    private void initRecycler() {
        // Null when the screen is launched through start, in which case the adapter gets a null
        // selected id.
        String selectId = getIntent().getStringExtra("selectAddressId");
        addressAdapter = new UsAddressAdapter(this, new ArrayList<>(), selectId);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(addressAdapter);
        fabAdd.attachScrollListener(recycler_view);
        addressAdapter.setOnItemClickListener(this);
        // presenter is only assigned here, and refreshData depends on this assignment.
        presenter = new UsAddressPresenter();
    }

    /**
     * aLong comes from the timer and is unused. The chosen model is returned under "data" with
     * RESULT_OK.
     */
    private void returnSelectedAddress(UsAddressModel model, Long aLong) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("data", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TicketUSAddressActivity.class);
        // Both launchers use request code 10.
        activity.startActivityForResult(intent, 10);
    }

    public static void startWithSelected(Activity activity, String id) {
        Intent intent = new Intent(activity, TicketUSAddressActivity.class);
        intent.putExtra("selectAddressId", id);
        activity.startActivityForResult(intent, 10);
    }

    @Override
    public void showUsAddresses(List<UsAddressModel> list) {
        // An empty result installs the empty-state layout into the RecyclerView's parent before
        // replaceData swaps the rows. A non-empty result skips this step.
        if (!ListUtils.isNotEmpty(list)) {
            addressAdapter.setEmptyView(2131560307, (ViewGroup) recycler_view.getParent());
        }
        addressAdapter.replaceData(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131826074));
        initRecycler();
    }

    @Override
    protected void refreshData() {
        Map<String, Object> param = new HashMap<>();
        // Only the user id is sent to the presenter's load call.
        param.put("userId", UserSession.getUserId());
        presenter.loadUsAddresses(param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the returned data are both ignored. A saved address and the alert
        // exit of TicketUSAddActivity both return RESULT_OK, so either one reloads the list from
        // the presenter.
        if (resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back also returns RESULT_OK, but with a null intent, so a caller that reads "data" must
        // handle its absence.
        setResult(Activity.RESULT_OK);
        finish();
    }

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
        NBSApplicationStateMonitor.getInstance().activityStarted(TicketUSAddressActivity.this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(TicketUSAddressActivity.this.getClass().getName());
        super.onStop();
    }

    @OnClick({R.id.fabAdd})
    public void onClick() {
        // The add screen's result comes back through onActivityResult above.
        TicketUSAddActivity.start(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's id becomes the selected id, and the whole list redraws so the mark
        // moves. RxTaskHelper then returns the result 400 ms later. For example, tapping the
        // second row highlights it, and after the delay the screen closes with that row's model.
        UsAddressModel model = (UsAddressModel) adapter.getItem(position);
        addressAdapter.setSelectedId(model.ID);
        addressAdapter.notifyDataSetChanged();
        RxTaskHelper.subscribeAfterMillis(this, 400,
                aLong -> returnSelectedAddress(model, aLong));
    }
}
