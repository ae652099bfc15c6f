/*
 * Binds one card per trip segment on the extra baggage screen and turns each segment's buyFlag
 * into a status badge plus at most one action button. After the base class's shared segment
 * binding, rows reuse two views by id: tv_segment_action acts as the select button and
 * tv_segment_price as the buy button. The select button reports to the listener's exchangeTravel
 * and passes the following row as the return leg when the segment is marked first. The buy button
 * reports to deleteTravel. In direct-flight mode rows are reset to placeholders and this method
 * binds nothing else.
 */
package com.zalnolia.talrarix.travelservice.extra_package.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;

import java.util.List;

import app.travelservice.SpecialServiceTravelView;

public class ExtraPackageAdapter extends BaseSpecialServiceAdapter<SpecialServicePackageTravelModel> {

    public ExtraPackageAdapter(Context context, LayoutHelper layoutHelper, int serviceType, List<SpecialServicePackageTravelModel> data, SpecialServiceTravelView listener, boolean showDirect) {
        super(context, layoutHelper, serviceType, data, listener, showDirect);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int index, int type) {
        // Direct-flight mode returns before the item lookup, so this method attaches no click
        // listeners to placeholder rows.
        if (showDirectFlag) {
            resetPlaceholders(holder);
            return;
        }

        SpecialServicePackageTravelModel item = getItem(index);
        bindItem(item, holder, index);

        AirTextView tvSelect = holder.getView(R.id.tv_segment_action);
        // The select listener is attached on every bind, whatever the flag; the switch below
        // decides whether the button is visible.
        tvSelect.setOnClickListener(v -> onSelectClick(item, index, v));

        // tvQuestion and tvPayLabel are the same view, as are tvSelect and tvSelectLabel. This
        // text therefore becomes the buy button's label, and the switch only toggles its
        // visibility.
        TextView tvQuestion = holder.getView(R.id.tv_segment_price);
        tvQuestion.setText(context.getString(R.string.s_netmanager_833_22));

        AirTextView tvState = holder.getView(R.id.tv_action_state);
        AirTextView tvSelectLabel = holder.getView(R.id.tv_segment_action);
        AirTextView tvPayLabel = holder.getView(R.id.tv_segment_price);
        TextView tvOtherSegment = holder.getView(R.id.tv_segment_sub_notice);
        // Hidden on every bind so a recycled holder never keeps an earlier visibility.
        tvOtherSegment.setVisibility(View.GONE);
        // buyFlag must be non-null, since switching on a null String throws NullPointerException.
        // Each branch sets the visibility of all three views, so a recycled row is fully
        // overwritten. For example, flag 3 shows a red badge with the select button highlighted
        // and buy hidden, flag 5 shows only the highlighted select button, and flag 1 shows only a
        // blue badge.
        switch (item.buyFlag) {
            case "1":
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.bg_blue_5dp);
                tvState.setText(R.string.s_netmanager_860_57);
                tvSelectLabel.setVisibility(View.GONE);
                tvPayLabel.setVisibility(View.GONE);
                break;
            case "2":
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.bg_selector_red);
                tvState.setText(R.string.s_netmanager_860_58);
                // Only flags 2, 4 and 8 get a visible buy button wired to deleteTravel.
                bindActionButton(tvPayLabel, item, index);
                tvSelectLabel.setVisibility(View.GONE);
                break;
            case "3":
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.bg_selector_red);
                tvState.setText(R.string.s_netmanager_860_51);
                tvPayLabel.setVisibility(View.GONE);
                tvSelectLabel.setVisibility(View.VISIBLE);
                tvSelectLabel.setSelected(true);
                break;
            case "4":
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.bg_selector_red);
                tvState.setText(R.string.s_netmanager_833_23);
                bindActionButton(tvPayLabel, item, index);
                tvSelectLabel.setVisibility(View.GONE);
                break;
            case "5":
                tvState.setVisibility(View.GONE);
                tvPayLabel.setVisibility(View.GONE);
                tvSelectLabel.setVisibility(View.VISIBLE);
                tvSelectLabel.setSelected(true);
                break;
            case "6":
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.bg_selector_red);
                // Flag 6 reuses flag 2's badge text but offers no button.
                tvState.setText(R.string.s_netmanager_860_58);
                tvPayLabel.setVisibility(View.GONE);
                tvSelectLabel.setVisibility(View.GONE);
                break;
            // Any other flag, such as 7 or an empty string, hides the badge and both buttons.
            // Placing default before case 8 does not change which case matches.
            default:
                tvState.setVisibility(View.GONE);
                tvPayLabel.setVisibility(View.GONE);
                tvSelectLabel.setVisibility(View.GONE);
                break;
            case "8":
                tvState.setVisibility(View.VISIBLE);
                tvState.setBackgroundResource(R.drawable.bg_selector_red);
                tvState.setText(R.string.s_netmanager_860_59);
                bindActionButton(tvPayLabel, item, index);
                tvSelectLabel.setVisibility(View.GONE);
                break;
        }
    }

    /*选择按钮 点击逻辑*/
    private void onSelectClick(SpecialServicePackageTravelModel item, int index, View v) {
        /*第一段 同时传入下一段*/
        if ("1".equals(item.cfFirstSegmentFlag)) {
            // For a first segment at index i, the row at i+1 is passed as the return leg; for
            // example, index 0 pairs with index 1. ExtraPackageTravelActivity then shows its
            // two-trip dialog.
            listener.exchangeTravel(item, getItem(index + 1));
        } else {
            // Any other segment is sent alone, so ExtraPackageTravelActivity loads packages for it
            // directly.
            listener.exchangeTravel(item, null);
        }
    }

    /*立即购买按钮 点击逻辑*/
    private void onBuyClick(SpecialServicePackageTravelModel item, View v) {
        // The buy action is routed through the listener's deleteTravel. In
        // ExtraPackageTravelActivity that method checks the flag before loading packages.
        listener.deleteTravel(item);
    }

    private void bindActionButton(AirTextView tv_segment_price, SpecialServicePackageTravelModel item, int index) {
        // Shows the buy button and replaces any listener left by an earlier bind with one for this
        // item. Rows with other flags hide the button, and a GONE view receives no clicks, so a
        // stale listener cannot fire.
        tv_segment_price.setVisibility(View.VISIBLE);
        tv_segment_price.setOnClickListener(v -> onBuyClick(item, v));
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type.
        return 1;
    }
}
