/*
 * Binds each mileage-increase record to one list row: name, masked card number, a status label and
 * colour, a details link, and up to two action buttons. Which buttons show depends on the status
 * code and, for codes "2" and "4", on how the record's ids compare with UserSession.getZiYinNo().
 * Details clicks open MileageIncreaseDetailsActivity after an analytics event. Every other button
 * click goes to the ActionListener given through setListener, so the owning screen decides what
 * each action does.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.fhzy.mileage_increase.activity.MileageIncreaseDetailsActivity;
import com.zalnolia.talrarix.model.MileageIncreaseModel;

import app.user.UserSession;
import app.status.StatusStyle;

public class MileageIncreaseListAdapter extends CommonAdapter<MileageIncreaseModel> {

    /**
     * Read when a button is clicked, not when the row is bound, so it must be set before the first
     * click and a later replacement also reaches rows already on screen.
     */
    private ActionListener listener;

    /**
     * Static because it needs nothing from the adapter, since the context comes from the row's
     * holder; the analytics event is sent before the details screen starts.
     */
    private static void openDetails(RecyclerHolder holder, MileageIncreaseModel model, View v) {
        AnalyticsUtils.trackEventSimple("MileageTrHomePage_Click", "关联会员卡下各按钮",
                "MileageTrHomePage_Click_3", "查看详情");
        MileageIncreaseDetailsActivity.start(holder.getContext(), model);
    }

    /**
     * Each of the five handlers below passes the row's model to one ActionListener method, looking
     * the listener up at click time.
     */
    private void onTransferClick(MileageIncreaseModel model, View view) {
        listener.onTransfer(model);
    }

    private void onReapplyClick(MileageIncreaseModel model, View view) {
        listener.onReapply(model);
    }

    private void onCancelClick(MileageIncreaseModel model, View view) {
        listener.onCancel(model);
    }

    private void onResubmitClick(MileageIncreaseModel model, View view) {
        listener.onResubmit(model);
    }

    private void onCancelTransferClick(MileageIncreaseModel model, View view) {
        listener.onCancelTransfer(model);
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_mileage_increase;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, MileageIncreaseModel data, int position) {
        holder.setText3(R.id.tv_passenger_name, data.getEnglishName());
        holder.setText3(R.id.tv_member_card_number, holder.getString5(R.string.member_card_num) + "  " +
                TextHelper.maskMiddleDigits(data.getMemberCard()));
        holder.setOnClickListener2(R.id.tv_details, v -> openDetails(holder, data, v));
        holder.setText3(R.id.tv_status, StatusStyle.getStatusText(holder.getContext(), data.getStatus()));
        holder.setTextColor3(R.id.tv_status, StatusStyle.getStatusColor(holder.getContext(), data.getStatus()));
        // 显示转出按钮
        if (StringUtils.contentEquals2(data.getStatus(), "1")) {
            holder.setVisibility3(R.id.tv_btn1, View.VISIBLE);
            holder.setTextRes(R.id.tv_btn1, R.string.transfer);
            holder.setOnClickListener2(R.id.tv_btn1, v -> onTransferClick(data, v));
        }
        // 显示重新提交按钮
        else if (StringUtils.contentEquals2(data.getStatus(), "2")
                && !StringUtils.contentEquals2(UserSession.getZiYinNo(), data.getTransferRequestId())) {
            // Status "2" shows this button only when the record's transfer request id differs from
            // the session id; when they match, control falls to the else branch and the button is
            // hidden.
            holder.setVisibility3(R.id.tv_btn1, View.VISIBLE);
            holder.setTextRes(R.id.tv_btn1, R.string.resubmit);
            holder.setOnClickListener2(R.id.tv_btn1, v -> onReapplyClick(data, v));
        }
        // 显示重新申请按钮
        else if (StringUtils.contentEquals2(data.getStatus(), "3")) {
            holder.setVisibility3(R.id.tv_btn1, View.VISIBLE);
            holder.setTextRes(R.id.tv_btn1, R.string.reapply);
            holder.setOnClickListener2(R.id.tv_btn1, v -> onCancelClick(data, v));
        } else {
            // Statuses other than "1", "2" and "3", and status "2" with matching ids, hide the
            // first button.
            holder.setVisibility3(R.id.tv_btn1, View.GONE);
        }
        // 显示删除按钮
        if (StringUtils.contentEquals2(data.getStatus(), "3")) {
            // Status "3" is the only status that shows both buttons at once.
            holder.setVisibility3(R.id.tv_btn2, View.VISIBLE);
            holder.setTextRes(R.id.tv_btn2, R.string.delete);
            holder.setOnClickListener2(R.id.tv_btn2, v -> onResubmitClick(data, v));
        }
        // 显示取消转出按钮
        else if (StringUtils.contentEquals2(data.getStatus(), "4")
                && StringUtils.contentEquals2(UserSession.getZiYinNo(), data.getTransferCancelId())
                && StringUtils.contentEquals2(data.getReacitveFlag(), "Y")) {
            // Status "4" needs all three checks: the session id equals the cancel id and the flag
            // is "Y"; if any check fails, the second button is hidden.
            holder.setVisibility3(R.id.tv_btn2, View.VISIBLE);
            holder.setTextRes(R.id.tv_btn2, R.string.cancel_transfer);
            holder.setOnClickListener2(R.id.tv_btn2, v -> onCancelTransferClick(data, v));
        } else {
            holder.setVisibility3(R.id.tv_btn2, View.GONE);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the list; each method receives the model of the row
     * whose button was tapped.
     */
    public interface ActionListener {
        void onTransfer(MileageIncreaseModel model);

        void onReapply(MileageIncreaseModel model);

        void onCancel(MileageIncreaseModel model);

        void onResubmit(MileageIncreaseModel model);

        void onCancelTransfer(MileageIncreaseModel model);
    }
}
