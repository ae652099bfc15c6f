/*
 * Lets the user pick one cancellation reason from a fixed four-entry list and hands it back to the
 * calling activity as the "resion" extra with RESULT_OK. initViews builds a vertical list and
 * routes item taps to ReasonAdapter.setSelectedPosition. That method keeps the single selected
 * index, redraws the check boxes, and turns the free-text field on only for the last entry. When
 * the cancel button is pressed, onViewClick reads that index and returns either the entry's label
 * or the typed text. The lifecycle and key overrides report events to the NBS agent around each
 * super call.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ElvoNixCancelReasonActivity extends BaseButterknifeActivity {
    @BindView(R.id.recycler_view_elvonix_cancelreason)
    public RecyclerView recycler_view_elvonix_cancelreason;
    @BindView(R.id.et_item_refund_resion)
    public EditText et_item_refund_resion;

    @OnClick(R.id.btn_elvonix_cancel_order)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_elvonix_cancel_order:
                // A value of -1 means nothing is chosen, but the adapter starts at 0, so the first
                // entry counts as selected until a tap changes it.
                int selectedPosition = adapter.getSelectedPosition();
                if (-1 == selectedPosition) {
                    ToastUtil.showToast(context, getString(R.string.please_select_refund_reason));
                } else if (adapter.getData().size()-1 == selectedPosition) {
                    // last entry is "other reason": use the typed text, or a default if empty
                    String text = et_item_refund_resion.getText().toString();
                    // With the four-entry list, index 3 lands here. The label of that entry is
                    // never returned, only the typed text or the fixed default.
                    Intent intent = new Intent().putExtra("resion",
                            StringUtils.isEmpty(text) ? "其他" : text);
                    // setResult has to come before finish() for the caller to receive the extra.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Indexes 0 to 2 return the label itself. The cast holds because
                    // createReasonList adds only Strings.
                    Intent intent1 = new Intent().putExtra("resion",
                            (String) adapter.getItem(selectedPosition));
                    setResult(RESULT_OK, intent1);
                    finish();
                }
                break;
        }
    }

    /**
     * Created in initViews; both onViewClick and the item listener rely on it already being set.
     */
    private ElvoNixCancelReasonActivity.ReasonAdapter adapter;

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_elvonix_cancelreason.setLayoutManager(layoutManager);
        // The item_refund_resion layout supplies the text view and check box that bindReasonView
        // fills for each row.
        adapter = new ElvoNixCancelReasonActivity.ReasonAdapter(R.layout.item_refund_resion, createReasonList());
        recycler_view_elvonix_cancelreason.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap only moves the selection; nothing is returned until the cancel button is
                // pressed.
                ElvoNixCancelReasonActivity.this.adapter.setSelectedPosition(i);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The free-text entry has to stay last, because onViewClick and setSelectedPosition both test
     * for size()-1. A new reason has to go before it.
     */
    private List<String> createReasonList() {
        List<String> strings = new ArrayList<>();
        strings.add("我的行程改变了,暂时不需要用车");
        strings.add("我需要等的时间太长了");
        strings.add("由于司机原因,无法提供服务");
        strings.add("其他原因");
        return strings;
    }

    /**
     * Uses the raw BaseQuickAdapter type, so convert receives Object and casts it to String.
     */
    class ReasonAdapter extends BaseQuickAdapter {
        /**
         * Single-choice index into mData; 0 means the first row is ticked on the first draw.
         */
        private int selectedPosition = 0;

        public ReasonAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        protected void bindReasonView(BaseViewHolder helper, String item) {
            ((TextView) helper.getView(R.id.tv_item_refund_resion)).setText(item);
            // Every bound row is checked against selectedPosition, so a recycled holder never
            // keeps a stale tick.
            if (selectedPosition == helper.getAdapterPosition()) {
                ((CheckBox) helper.getView(R.id.cb_item_refund_resion)).setChecked(true);
            } else {
                ((CheckBox) helper.getView(R.id.cb_item_refund_resion)).setChecked(false);
            }
        }

        public void setSelectedPosition(int position) {
            // Re-tapping the current row exits early, so the keyboard is not shown again.
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            // Rebinds every row, which clears the old tick and sets the new one.
            notifyDataSetChanged();
            // Example with four entries: tapping index 3 enables and focuses the field and opens
            // the soft keyboard. Tapping 0 to 2 only disables it, and any typed text stays in
            // place.
            if (position == mData.size()-1){
                et_item_refund_resion.setEnabled(true);
                et_item_refund_resion.setFocusable(true);
                et_item_refund_resion.setFocusableInTouchMode(true);
                et_item_refund_resion.requestFocus();
                InputMethodManager imm = (InputMethodManager) et_item_refund_resion.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_item_refund_resion, 0);
            }else {
                // Only the enabled state is reset here; focusability stays as the last-entry
                // branch left it.
                et_item_refund_resion.setEnabled(false);
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            bindReasonView(baseViewHolder, (String) o);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_refund_resion;
    }

    @Override
    protected int getTitleResId() {
        return R.string.upgrade_cancel_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /** NBSTraceUnit type=ACTIVITY start**/
    public NBSTraceUnit nbsTraceUnit;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the agent, then defers to normal handling, so back and other
        // keys behave as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());return super.onKeyDown(keyCode, event);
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
    /** NBSTraceUnit type=ACTIVITY end**/
}
