/*
 * Fills each row of the mileage bill list from a VelriMexModel with its type title, its
 * description in parentheses, a shortened process time, a type image and the mileage amount with
 * its unit. BaseQuickAdapter calls convert for each bound row, and convert passes the work to
 * fillItem. Tapping a row opens the detail screen from the activity held at construction.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexDetailActivity;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;

import app.imageload.ImageLoader;

import java.util.List;

public class VelriMexAdapter extends BaseQuickAdapter<VelriMexModel, BaseViewHolder> {

    /**
     * Supplies the context for the row colours and starts the detail screen.
     */
    private AppCompatActivity activity;

    public VelriMexAdapter(AppCompatActivity activity, @Nullable List data) {
        super(R.layout.item_mileage_bill_list, data);

        this.activity = activity;
    }

    private void fillItem(BaseViewHolder helper, VelriMexModel model) {
        String subType = model.getSubType();
        String showMileage = model.getShowMileage();
        // Converts the process date from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm", which drops the
        // year and the seconds.
        String time = DateUtils.parseString(ObjectUtils.toSafeString(model.getProcessDate()), DateUtils.createFormat("yyyy-MM-dd HH:mm:ss"), DateUtils.createFormat("MM-dd HH:mm"));

        TextView showMileageTV = helper.getView(R.id.tv_mileage);
        ImageView mileageTypeIV = helper.getView(R.id.iv_mileage_type);

        // Earned mileage ("+") is shown in green, everything else in black
        if (showMileage != null && showMileage.contains("+")) {
            showMileageTV.setTextColor(ContextCompat.getColor(activity, R.color.green_25af4d));
        } else {
            showMileageTV.setTextColor(ContextCompat.getColor(activity, R.color.black_242424));
        }

        ImageLoader.getInstance().loadSimple(mContext, model.getImageUrl(), mileageTypeIV);

        // The amount is bold and enlarged, and the km unit string follows it in grey, all in one
        // styled text.
        showMileageTV.setText(Html.fromHtml("<b><big>" + showMileage + "</big></b><font  color='#9D9D9D'>" + mContext.getString(R.string.hshzy_km) + "</font>"));
        helper.setText(R.id.tv_title, subType);
        helper.setText(R.id.tv_content, "(" + model.getDesc() + ")");
        helper.setText(R.id.tv_time, time);
        // The listener is replaced on every bind, so a recycled row opens the model it shows now.
        helper.itemView.setOnClickListener(v -> onItemClick(model,helper,v));
    }

    private void onItemClick(VelriMexModel model,BaseViewHolder helper,View v) {
        // The row's type icon view goes to the detail screen together with the model.
        VelriMexDetailActivity.start(activity,model, helper.getView(R.id.iv_mileage_type));
    }

    @Override
    protected void convert(BaseViewHolder helper, VelriMexModel item) {
        fillItem(helper, item);
    }
}
