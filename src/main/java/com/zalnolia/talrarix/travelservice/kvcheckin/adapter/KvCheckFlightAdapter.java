/*
 * Binds CymeNoModel rows under a layout helper, and every row reports the same view type. When the
 * direct flag given at construction is set, binding only resets placeholders and stops. Otherwise
 * each bind labels the agree view, passes shared binding to the base class, and wires that view to
 * ask the listener to delete the row's entry. It then fills the seat text and lets the filter flag
 * decide which of the status, booked, agree and seat views are visible.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;

import java.util.List;

import app.travelservice.SpecialServiceTravelView;

/**
 * Binds CymeNoModel rows. In direct mode each row shows the direct layout; otherwise the status
 * switch decides which views appear.
 */
public class KvCheckFlightAdapter extends BaseSpecialServiceAdapter<CymeNoModel> {

    public KvCheckFlightAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, List<CymeNoModel> data, SpecialServiceTravelView listener, boolean showDirectFlag) {
        super(context, layoutHelper, layoutResId, data, listener, showDirectFlag);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void onBindViewHolder2(BaseViewHolder helper, int position, int viewType) {
        // Direct mode returns before any row data is read, so getItem is not called and no click
        // listener is attached for that row.
        if (showDirectFlag) {
            resetPlaceholders(helper);
            return;
        }
        // Every row's agree view shows the cancel string, and a click on it removes the entry
        // through the listener.
        helper.<TextView>getView(R.id.tv_value_kv_agree).setText(context.getString(R.string.cancel));
        CymeNoModel cymeNoModel = getItem(position);
        bindItem(cymeNoModel, helper, position);
        helper.<AirTextView>getView(R.id.tv_value_kv_agree).setOnClickListener(v -> onServiceClick(cymeNoModel, v));
        // The seat number passes through emptyIfBlank first, and clearing the compound drawables
        // on the next line keeps a recycled row from keeping icons from an earlier bind.
        helper.<TextView>getView(R.id.tv_item_seat).
                setText(StringUtils2.emptyIfBlank(cymeNoModel.seat_no));
        helper.<TextView>getView(R.id.tv_item_seat).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Each branch sets the visibility of all four managed views, so a reused holder carries no
        // leftover state. Flag "0" shows only the status badge with the rejected text. "1" shows
        // only the booked view, selected. "2" shows the status badge with the agreed text, plus
        // the agree view and the seat, and hides booked. Any other value hides all four. A null
        // flag throws NullPointerException from the string switch.
        switch (cymeNoModel.fiter_flag) {
            case "0":
                helper.getView(R.id.tv_value_kv_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_value_kv_status).setBackgroundResource(R.drawable.seat_bg_u);
                helper.<AirTextView>getView(R.id.tv_value_kv_status).setText(context.getString(R.string.rejected));
                helper.<AirTextView>getView(R.id.tv_value_kv_bkd).setVisibility(View.GONE);
                helper.<AirTextView>getView(R.id.tv_value_kv_agree).setVisibility(View.GONE);
                helper.<TextView>getView(R.id.tv_item_seat).setVisibility(View.GONE);
                break;
            case "1":
                helper.<AirTextView>getView(R.id.tv_value_kv_bkd).setVisibility(View.VISIBLE);
                helper.<AirTextView>getView(R.id.tv_value_kv_bkd).setText(context.getString(R.string.booked));
                helper.<AirTextView>getView(R.id.tv_value_kv_bkd).setSelected(true);
                helper.getView(R.id.tv_value_kv_status).setVisibility(View.GONE);
                helper.<AirTextView>getView(R.id.tv_value_kv_agree).setVisibility(View.GONE);
                helper.<TextView>getView(R.id.tv_item_seat).setVisibility(View.GONE);
                break;
            case "2":
                helper.getView(R.id.tv_value_kv_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_value_kv_status).setBackgroundResource(R.drawable.seat_bg_p);
                helper.<AirTextView>getView(R.id.tv_value_kv_status).setText(context.getString(R.string.agreed));
                helper.<AirTextView>getView(R.id.tv_value_kv_bkd).setVisibility(View.GONE);
                helper.<AirTextView>getView(R.id.tv_value_kv_agree).setVisibility(View.VISIBLE);
                helper.<TextView>getView(R.id.tv_item_seat).setVisibility(View.VISIBLE);
                break;
            default:
                helper.<AirTextView>getView(R.id.tv_value_kv_bkd).setVisibility(View.GONE);
                helper.getView(R.id.tv_value_kv_status).setVisibility(View.GONE);
                helper.<AirTextView>getView(R.id.tv_value_kv_agree).setVisibility(View.GONE);
                helper.<TextView>getView(R.id.tv_item_seat).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns 1 for every position, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Only the row's model reaches the listener; the clicked view is not passed on.
     */
    private void onServiceClick(CymeNoModel cymeNoModel, View view) {
        listener.deleteTravel(cymeNoModel);
    }

}
