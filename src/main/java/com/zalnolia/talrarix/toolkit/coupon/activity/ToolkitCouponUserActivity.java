/*
 * Lets the user pick coupon holders from a lettered, searchable list and hands the picks back to
 * the caller through CouponSelectionStore. handleIntent wires the presenter, adapter, letter bar,
 * search filter, select-all checkbox and confirm button. refreshData asks the presenter to load
 * users, and the presenter delivers them to showCouponUsers. Row taps and the select-all checkbox
 * flip the SELECTED flag on the model objects held in couponUsers, and updateConfirmButton
 * recounts those flags to set the button text and the checkbox state. The selection code iterates
 * couponUsers, so it relies on showCouponUsers having run first.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import coupon.CouponSelectionStore;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.widget.LetterBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerCenterLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;
import com.zalnolia.talrarix.toolkit.coupon.adapter.ToolkitCouponUserAdapter;

import coupon.CouponUserPresenter;
import coupon.CouponUserView;

import app.coupon.CouponUserListPresenter;

import watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import app.service.Callback;

/**
 * The lifecycle overrides at the end call super inside NBS tracing hooks and add no screen logic.
 */
@NBSInstrumented
public class ToolkitCouponUserActivity extends ActionBarActivity<CouponUserPresenter> implements CouponUserView {

    /**
     * Created in handleIntent and shared by the search filter, the letter bar and the select-all
     * listener, which all push data into it or redraw it.
     */
    private ToolkitCouponUserAdapter userAdapter;
    /**
     * Full list from the presenter; search results are subsets of these same model objects, so a
     * flag set on a filtered row also counts here.
     */
    private ArrayList<ToolkitCouponUserModel> couponUsers;

    /** 优惠券持有人搜索框 */
    @BindView(R.id.et_search)
    EditText etSearch;
    /** 优惠券持有人列表 */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /** 固定标题 */
    @BindView(R.id.title_content)
    TextView titleContent;
    /** 固定标题布局 */
    @BindView(R.id.title_parent)
    LinearLayout titleParent;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    @BindView(R.id.side_index_bar)
    LetterBar sideIndexBar;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    /**
     * The result carries no extras; a caller reads the chosen users from CouponSelectionStore once
     * RESULT_OK arrives.
     */
    public static void start(final AppCompatActivity activity, Callback<ActivityResult> callback) {
        Intent intent = new Intent(activity, ToolkitCouponUserActivity.class);
        AirRouter.startActivityForResult(activity, intent, callback);
    }

    /**
     * Pre-selects users whose VIP card is already stored; with stored cards A and C and users A, B
     * and C, A and C are flagged and the button reads confirm(2). Flags are only set here, never
     * cleared.
     */
    @Override
    public void showCouponUsers(ArrayList<ToolkitCouponUserModel> users) {
        this.couponUsers = users;
        List<String> selected = CouponSelectionStore.getSelectedVipCards();
        for (ToolkitCouponUserModel user : users) {
            if (selected.contains(user.getVIP_CARD())) {
                user.setSELECTED(true);
            }
        }
        // The adapter must hold the data before the count runs, so the button and checkbox reflect
        // the pre-selection.
        userAdapter.setData2(users);
        updateConfirmButton();
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.toolkit_coupon_batch_send_users);
        presenter = new CouponUserListPresenter();
        // Ties the pinned header views to the adapter, so the header shows the section title of
        // the row at the top while scrolling.
        TitleScrollListener<ToolkitCouponUserModel> titleScrollListener = new TitleScrollListener<>(titleParent, titleContent);
        recyclerView.setLayoutManager(new ScrollerCenterLayoutManager(self()));

        userAdapter = new ToolkitCouponUserAdapter(titleScrollListener);
        // Item taps only toggle the model, and this callback then recounts the selection.
        userAdapter.setSelectionListener(this::onItemSelectionChanged);
        recyclerView.setAdapter(userAdapter);

        // 初始化字母索引条
        sideIndexBar.setTextDialog(tvOverlay);
        // Picking a letter scrolls to the first row of that section (see scrollToLetter).
        sideIndexBar.setLetterChangedListener(this::scrollToLetter);

