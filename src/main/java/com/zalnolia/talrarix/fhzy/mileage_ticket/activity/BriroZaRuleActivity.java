/*
 * Shows a list of route rules handed in through the launching intent. start packs the list as a
 * serializable extra under the key "list", and handleIntent reads it back, titles the toolbar and
 * installs MileageRuleAdapter on the bound RecyclerView. Each row shows a departure-arrival city
 * pair and the rule text. The lifecycle overrides add NBS instrumentation calls around the parent
 * class's behaviour without changing its results.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.talrarix.base.model.order.MileageRulesModel;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class BriroZaRuleActivity extends MvpBaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * The list object must itself be Serializable; the cast throws ClassCastException for a List
     * implementation that is not, before the activity starts.
     */
    public static void start(Context context, List<MileageRulesModel> list) {
        context.startActivity(new Intent(context, BriroZaRuleActivity.class)
                .putExtra("list", (Serializable) list));
    }

    /**
     * Uses the bound toolbar and recycle_view fields, which stay null until the view binding has
     * filled them. The extra is read with an unchecked cast, so it only works with a list put in
     * by start, or under the same key with the same element type.
     */
    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, mToolbar, iv_toolbar_back, tv_toolbar_title,
                getString(2131824292));
        List<MileageRulesModel> list = (List<MileageRulesModel>) intent.getSerializableExtra("list");
        recycle_view.setAdapter(new MileageRuleAdapter(list));
    }

    @Override
    protected int getLayoutId4() {
        return 2131560721;
    }

    /**
     * Tracing starts before super.onCreate so the parent's creation work falls inside the trace,
     * and the end marker follows it.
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

    /**
     * Like the other lifecycle overrides here, this only brackets the parent call with
     * instrumentation markers.
     */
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

    class MileageRuleAdapter extends BaseQuickAdapter<MileageRulesModel, BaseViewHolder> {
        public MileageRuleAdapter(@Nullable List<MileageRulesModel> list) {
            super(2131559858, list);
        }

        /**
         * Builds the title as the dep city name, a hyphen, then the arr city name, each looked up
         * through the app config. A rule with dep X and arr Y therefore shows as the two looked-up
         * names joined by "-". The rule text goes through TextHelper.emptyIfBlank before being
         * set.
         */
        @Override
        protected void convert(BaseViewHolder holder, MileageRulesModel bean) {
            ((AirTextView) holder.getView(2131365758)).setText(
                    AppConfigHolder.getAppConfig().getCityName(bean.getDep()) + "-" + AppConfigHolder.getAppConfig().getCityName(bean.getArr()));
            ((TextView) holder.getView(2131366689)).setText(TextHelper.emptyIfBlank(bean.getRulesDesc()));
            // the first item hides its top divider
            if (holder.getAdapterPosition() == 0) {
                holder.getView(2131363791).setVisibility(View.GONE);
            } else {
                // The visible branch is needed because holders are recycled: a holder last used at
                // position 0 would otherwise keep its divider hidden at another position.
                holder.getView(2131363791).setVisibility(View.VISIBLE);
            }
        }
    }


}
