/*
 * Binds each DrateVelModel into one row of the upgrade-ticket list. A row shows the price with a
 * currency prefix, the product type name and the validity end date, and it has two click targets.
 * getLayoutId3 names the row layout, and convertItem fills one row for a given position. The rules
 * link opens a web page whose query carries the product code. The confirm button hands the whole
 * model to DrateVelConfirmActivity.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.DrateVelModel;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelConfirmActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

public class DrateVelListAdapter extends CommonAdapter<DrateVelModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_upgrade_ticket_list;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, DrateVelModel model, int position) {
        // The cast assumes the item view sits in a RecyclerView, so its params are
        // RecyclerView.LayoutParams. Margins are set on every bind because rows are recycled. Both
        // branches set all four sides, so a recycled former first row does not keep its 15 dp top
        // margin.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only position 0 gets a 15 dp top margin. Every other row gets 5 dp. Sides are 10 dp and
        // the bottom is 5 dp in both cases, so adjacent rows sit 5 + 5 = 10 dp apart.
        if (position == 0) {
            layoutParams.setMargins(DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(5.0F));
        } else {
            layoutParams.setMargins(DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(5.0F));
        }

        // Builds the price as the rmb string followed by PRODUCT_PRICE, with a 0.8 relative size
        // set in the builder chain.
        holder.setText3(R.id.tv_coca_cola_upgrade_ticket_list_price, TextBuilderUtils.fromSequence(holder.getString(R.string.rmb))
                .setRelativeSize(0.8f).setText(model.getPRODUCT_PRICE()).build());
        holder.setText(R.id.tv_item_upgrade_ticket_list_type, model.getPRODUCT_TYPE_NAME());
        holder.setText3(R.id.tv_item_upgrade_ticket_list_validate_date, holder.getFormattedString(R.string.rules_of_use_validity_end_date, model.getVALIDITY_END_DATE()));
        // Listeners are set again on each bind so that a recycled row's buttons act on the model
        // now shown, not on the one it held before.
        holder.setOnClickListener(R.id.tv_coca_cola_upgrade_ticket_rules, v -> onRulesClick(holder, model, v));
        holder.setOnClickListener(R.id.btn_item_coca_cola_upgrade_ticket_confirm, v -> onConfirmClick(holder, model, v));

    }

    /**
     * 查看使用说明
     */
    private static void onRulesClick(RecyclerHolder holder, DrateVelModel model, View v) {
        // The page path ends with the country from LocaleUtils. The query string carries
        // product_code, taken from PRODUCT_CODE_EXTENT. The page title is whatever text the rules
        // view currently shows.
        WebViewActivity.startWithTitle(holder.getActivity(), "https://m.airline.example/ac/c/invoke/scqRulesOfUse@pg" +
                LocaleUtils.getCountry() + "?" + ResponseMap.empty().putString("product_code", model.getPRODUCT_CODE_EXTENT()).toQueryString(),
                holder.getTextView(R.id.tv_coca_cola_upgrade_ticket_rules).getText().toString());
    }

    /**
     * 确认购买
     */
    private static void onConfirmClick(RecyclerHolder holder, DrateVelModel model, View v) {
        DrateVelConfirmActivity.start(holder.getActivity(), model);
    }

}
