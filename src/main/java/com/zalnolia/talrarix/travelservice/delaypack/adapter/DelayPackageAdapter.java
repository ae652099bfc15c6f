/*
 * Fills a mixed list of baggage rows and flight rows, choosing the row layout from each item's
 * type as registered in the constructor. convert then casts the item to the model class that
 * matches that type and sets every part of the reused row on each call, so a recycled view keeps
 * nothing from its previous item. The number field switches between two header styles in both row
 * kinds. String flags decide whether the description, tag and dynamic views appear. Taps on the
 * dynamic view are passed to whatever child-click listener the owner of the adapter sets.
 */
package com.zalnolia.talrarix.travelservice.delaypack.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;

import java.util.List;

/**
 * 行李信息与航班信息列表的适配器
 */
public class DelayPackageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Kept only to resolve the tag's string resource in convert.
     */
    private Activity activity;

    /**
     * Every item must be a MultiItemEntity whose item type is 0 or 1. A type-0 item that is not a
     * BaggageInfo, or a type-1 item that is not a BaggageFlightInfo, fails with ClassCastException
     * in convert.
     */
    public DelayPackageAdapter(Activity activity, @Nullable List data) {
        super(data);
        this.activity = activity;
        addItemType(0, 2131559552); //行李信息
        addItemType(1, 2131559900);//航班信息
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type is the bound item's getItemType value, so it always agrees with the layout
        // registered for it.
        switch (holder.getItemViewType()) {
            case 0: {
                PackageInfoModel.BaggageInfo model = (PackageInfoModel.BaggageInfo) item;

                View layoutTitle = holder.getView(R.id.layout_title);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTitle2 = holder.getView(R.id.tv_title2);
                TextView tvBaggageNum = holder.getView(R.id.tv_baggage_num);
                AirHtmlTextView tvContentDes = holder.getView(R.id.tv_content_des);
                AirHtmlTextView tvTag = holder.getView(R.id.tv_tag);

                // Exactly one of the plain title and the layout_title block is visible. Number 0
                // shows the plain title text, and any other number shows the block instead.
                if (model.number == 0) {
                    tvTitle.setText(ObjectUtils.toSafeString(model.title));
                    layoutTitle.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    layoutTitle.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                }

                tvTitle2.setText(ObjectUtils.toSafeString(model.smallTitle));
                tvBaggageNum.setText(model.baggageNum);

                // A null or blank description hides the view. Setting visibility in both branches
                // stops a recycled row from showing an earlier row's description.
                if (StringUtils2.isBlankOrNull(model.description)) {
                    tvContentDes.setVisibility(View.GONE);
                } else {
                    tvContentDes.setTextContent(model.description);
                    tvContentDes.setVisibility(View.VISIBLE);
                }

                // The literal comes first in the comparison, so a null baggageStatus hides the tag
                // instead of throwing.
                if ("1".equals(model.baggageStatus)) {
                    tvTag.setTextContent(activity.getString(2131822369));
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                }

            }
            break;

            case 1: {
                PackageInfoModel.BaggageFlightInfo model = (PackageInfoModel.BaggageFlightInfo) item;

                TextView tvFlyTo = holder.getView(R.id.tv_fly_to);
                TextView tvText = holder.getView(R.id.tv_text);
                TextView tvFlightNumber = holder.getView(R.id.tv_flight_number);
                TextView tvDynamic = holder.getView(R.id.tv_dynamic);

                // The dynamic view appears only when dynamicFlag matches "1" under contentEquals3.
                // In every other case it is hidden.
                if (StringUtils2.contentEquals3(model.dynamicFlag, "1")) {
                    tvDynamic.setVisibility(View.VISIBLE);
                } else {
                    tvDynamic.setVisibility(View.GONE);
                }

                // Number 0 shows the destination and text views with no drawable. Any other number
                // removes the destination view from the layout, hides the text view while keeping
                // its space, and puts a drawable above the flight number.
                if (model.number == 0) {
                    tvFlyTo.setVisibility(View.VISIBLE);
                    tvText.setVisibility(View.VISIBLE);
                    // Clearing the drawable explicitly matters because a recycled holder may still
                    // carry the top drawable set for a non-zero row.
                    tvFlightNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    tvFlyTo.setVisibility(View.GONE);
                    tvText.setVisibility(View.INVISIBLE);
                    tvFlightNumber.setCompoundDrawablesWithIntrinsicBounds(0, 2131233813, 0, 0);
                }

                tvFlightNumber.setText(ObjectUtils.toSafeString(model.dispFlight));

                // The click only reaches the adapter's child-click listener. Nothing here handles
                // it.
                holder.addOnClickListener(R.id.tv_dynamic);
            }
            break;

        }
    }
}
