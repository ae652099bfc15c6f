/*
 * Binds one row per mileage entry. Each row shows a route title built from city names plus
 * optional flight and cabin fields, the mileage and leg values, and an extra-mileage line that
 * appears only when that line has text.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;

import java.util.List;

public class MileageDetailAdapter extends BaseQuickAdapter<PelraVelModel.MileageInfo, BaseViewHolder> {

    public MileageDetailAdapter(@Nullable List<PelraVelModel.MileageInfo> data) {
        super(R.layout.item_mileage_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PelraVelModel.MileageInfo item) {
        TextView mMileageAdditionTv = helper.getView(R.id.tv_mileage_addition);
        TextView mMileageTitleTv = helper.getView(R.id.tv_mileage_title);
        TextView mMileageTv = helper.getView(R.id.tv_mileage);
        TextView mMileageCabinTv = helper.getView(R.id.tv_mileage_cabin);

        // The origin and destination codes are turned into city names through the app
        // configuration.
        String org = AppConfigHolder.getAppConfig().getCityName(item.org);
        String dst = AppConfigHolder.getAppConfig().getCityName(item.dst);
        StringBuffer title = new StringBuffer();
        title.append(org + " - " + dst);
        if (!TextHelper.isBlankOrNull(item.flightNo)) {
            title.append(" | " + item.flightNo);
        }
        if (!TextHelper.isBlankOrNull(item.className)) {
            title.append(" | " + item.className);
        }
        // classId is appended in parentheses with no separator, whether or not className was
        // present. For example, org A, dst B, flightNo F1, a blank className and classId Y give "A
        // - B | F1(Y)".
        if (!TextHelper.isBlankOrNull(item.classId)) {
            title.append("(" + item.classId + ")");
        }
        mMileageTitleTv.setText(title.toString());
        mMileageTv.setText(StringUtils2.toSafeString(item.meilge));
        mMileageCabinTv.setText(StringUtils2.toSafeString(item.airLeg));
        // The flag icon is registered as a child click, so the host's item-child listener handles
        // it.
        helper.addOnClickListener(R.id.iv_flag);

        // Visibility is set in both branches because a recycled row keeps the visibility of the
        // row it showed before.
        if (TextHelper.isBlankOrNull(item.addMileage)) {
            mMileageAdditionTv.setVisibility(View.GONE);
        } else {
            mMileageAdditionTv.setText(item.addMileage);
            mMileageAdditionTv.setVisibility(View.VISIBLE);
        }
    }
}
