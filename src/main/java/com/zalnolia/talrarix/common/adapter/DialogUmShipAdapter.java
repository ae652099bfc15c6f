/*
 * Shows UmShipModel relations as rows of item_extra_package, with relationName as the text. It
 * uses the same row layout and selected styling as the refund-reason list, and row selection is
 * read from each model's isSelected field.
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
import com.zalnolia.talrarix.model.UmShipModel;

import java.util.List;

public class DialogUmShipAdapter extends BaseQuickAdapter<UmShipModel, BaseViewHolder> {
    private Activity activity;
    private int selectedPosition;

    public DialogUmShipAdapter(Activity activity, @Nullable List data) {
        super(R.layout.item_extra_package, data);
        this.selectedPosition = -1;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UmShipModel item) {
        View v_claim_rectangle = helper.getView(R.id.v_claim_rectangle);
        TextView tv_reason = helper.getView(R.id.tv_reason);
        ImageView iv_reason_check = helper.getView(R.id.iv_reason_check);
        // A row is selected only when isSelected, after StringUtils2.toSafeString, equals "1".
        // Otherwise it gets the luggage-category background and no check.
        if (("1").equals(StringUtils2.toSafeString(item.isSelected))) {
            v_claim_rectangle.setBackgroundResource(R.color.color_f7f7f8);
            iv_reason_check.setImageResource(R.drawable.ic_check_way);
        } else {
            v_claim_rectangle.setBackgroundResource(R.drawable.bg_item_luggage_cate);
            // Image resource 0 removes a check that a recycled row may still carry from another
            // item.
            iv_reason_check.setImageResource(0);
        }
        tv_reason.setText(item.relationName);
    }
}
