/*
 * Lists two kinds of extra baggage rows: a purchase summary row when PACKAGE_NUMBER_FEE is
 * non-blank, and an order row otherwise. Summary rows open a package info dialog for the ticket
 * number and baggage type given to the constructor. Order rows open the order detail screen for
 * the row's own register number. Quantities show as a plain value for KG baggage and as a ×count
 * for any other type.
 */
package com.zalnolia.talrarix.travelservice.extra_package.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPackageInfoFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraOrderDetailActivity;

import java.util.List;

import app.tracking3.LuggageTracker;

public class GarreTraListAdapter extends BaseQuickAdapter<ExtraPackageModel.GarreTraBean, BaseViewHolder> {
    private AppCompatActivity activity;
    private String baggageType;
    private String ticketNumber;

    public GarreTraListAdapter(AppCompatActivity activity, List<ExtraPackageModel.GarreTraBean> data, String baggageType, String ticketNumber) {
        super(R.layout.item_extra_pack_list, data);
        this.activity = activity;
        this.baggageType = baggageType;
        this.ticketNumber = ticketNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtraPackageModel.GarreTraBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_extra_pack_list_icon);
        TextView tvAction = helper.getView(R.id.tv_extra_pack_list_action);
        TextView tvHead = helper.getView(R.id.tv_extra_pack_list_head);
        TextView tvDate = helper.getView(R.id.tv_extra_pack_list_date);
        TextView tvContent = helper.getView(R.id.tv_extra_pack_list_content);
        // Both branches set the icon, action text, date, content, head and click listener, so a
        // recycled row never shows the other kind's values; this is also why the summary row
        // clears the date.
        if (!TextHelper.isBlankOrNull(item.PACKAGE_NUMBER_FEE)) {
            ivIcon.setImageResource(R.mipmap.ic_document);
            tvAction.setText(R.string.s_810_38);
            tvDate.setText("");
            // Summary rows pick the unit from the adapter's baggageType. For example, a fee value
            // of 3 shows as ×3 unless the type equals KG, in which case it shows as 3.
            if (StringUtils.contentEquals2(baggageType, GarreTraPriceModel.KG)) {
                tvContent.setText(item.PACKAGE_NUMBER_FEE);
            } else {
                tvContent.setText("×" + item.PACKAGE_NUMBER_FEE);
            }
            tvHead.setText(R.string.s_820_103);
            tvAction.setOnClickListener(this::onInfoClick);
        } else {
            ivIcon.setImageResource(R.mipmap.ic_orders);
            tvAction.setText(R.string.s_830_45);
            // The date text is a fixed prefix followed by the raw ACCEPT_DATE. By string
            // concatenation, a null date would appear as the text null.
            tvDate.setText(activity.getString(R.string.s_820_184) + item.ACCEPT_DATE);
            // Order rows pick the unit from the item's own BAGGAGE_TYPE: KG shows the stored
            // weight, and any other type counts as a single piece.
            if (StringUtils.contentEquals2(item.BAGGAGE_TYPE, GarreTraPriceModel.KG)) {
                tvContent.setText(item.BAGGAGE_WEIGHT);
            } else {
                tvContent.setText("×1");
            }
            tvHead.setText(R.string.s_820_125);
            tvAction.setOnClickListener(v -> onOrderClick(item, v));
        }
    }

    private void onInfoClick(View v) {
        // Tracks the click, then opens the info dialog with the adapter-level ticket number and
        // baggage type; both branches make the same call.
        AnalyticsTracker.trackEventAsync("EWXL12");
        if (StringUtils.contentEquals2(baggageType, GarreTraPriceModel.KG)) {
            DialogPackageInfoFragment.show(activity, ticketNumber, baggageType);
        } else {
            DialogPackageInfoFragment.show(activity, ticketNumber, baggageType);
        }
    }

    private void onOrderClick(ExtraPackageModel.GarreTraBean item, View v) {
        // Tracks the click and posts the register number before navigating.
        AnalyticsTracker.trackEventAsync("EWXL16");
        AnalyticsTracker.trackEventAsync("EWXLKEY5");
        LuggageTracker.postAddEvent(item.REGISTER_NUMBER);
        // The order detail screen is opened with only the register number set and SIMPLIFY true.
        OrderExtraModel orderExtraModel = new OrderExtraModel();
        orderExtraModel.setREGISTER_NUMBER(item.REGISTER_NUMBER);
        orderExtraModel.setSIMPLIFY(true);
        GarreTraOrderDetailActivity.start(activity, orderExtraModel);
    }
}
