/*
 * Shows one coupon's card with its usage rules below it. handleIntent reads the coupon, a display
 * mode and a use-bar flag from the launching Intent. It then wires a list whose header is the
 * coupon card plus a two-column grid of route segments, and whose rows are rule texts. refreshData
 * hides the content and hands the coupon to the presenter. The showRules callback splits the
 * comma-separated segments, fills both adapters and shows the content again. The header reads
 * hasRules, segmentRules and the airline adapter each time it is bound, so those fields are the
 * state it shares with showRules.
 */
package com.zalnolia.talrarix.personcenter.coupon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.model.coupon.CouponRulesModel;
import com.zalnolia.talrarix.personcenter.coupon.adapter.CouponAdapter;
import com.zalnolia.talrarix.personcenter.coupon.adapter.CouponAirLineAdapter;
import com.zalnolia.talrarix.personcenter.coupon.adapter.CouponRulesAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.coupon3.CouponRulesView;
import app.coupon3.CouponUsePresenter;
import coupon.ui.CouponQrPresenter;
import recycler.RecyclerItem;

@NBSInstrumented
public class CouponDetailsActivity extends ActionBarActivity<CouponUsePresenter> implements CouponRulesView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_use_immediately)
    AppBarLayout llUseImmediately;


    /**
     * Starts true, so the header shows the route section until showRules decides; it becomes false
     * when the model is null or has no segment rules.
     */
    private boolean hasRules = true;
    private CouponRulesAdapter rulesAdapter;
    private CouponAirLineAdapter airLineAdapter;
    private CouponModel couponModel;
    private int oprType;
    /**
     * Full parsed segment list; the airline adapter may hold only a subList view of its first six
     * entries. showRules builds a new list each time instead of changing this one, which keeps
     * such a view valid.
     */
    private ArrayList<String> segmentRules;

    /**
     * Opens the details without the bottom use bar.
     */
    public static void start(Context context, CouponModel model, int oprType) {
        startWithUseFlag(context, model, oprType, false);
    }

    /**
     * The extra keys here must match the ones read in handleIntent; isUseAva decides whether the
     * bottom bar is shown.
     */
    public static void startWithUseFlag(Context context, CouponModel model, int oprType, boolean isUseAva) {
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra("data", model);
        intent.putExtra("oprType", oprType);
        intent.putExtra("isShowUse", isUseAva);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.coupon_use_instructions);
        couponModel = intent.getParcelableExtra("data");
        // A missing mode falls back to 1, which selects the card-bag styling in
        // CouponAdapter.bindCouponCard.
        oprType = intent.getIntExtra("oprType", 1);
        boolean isShowUse = intent.getBooleanExtra("isShowUse", false);

        presenter = new CouponQrPresenter();
        rulesAdapter = new CouponRulesAdapter();
        airLineAdapter = new CouponAirLineAdapter();
        // The header item above the rules is the coupon card, bound with selectable false so its
        // details icon and use button stay hidden, followed by the route grid.
        rulesAdapter.setHeader(new RecyclerItem() {

            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.inflate4(parent, R.layout.item_coupon_details_header);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                CouponAdapter.bindCouponCard(holder, couponModel, oprType, false);
                holder.setVisibility3(R.id.ll_rules, hasRules ? View.VISIBLE : View.GONE);
                holder.setVisibility3(R.id.recycler_view_airline, hasRules ? View.VISIBLE : View.GONE);
                RecyclerView recyclerView = holder.getRecyclerView(R.id.recycler_view_airline);
                // A new two-column layout manager is set each time the header is bound.
                recyclerView.setLayoutManager(new GridLayoutManager(self(), 2));
                recyclerView.setAdapter(airLineAdapter);

                // The more toggle appears only when there are more than six segments; for example,
                // eight segments first show six, a tap shows all eight, and a second tap shows six
                // again.
                if (segmentRules != null && segmentRules.size() > 6) {
                    holder.setVisibility3(R.id.tv_more, View.VISIBLE);
                    holder.setOnClickListener2(R.id.tv_more, v -> toggleExpand(holder, v));
                } else {
                    holder.setVisibility3(R.id.tv_more, View.GONE);
                }
            }

            // Takes the expanded state from the airline adapter's current count instead of a flag:
            // more than six entries means expanded, so it collapses to the first six; otherwise it
            // shows the full list. The label and arrow are switched to match the new state.
            private void toggleExpand(RecyclerHolder holder, View v) {
                if (airLineAdapter.getData().size() > 6) {
                    holder.setTextRes(R.id.tv_more, R.string.coupon_show_more);
                    holder.getTextView(R.id.tv_more)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down_blue_672024, 0);
                    airLineAdapter.setData2(segmentRules.subList(0, 6));
                } else {
                    holder.setTextRes(R.id.tv_more, R.string.coupon_show_less);
                    holder.getTextView(R.id.tv_more)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_up_blue_672024, 0);
                    airLineAdapter.setData2(segmentRules);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rulesAdapter);

        // The bottom bar follows the launch flag only and is not changed after the rules load.
        llUseImmediately.setVisibility(isShowUse ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void refreshData() {
        // Content stays hidden until showRules calls showContent.
        hideContent();
        presenter.useCoupon(couponModel);
    }

    @Override
    public void showRules(CouponRulesModel model, List<CharSequence> rules) {
        // A null model still falls through to fill the rule rows and show the content, just
        // without the route section.
        if (model == null) {
            hasRules = false;
        } else {
            if (StringUtils.isNotEmpty(model.getSegmentRules())) {
                hasRules = true;
                segmentRules = new ArrayList<>();
                // Splits on commas, e.g. "A-B,C-D,E-F" gives three segments; String.split drops
                // trailing empty pieces, so "A-B," gives one.
                segmentRules.addAll(new ArrayList<>(Arrays.asList(model.getSegmentRules().split(","))));
                // Starts collapsed: with more than six segments only the first six go to the grid,
                // which toggleExpand treats as the collapsed state.
                if (segmentRules.size() > 6) {
                    airLineAdapter.setData2(segmentRules.subList(0, 6));
                } else {
                    airLineAdapter.setData2(segmentRules);
                }
                // The airline adapter reads isInter when it binds a row, to choose the text for
                // ALL codes.
                airLineAdapter.setIsInter(model.getIsInter());
            } else {
                hasRules = false;
            }
        }
        // The fields above are updated before the rules are handed over, so a header bind that
        // follows sees the new values.
        rulesAdapter.setData2(rules);
        showContent();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_coupon_details;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below only wraps the superclass call with calls to the
        // monitoring agent: one before, and for most also one after.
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