        // 初始化搜索框
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the users arrive has no effect.
                if (couponUsers == null) {
                    return;
                }
                // An empty query restores the full list rather than filtering.
                if (s == null || s.length() == 0) {
                    userAdapter.setData2(couponUsers);
                } else {
                    ArrayList<ToolkitCouponUserModel> filteredList = new ArrayList<>();
                    for (ToolkitCouponUserModel user : couponUsers) {
                        // A user matches when either its Chinese name or its VIP card contains the
                        // query; a query "88" keeps every card containing 88.
                        if (StringUtils.containsText(user.getNAME_CN(), s.toString()) ||
                                StringUtils.containsText(user.getVIP_CARD(), s.toString())) {
                            filteredList.add(user);
                        }
                    }
                    userAdapter.setData2(filteredList);
                }
            }
        });

        // 全选/反选
        cbAll.setOnCheckedChangeListener(checkedChangeListener);

        // 确定按钮
        btnConfirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    protected void refreshData() {
        // Results come back asynchronously through showCouponUsers.
        presenter.loadCouponUsers();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_coupon_user;
    }

    /**
     * Recounts from the full list, so selections hidden by a search still count.
     */
    private void onItemSelectionChanged() {
        updateConfirmButton();
    }

    /**
     * Applies to every user in the full list, not only the rows a search shows; with 5 users,
     * checking it makes the button read confirm(5).
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                for (ToolkitCouponUserModel user : couponUsers) {
                    user.setSELECTED(true);
                }
                btnConfirm.setText(getString(R.string.toolkit_coupon_confirm) + "(" + couponUsers.size() + ")");
                btnConfirm.setEnabled(true);
            } else {
                for (ToolkitCouponUserModel user : couponUsers) {
                    user.setSELECTED(false);
                }
                btnConfirm.setText(getString(R.string.toolkit_coupon_confirm));
                btnConfirm.setEnabled(false);
            }
            // The flags changed outside the adapter, so every visible row must be redrawn to
            // update its icon.
            userAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Searches the rows currently shown, which are the filtered list while a search is active, and
     * scrolls to the first row whose title equals the letter; if none matches, nothing scrolls.
     * Returns null because the Kotlin listener expects Unit.
     */
    private Unit scrollToLetter(String letter, Integer position) {
        for (ToolkitCouponUserModel user : userAdapter.getData()) {
            if (StringUtils.contentEquals2(user.getTitle(), letter)) {
                // indexOf finds this same object, giving its position in the shown data.
                int index = userAdapter.getData().indexOf(user);
                recyclerView.scrollToPosition(index);
                break;
            }
        }
        return null;
    }

    /**
     * Collects selected users from the full list, including ones a search hides, and stores them
     * before returning RESULT_OK.
     */
    private void onConfirmClicked(View v) {
        ArrayList<ToolkitCouponUserModel> list = new ArrayList<>();
        for (ToolkitCouponUserModel user : couponUsers) {
            if (user.isSELECTED()) {
                list.add(user);
            }
        }
        CouponSelectionStore.saveSelected(list);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Counts flags over the full list; 3 of 10 selected gives confirm(3) and an unchecked box, 10
     * of 10 gives a checked box, and 0 disables the button.
     */
    private void updateConfirmButton() {
        int count = 0;
        for (ToolkitCouponUserModel user : couponUsers) {
            if (user.isSELECTED()) {
                count++;
            }
        }
        if (count > 0) {
            btnConfirm.setText(getString(R.string.toolkit_coupon_confirm) + "(" + count + ")");
            btnConfirm.setEnabled(true);

            // The listener is detached while syncing the box, otherwise setChecked would run the
            // select-all or clear-all listener and overwrite the individual picks.
            cbAll.setOnCheckedChangeListener(null);
            cbAll.setChecked(count == couponUsers.size());
            cbAll.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            btnConfirm.setText(getString(R.string.toolkit_coupon_confirm));
            btnConfirm.setEnabled(false);

            cbAll.setOnCheckedChangeListener(null);
            cbAll.setChecked(false);
            cbAll.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the whole creation, including view binding and
        // handleIntent, is timed.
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
