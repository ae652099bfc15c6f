/*
 * Renders TalveVioModel rows into item_child_give_name cards and turns a tap on each row's status
 * label into a confirm dialog that requests either a cancel or an apply. The hosting activity must
 * implement OnActionListener, because the constructor casts it. Each confirmed choice goes back to
 * that activity with the row's evtaLorId and adapter position. setData swaps the list and sets
 * applyLocked, which disables the apply label on non-pending rows from their next bind.
 */
package com.zalnolia.talrarix.fhzy.child_area.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.TalveVioModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import java.util.List;

public class TalveVioAdapter extends BaseQuickAdapter<TalveVioModel, BaseViewHolder> {
    private AppCompatActivity activity;
    /**
     * When true, rows not in the Apply state show a disabled label. Pending rows stay tappable so
     * they can still be cancelled.
     */
    private boolean applyLocked;
    private OnActionListener actionListener;

    public TalveVioAdapter(AppCompatActivity activity, @Nullable List<TalveVioModel> data) {
        super(R.layout.item_child_give_name, data);
        this.activity = activity;
        // Throws ClassCastException here if the activity does not implement OnActionListener.
        this.actionListener = (OnActionListener) activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalveVioModel item) {
        String fullName_cn = StringUtils2.toSafeString(item.fwdLastName_CN) + StringUtils2.toSafeString(item.fwdFirstName_CN);
        String fullName = StringUtils2.toSafeString(item.fwdLastName) + StringUtils2.toSafeString(item.fwdFirstName);
        // Show "Chinese/English" when both names exist, otherwise whichever one is present
        if (TextHelper.isBlankOrNull(fullName_cn) || TextHelper.isBlankOrNull(fullName)) {
            if (!TextHelper.isBlankOrNull(fullName_cn)) {
                fullName = fullName_cn;
            } else if (TextHelper.isBlankOrNull(fullName)) {
                // Both names blank: the view is set to the empty string rather than to a
                // blank-only value. For example, Chinese "ZhangSan" with Latin "" shows
                // "ZhangSan", and both present shows "ZhangSan/ZhangSan".
                fullName = "";
            }
        } else {
            fullName = fullName_cn + "/" + fullName;
        }
        helper.setText(R.id.item_cg_name, fullName);
        helper.setText(R.id.item_cg_child_member_id, activity.getString(R.string.marketingConstantInputMemberInfo_evtaLor) + "  " + StringUtils2.toSafeString(item.evtaLorNum));
        // The status is captured once per bind and closed over by the click listener. The dialog
        // shown therefore reflects the status at bind time.
        String status = StringUtils2.toSafeString(item.fwdRelStatus);
        TextView statusView = helper.<TextView>getView(R.id.item_cg_church_status);
        if ("Apply".equals(status)) {
            statusView.setText(activity.getString(R.string.base_reviewing));
            // A pending row is always enabled, whatever applyLocked holds.
            statusView.setEnabled(true);
        } else {
            statusView.setText(activity.getString(R.string.marketingMonthlyApply));
            statusView.setEnabled(!applyLocked);
        }
        // The listener is reassigned on every bind because view holders are recycled across items.
        statusView.setOnClickListener(v -> onActionClick(status, helper, item, v));
    }

    private void onActionClick(String status, BaseViewHolder helper, TalveVioModel model, View view) {
        showActionDialog(status, helper, model);
    }

    /**
     * Pending rows confirm a cancellation and report "Cancel"; every other row confirms an
     * application and reports "Apply". The cancel callback does nothing in either branch.
     */
    private void showActionDialog(String status, BaseViewHolder helper, TalveVioModel model) {
        if ("Apply".equals(status)) {
            DialogUtils.showConfirm(activity, new DialogInfoModel(activity.getString(R.string.Hints), activity.getString(R.string.cm_noFinancial_cancel_task)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsUtils.trackEventAsync("HY114C");
                            // The position is read at confirm time, not at bind time. It can be
                            // RecyclerView.NO_POSITION if the holder was detached in between.
                            actionListener.onMemberAction("Cancel", model.evtaLorId, helper.getAdapterPosition());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            DialogUtils.showConfirm(activity, new DialogInfoModel(activity.getString(R.string.membersPeopleTitle_Tips), activity.getString(R.string.CreateAChromePayment_HLBI)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsUtils.trackEventAsync("HY114A");
                            actionListener.onMemberAction("Apply", model.evtaLorId, helper.getAdapterPosition());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        }
    }

    /**
     * The lock is set before replaceData so that the rebind caused by the replacement already sees
     * the new value.
     */
    public void setData(List<TalveVioModel> data, boolean applyLocked) {
        this.applyLocked = applyLocked;
        replaceData(data);
    }

    public interface OnActionListener {
        /**
         * status is the requested action, "Cancel" or "Apply", not the row's current status.
         */
        void onMemberAction(String status, String id, int pos);
    }
}
