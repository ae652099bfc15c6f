/*
 * Shows a dialog-style list of coupons passed in the launching Intent, lets the user pick one row
 * or the footer row, and hands the choice back to the caller. initListener reads the list,
 * inflates the layout, attaches the footer and adapter, and sizes the list once layout has run.
 * initData then wires the confirm, outside-tap, footer and row listeners, so it depends on the
 * fields initListener has already built. The adapter's selectedPosition holds the choice: a row
 * tap sets it to the row index, the footer sets it to -1, and confirm returns it as the "position"
 * extra with RESULT_OK.
 */
package com.neu.airchina.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 优惠券选择界面
 */
@NBSInstrumented
public class CouponSelectActivity extends BaseActivity {
    /**
     * Trace handle for the performance instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private ListView couponListView;
    private CouponListAdapter adapter;
    /**
     * Each map supplies the display fields that getView reads, such as couponAmount,
     * validStartDate and couponType.
     */
    private ArrayList<Map<String, Object>> couponList;
    /**
     * The footer row is the alternative to every coupon row, and its checkbox shows when that
     * alternative is chosen.
     */
    private View footerView;
    private CheckBox footerCheckBox;

    @Override
    protected void initView() {
        actionBar.getCustomView().findViewById(R.id.actionbar_title_custom)
                .setBackgroundColor(getResources()
                        .getColor(R.color.half_alpha));
    }

    @Override
    protected void initListener() {
        // Unchecked cast: the extra must be an ArrayList of maps, or the cast fails here.
        couponList = (ArrayList<Map<String, Object>>) getIntent().getSerializableExtra("couponList");
        // With nothing to choose, the activity closes before any layout is set, and no result is
        // set.
        if (couponList == null || couponList.size() == 0) {
            finish();
            return;
        }
        setContentView(R.layout.layout_dialog_coupon);
        // An optional caller-supplied title replaces the layout's default text.
        if (getIntent().hasExtra("tv_coupont_select_title")) {
            ((TextView) findViewById(R.id.tv_coupont_select_title)).setText(getIntent().getStringExtra("tv_coupont_select_title"));
        }
        findViewById(R.id.view_outside).setBackgroundColor(getResources().getColor(R.color.half_alpha));

        footerView = View.inflate(context, R.layout.item_footer_coupon, null);
        footerCheckBox = (CheckBox) footerView.findViewById(R.id.cb_youhuiquan);

        couponListView = (ListView) findViewById(R.id.lv_coupon_info);
        // The footer is added before setAdapter, which keeps it working on platform versions that
        // accept footers only before an adapter is set.
        couponListView.addFooterView(footerView);
        adapter = new CouponListAdapter();
        couponListView.setAdapter(adapter);
        final ViewTreeObserver observer = couponListView.getViewTreeObserver();
        // The height can only be adjusted after the first layout pass, so this listener runs once
        // and removes itself.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Calling remove on an observer that is no longer alive throws
                // IllegalStateException, hence the check.
                if (observer.isAlive()) {
                    observer.removeGlobalOnLayoutListener(this);
                }
                // Example: 3 or more coupons cap the list at 270dp and exactly 2 cap it at 200dp;
                // a single coupon keeps the height from the layout.
                if (couponList.size() >= 3) {
                    ViewGroup.LayoutParams params = couponListView.getLayoutParams();
                    params.height = LanguageUtil.dpToPx(context, 270.0F);
                    couponListView.setLayoutParams(params);
                } else if (couponList.size() >= 2) {
                    ViewGroup.LayoutParams params = couponListView.getLayoutParams();
                    params.height = LanguageUtil.dpToPx(context, 200.0F);
                    couponListView.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The returned position is -1 when the footer was chosen or no row was ever picked,
        // because the adapter starts at -1.
        findViewById(R.id.tv_coupon_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Intent data = new Intent();
                data.putExtra("position", adapter.getSelectedPosition());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        findViewById(R.id.view_outside).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        // Choosing the footer checks its box and clears any row selection, so only one choice
        // shows as checked.
        footerView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                footerCheckBox.setChecked(true);
                adapter.setSelectedPosition(-1);
            }
        });

        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // With no header views, the list position matches the index in couponList, which
                // is what the caller receives.
                adapter.setSelectedPosition(position);
                if (footerCheckBox.isChecked()) {
                    footerCheckBox.setChecked(false);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void initOther() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    class CouponListAdapter extends BaseAdapter {
        /**
         * -1 means no coupon row is selected, which is the same state the footer choice produces.
         */
        private int selectedPosition = -1;

        @Override
        public int getCount() {
            return couponList == null ? 0 : couponList.size();
        }

        @Override
        public Object getItem(int position) {
            return couponList == null ? null : couponList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a RelativeLayout convert view is treated as carrying a ViewHolder tag; anything
            // else gets a freshly inflated row.
            if (convertView != null && convertView instanceof RelativeLayout) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_dialog_coupon, null);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_coupon_date);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_coupon_title);
                holder.limitView = (TextView) convertView.findViewById(R.id.tv_coupon_limit);
                holder.limitPersonView = (TextView) convertView.findViewById(R.id.tv_coupon_limit_person);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_youhuiquan);
                convertView.setTag(holder);
            }

            if (couponList != null && couponList.size() > 0) {
                Map<String, Object> singleCoupon = couponList.get(position);

                // A missing amount leaves only the currency sign on screen.
                holder.priceView.setText("¥" + (singleCoupon.get("couponAmount") == null ? "" :
                        singleCoupon.get("couponAmount").toString()));

                // Built as start date, the localized "to" string, then end date; a missing date
                // becomes an empty string on its side.
                holder.dateView.setText((singleCoupon.get("validStartDate") == null ? "" :
                        singleCoupon.get("validStartDate").toString()) + getResources().getString(R.string.to) +
                        (singleCoupon.get("validEndDate") == null ? "" : singleCoupon.get("validEndDate").toString()));

                holder.titleView.setText(singleCoupon.get("couponType") == null ? "" :
                        singleCoupon.get("couponType").toString());

                holder.limitView.setText(singleCoupon.get("lowPriceLimit") == null ? "" :
                        singleCoupon.get("lowPriceLimit").toString());

                holder.limitPersonView.setText(singleCoupon.get("couponUserLimitDesc") == null ? "" :
                        singleCoupon.get("couponUserLimitDesc").toString());

                // When the flag is present and true, the price text is replaced by the
                // additionalServiceTimeLag value.
                if (singleCoupon.containsKey("additionalServiceTimeFlag")) {
                    if ((Boolean) singleCoupon.get("additionalServiceTimeFlag")) {
                        holder.priceView.setText(singleCoupon.get("additionalServiceTimeLag").toString());
                    }
                }

                // Both states are set explicitly because rows are recycled and would otherwise
                // keep the checkbox state of an earlier position.
                if (position != selectedPosition) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                }

            }
            return convertView;
        }

        /**
         * An unchanged value returns early and skips a redraw; otherwise notifyDataSetChanged
         * rebinds the visible rows so that only the new position shows as checked.
         */
        public void setSelectedPosition(int selectedPosition) {
            if (this.selectedPosition == selectedPosition) {
                return;
            }
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        class ViewHolder {
            TextView priceView;
            TextView dateView;
            TextView titleView;
            TextView limitView;
            TextView limitPersonView;
            CheckBox checkBox;
        }
    }

    /**
     * This and the lifecycle overrides below wrap the superclass call with instrumentation hooks
     * and add no screen behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The start is reported to the state monitor before super.onStart, and the end is marked after
     * it.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
