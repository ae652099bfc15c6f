/*
 * Binds each TalveVioModel to an item_child_ship_name row, showing a name, a prefixed start date
 * and a status label. The Activity passed in is used only for string and color lookups.
 */
package com.zalnolia.talrarix.fhzy.child_area.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.TalveVioModel;

import java.util.List;

public class ChildShipAdapter extends BaseQuickAdapter<TalveVioModel, BaseViewHolder> {
    private Activity activity;

    public ChildShipAdapter(Activity activity, @Nullable List<TalveVioModel> data) {
        super(R.layout.item_child_ship_name, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalveVioModel item) {
        // The Latin last-plus-first name is used only when both Chinese parts are blank or null.
        // For example, Chinese parts null with last "Li" and first "Wei" gives "LiWei".
        if (TextHelper.isBlankOrNull(item.fwdFirstName_CN) && TextHelper.isBlankOrNull(item.fwdLastName_CN)) {
            helper.setText(R.id.item_cs_ship_name, item.fwdLastName + item.fwdFirstName);
        } else {
            // A null Chinese part becomes an empty string, so one missing half still shows the
            // other. For example, last "Wang" with first null gives just "Wang".
            helper.setText(R.id.item_cs_ship_name, (item.fwdLastName_CN == null ? "" : item.fwdLastName_CN) + (item.fwdFirstName_CN == null ? "" : item.fwdFirstName_CN));
        }
        // The start date is appended directly after the localized prefix, with no separator.
        helper.setText(R.id.item_cs_ship_date, activity.getString(R.string.ConsisShareBinding_Binding) + item.fwdStartDate);
        TextView statusView = helper.getView(R.id.item_cs_church_status);
        // "Apply" (a pending request) shows reviewing in c_fb8a1b. Every other status shows the
        // cancelled text in c_b8b8b8.
        if (!"Apply".equals(item.fwdRelStatus)) {
            statusView.setText(activity.getString(R.string.cm_have_cancelled));
            statusView.setTextColor(ContextCompat.getColor(activity, R.color.c_b8b8b8));
        } else {
            statusView.setText(activity.getString(R.string.base_reviewing));
            statusView.setTextColor(ContextCompat.getColor(activity, R.color.c_fb8a1b));
        }
    }
}
