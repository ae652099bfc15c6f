/*
 * Fills each ticket row with the origin and destination city names, a one-way or round-trip label
 * and icon, an optional price, a date range and an action button. The button's visibility depends
 * on the adapter-wide killCount, and its enabled state depends on the row's isWarned. A tap on the
 * button reaches the host through the base adapter's child-click listener.
 */
package com.zalnolia.talrarix.find.kill_second.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.kill.AldaTraModel;

import java.util.List;

/**
 * Binds one AldaTraModel.FFJBean per row of item_ticket_kill. The action button's visibility
 * depends on killCount, which is shared by every row and not stored per item.
 */
public class AldaTraAdapter extends BaseQuickAdapter<AldaTraModel.FFJBean, BaseViewHolder> {
    private int killCount = 0;

    public AldaTraAdapter(@Nullable List<AldaTraModel.FFJBean> data, int killCount) {
        super(R.layout.item_ticket_kill, data);
        this.killCount = killCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, AldaTraModel.FFJBean item) {
        TextView tvTitle = helper.getView(R.id.tv_kill_title);
        TextView tvDesc = helper.getView(R.id.tv_kill_desc);
        TextView tvTravellerTyoe = helper.getView(R.id.tv_traveller_type);
        TextView tvDate = helper.getView(R.id.tv_kill_date);
        TextView tvPrice = helper.getView(R.id.tv_kill_price);
        TextView tvBtnText = helper.getView(R.id.tv_btn_text);
        tvTitle.setText(AppConfigHolder.getInstance().city3Code2City(item.org));
        tvDesc.setText(AppConfigHolder.getInstance().city3Code2City(item.dst));
        // Only the exact string "OW" counts as one-way. Null or any other value gets the
        // round-trip label and icon.
        if ("OW".equals(item.round_trip)) {
            tvTravellerTyoe.setText(mContext.getString(R.string.oneway));
            tvDesc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_oneway, 0, 0, 0);
        } else {
            tvTravellerTyoe.setText(mContext.getString(R.string.roundway));
            tvDesc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_roundtrip, 0, 0, 0);
        }
        // Only the exact string "0" blanks the price. Any other value, null included, is put into
        // the price_format template, and Html.fromHtml renders the result as styled text.
        if ("0".equals(item.price)) {
            tvPrice.setText("");
        } else {
            tvPrice.setText(Html.fromHtml(String.format(mContext.getString(R.string.price_format), item.price)));
        }
        tvDate.setText(String.format(mContext.getString(R.string.kill_date), item.godate, item.backenddate));
        // A zero or negative count hides the button and skips the click registration. A positive
        // count shows it and registers tv_btn_text, so the host's child-click listener receives
        // this row's position.
        if (killCount <= 0) {
            tvBtnText.setVisibility(View.GONE);
        } else {
            tvBtnText.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_btn_text);
        }
        // Runs even when the button is hidden. A row whose isWarned is "1" gets a disabled button,
        // and any other value gets an enabled one.
        tvBtnText.setEnabled(!TextHelper.contentEquals3("1", item.isWarned));
    }

    /**
     * The count affects the button in every row, so every bound row is redrawn rather than a
     * single item.
     */
    public void setKillCount(int killCount) {
        this.killCount = killCount;
        notifyDataSetChanged();
    }
}
