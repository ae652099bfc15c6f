/*
 * Shows refund-reason models as rows of item_extra_package, each with its reason text and a
 * selected or unselected look taken from the model's isSelected field. Selection lives in the
 * models, not in the adapter, so a caller changes isSelected and then refreshes the list to move
 * the check.
 */
package com.zalnolia.talrarix.common.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.RefundReasonModel;

import java.util.List;

public class DialogExtraPackageAdapter extends BaseQuickAdapter<RefundReasonModel, BaseViewHolder> {
    private Activity activity;

    public DialogExtraPackageAdapter(Activity activity, @Nullable List data) {
        super(R.layout.item_extra_package, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundReasonModel item) {
        View v_claim_rectangle = helper.getView(R.id.v_claim_rectangle);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        ImageView iv_reason_check = helper.getView(R.id.iv_reason_check);
        // Only the string "1", after StringUtils2.toSafeString, counts as selected. Any other
        // value gets the unselected look.
        if (("1").equals(StringUtils2.toSafeString(item.isSelected))) {
            v_claim_rectangle.setBackgroundResource(R.color.color_f7f7f8);
            iv_reason_check.setImageResource(R.drawable.ic_check_way);
        } else {
            v_claim_rectangle.setBackgroundResource(R.drawable.bg_item_luggage_cate);
            // Both branches set the background and the icon, because a recycled row may still show
            // the other state, and image resource 0 removes the check.
            iv_reason_check.setImageResource(0);
        }
        tv_reason.setText(item.reason);
    }
}
