/*
 * Shows the user's mailing addresses, loaded through ItineraryPresenter, and returns the one
 * chosen to the caller under the "data" extra. Tapping a row checks the address, marks it selected
 * and finishes after 400 ms. An address just created in the editor is returned and the page closes
 * at once. The floating button opens MailingEditActivity with a blank model. Other editor results
 * set needReload, which onResumeFragments uses to fetch the list again. A long press asks for
 * confirmation and sends the address id to the presenter; showMailing then removes that row. If
 * the loaded list is empty, the editor opens on its own and an empty view is shown.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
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
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingEditActivity;
import com.zalnolia.talrarix.ticketbook.adapter.TicketItineraryAdapter;

import app.ticket3.MailingChecks;
import app.input.TicketMailingView;
import app.ticket.presenter.ItineraryPresenter;
import app.network.rx.RxTaskHelper;
import app.user.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick a mailing address for the ticket itinerary.
 */
@NBSInstrumented
public class TicketItineraryActivity extends MvpBaseActivity<ItineraryPresenter> implements TicketMailingView
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fabAdd)
    AirFloatingButton fabAdd;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Starts with no rows; showMailItinerary fills it, and its selected id decides which row is
     * marked.
     */
    private TicketItineraryAdapter adapter;
    /**
     * Set in onActivityResult when the editor did not add an address, and cleared in
     * onResumeFragments just before reloading.
     */
    private boolean needReload = false;

    /**
     * Every start variant uses request code 11, so callers tell this page's result apart by that
     * code and read the address from "data".
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, TicketItineraryActivity.class);
        context.startActivityForResult(intent, 11);
    }

    public static void startWithAddressId(Activity context, String selectItenaryId) {
        Intent intent = new Intent(context, TicketItineraryActivity.class);
        intent.putExtra("selectItenaryId", selectItenaryId);
        context.startActivityForResult(intent, 11);
    }

    /**
     * The cast requires the list implementation to be Serializable; otherwise a ClassCastException
     * is thrown before the activity starts.
     */
    public static void startWithVipCards(Activity context, List<Map<String, Object>> vipCards) {
        Intent intent = new Intent(context, TicketItineraryActivity.class);
        intent.putExtra("vipCardList", (Serializable) vipCards);
        context.startActivityForResult(intent, 11);
    }

    public static void startWithVipCardsAndId(Activity context, List<Map<String, Object>> vipCards, String selectItenaryId) {
        Intent intent = new Intent(context, TicketItineraryActivity.class);
        intent.putExtra("vipCardList", (Serializable) vipCards);
        intent.putExtra("selectItenaryId", selectItenaryId);
        context.startActivityForResult(intent, 11);
    }

    public static void startWithVipCardsIdAndEvent(Activity context, List<Map<String, Object>> vipCards
            , String selectItenaryId, String tdEvent) {
        Intent intent = new Intent(context, TicketItineraryActivity.class);
        intent.putExtra("vipCardList", (Serializable) vipCards);
        intent.putExtra("selectItenaryId", selectItenaryId);
        intent.putExtra("tdEvent", tdEvent);
        context.startActivityForResult(intent, 11);
    }

    /**
     * Builds the query map: mId is always set, vipCardList only when the extra holds a non-empty
     * list, and appVersion is always set. For example, a start with no VIP cards sends just mId
     * and appVersion.
     */
    @Override
    protected void refreshData() {
        List<Map<String, Object>> vipCardList = (List<Map<String, Object>>) getIntent().getSerializableExtra("vipCardList");
        Map<String, Object> params = new HashMap<>();
        params.put("mId", UserSession.getUserId());

        if (ListUtils.isNotEmpty(vipCardList)) {
            params.put("vipCardList", vipCardList);
        }
        params.put("appVersion", DeviceUtils.getAppVersionCode());
        presenter.queryItinerary(params);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558696;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // pageName is a field of the base class; it is set here before the toolbar and list are
        // built.
        pageName = "JPYD19";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131824230));
        initViews();
    }

    /**
     * A null selectItenaryId (no id extra given) is passed to the adapter as is.
     */
    private void initViews() {
        String selectItenaryId = getIntent().getStringExtra("selectItenaryId");
        adapter = new TicketItineraryAdapter(this, new ArrayList<>(), selectItenaryId);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        // Links the floating button to the list's scrolling.
        fabAdd.attachScrollListener(recycler_view);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // The presenter is assigned here, so refreshData can only query once handleIntent has run.
        presenter = new ItineraryPresenter();
    }


    /**
     * Any RESULT_OK result is handled, whatever its request code. With isAdd true, the new address
     * goes straight to handleAddressResult in add mode. Otherwise the list is marked for a reload
     * when fragments resume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            boolean isAdd = data.getBooleanExtra("isAdd", false);
            if (isAdd) {
                CommonMailingModel mailingModel = data.getParcelableExtra("data");
                handleAddressResult(mailingModel, true);
            } else {
                needReload = true;
            }
        }
    }

    /**
     * The tracking event depends on whether the user is logged in. The page begin and end
     * are logged back to back before the editor opens.
     */
    private void openMailingEdit(CommonMailingModel mailingModel) {
        if (UserSession.isLogin()) {
            AnalyticsTracker.trackEventAsync("JPYDKEY36");
        } else {
            AnalyticsTracker.trackEventAsync("JPYDKEY73");
        }
        AnalyticsTracker.onPageBegin("HY39");
        AnalyticsTracker.onPageEnd("HY39");
        MailingEditActivity.startFromActivity(this, mailingModel);
    }

    /**
     * Passes an empty model, so the editor starts with no address filled in.
     */
    @OnClick({R.id.fabAdd})
    public void onClick() {
        openMailingEdit(new CommonMailingModel());
    }

    /**
     * Called after a delete. remove matches by equals, so the row disappears only if data equals
     * an element of the adapter's list.
     */
    @Override
    public void showMailing(CommonMailingModel data) {
        adapter.getData().remove(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * When addresses exist, the footer link text is added only while no footer is present, so
     * repeated loads do not stack footers; replaceData then swaps in the new rows. When the list
     * is empty, the editor opens with the tip flag set and the empty layout fills the list's
     * parent.
     */
    @Override
    public void showMailItinerary(TicketItineraryModel data) {
        if (ListUtils.isNotEmpty(data.addressInfos)) {
            if (adapter.getFooterLayoutCount() == 0) {
                View footerView = getLayoutInflater().inflate(2131559282, null);
                TextView textView = footerView.findViewById(2131367552);
                textView.setText(TextLinkUtils.getXcdText(this));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                adapter.addFooterView(footerView);
            }
            adapter.replaceData(data.addressInfos);
        } else {
            CommonMailingModel tempModel = new CommonMailingModel();
            tempModel.setShowTipInfo(true);
            openMailingEdit(tempModel);
            adapter.setEmptyView(2131560315, (ViewGroup) recycler_view.getParent());
        }
    }

    /**
     * Runs when the page returns to the front after the editor. The flag is cleared before
     * refreshData so each edit triggers exactly one reload.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (needReload) {
            needReload = false;
            refreshData();
        }
    }

    /**
     * The adapter parameter shadows the field; the item is read from the adapter that reported the
     * click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonMailingModel mailingModel = (CommonMailingModel) adapter.getItem(position);
        handleAddressResult(mailingModel, false);
    }

    /**
     * If MailingChecks reports an error, nothing is returned and the page stays open. Otherwise
     * the result is set first. An added address closes the page at once. A tapped one is marked
     * selected and redrawn, and finish runs 400 ms later, so the new check mark shows before the
     * page closes.
     */
    private void handleAddressResult(CommonMailingModel mailingModel, boolean isAdd) {
        //错误处理
        if (MailingChecks.hasMailingError(this, mailingModel, true)) return;
        //回传数据
        Intent intent = new Intent();
        intent.putExtra("data", mailingModel);
        setResult(RESULT_OK, intent);
        //关闭页面
        if (isAdd) {
            finish();
        } else {
            adapter.setSelectedAddressId(mailingModel.getAddressId());
            adapter.notifyDataSetChanged();
            RxTaskHelper.subscribeAfterMillis(this, 400, this::finishActivity);
        }
    }

    /**
     * The Long passed in by the delayed task is ignored; the parameter is there only to match the
     * callback that subscribeAfterMillis expects.
     */
    private void finishActivity(Long aLong) throws Exception {
        finish();
    }

    /**
     * Returning true reports the long press as handled. The delete request is sent only from
     * onConfirm.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CommonMailingModel mailingModel = (CommonMailingModel) adapter.getItem(position);
        DialogUtils.showConfirmMessage(this, getString(2131821495),
                new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, Object> params = new HashMap<>();
                        params.put("addressId", mailingModel.getAddressId());
                        presenter.sendMailing(params, mailingModel);
                    }

                    // Cancelling only closes the dialog; no request is sent and the list is
                    // unchanged.
                    @Override
                    public void cancel() {

                    }
                });
        return true;
    }

    /**
     * Same NBS begin/end wrapping around each superclass lifecycle call as in the other
     * activities.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
