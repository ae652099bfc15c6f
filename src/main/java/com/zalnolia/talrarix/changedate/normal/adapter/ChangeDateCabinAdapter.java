/*
 * Binds one cabin option of the new flight: a title, a free-baggage line, a mileage link, the
 * refund fee, ticket availability, the fare difference and a tips banner. Taps on the baggage line
 * and on the mileage text open dialogs from here. Taps on the seat map, select, availability and
 * fare-detail views are registered as child clicks for the adapter's owner to handle. The travel
 * model given to the constructor decides whether the title includes the cabin class and whether
 * the fare difference is shown as mileage or as money.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.PriceFormatter;

import com.talrarix.base.common.layout.TipsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogMileageDetailFragment;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;

import java.util.List;

import app.changedate2.ChangeDateFlow;

public class ChangeDateCabinAdapter extends BaseQuickAdapter<ChangeDateCabinModel, BaseViewHolder> {

    /**
     * Read on every bind for isQuickFlag and isZaldaRix, so it must not be null.
     */
    private ChangeDateTravelModel travelModel;

    public ChangeDateCabinAdapter(int layoutResId, @Nullable List<ChangeDateCabinModel> data, ChangeDateTravelModel travelModel) {
        super(layoutResId, data);
        this.travelModel = travelModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeDateCabinModel item) {

        // Quick-flag titles pass an empty cabin class, so only the description and the name reach
        // the title.
        if (travelModel.isQuickFlag()) {
            helper.setText(R.id.cabin_title_text_view, ChangeDateFlow.buildFlightTitle(item.getCabinDes(), item.getCabinName(), "", ""));
        } else {
            helper.setText(R.id.cabin_title_text_view, ChangeDateFlow.buildFlightTitle(item.getCabinDes(), item.getCabinName(), item.getCabinClass(), ""));
        }


        TextView baggageAllowance = helper.getView(R.id.baggage_allowance_text_view);
        TextView mileageText = helper.getView(R.id.mileage_text_view);
        TextView tvRefundPrice = helper.getView(R.id.refund_text_view);
        // LinkMovementMethod lets the ClickableSpan added below receive taps; without it the
        // mileage value would show as plain text.
        mileageText.setMovementMethod(LinkMovementMethod.getInstance());

        //免费行李
        String baggageAllowanceText = StringUtils2.toSafeString(item.getFreeBaggageAllow());
        // A blank baggage text hides the line; otherwise the underline_string template combines
        // the label and the value, and the paint draws it underlined.
        if (!TextHelper.isBlankOrNull(baggageAllowanceText)) {
            baggageAllowance.setText(Html.fromHtml(String.format(mContext.getString(R.string.underline_string), mContext.getString(R.string.free_baggage_allowance), baggageAllowanceText)));
            baggageAllowance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            baggageAllowance.getPaint().setAntiAlias(true);//抗锯齿
            baggageAllowance.setVisibility(View.VISIBLE);
        } else {
            baggageAllowance.setVisibility(View.GONE);
        }

        // The listener is attached even when the line is hidden; the handler does nothing unless
        // both a bag message and a bag URL are present.
        baggageAllowance.setOnClickListener(v -> onBagInfoClick(item, helper, v));

        //里程
        List<PelraVelModel.MileageInfo> mileage = item.getMileageNewBean();
        if (ListUtils.isNotEmpty(mileage)) {
            String value;
            // A single mileage entry shows its own value; two or more show a generic summary
            // string, and the dialog opened by the span receives the whole list.
            if (mileage.size() == 1) {
                value = mileage.get(0).meilge;
            } else {
                value = mContext.getString(R.string.mileage_and_status_info);
            }
            if (!TextHelper.isBlankOrNull(value)) {
                mileageText.setText(TextBuilderUtils.fromSequence(mContext.getString(R.string.ticket_mileage))
                        .setText("\n")
                        .setText(value).setUnderline()
                        .setBold()
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Casts the adapter context, so this adapter must run inside an
                                // AppCompatActivity.
                                DialogMileageDetailFragment.show((AppCompatActivity) mContext, mileage);
                            }
                        }).build()
                );
                mileageText.setVisibility(View.VISIBLE);
            } else {
                mileageText.setVisibility(View.GONE);
            }
        } else {
            mileageText.setVisibility(View.GONE);
        }


        //退票费
        String refundPrice = StringUtils2.toSafeString(item.getRefundPrice());
        // A non-blank refund fee goes through the same underline template, while a blank one is
        // passed straight to Html.fromHtml.
        tvRefundPrice.setText(Html.fromHtml(!TextHelper.isBlankOrNull(refundPrice) ? String.format(mContext.getString(R.string.underline_string), mContext.getString(R.string.refund_price), refundPrice) : refundPrice));

        // getAceHideCbin equal to "Y" marks the cabin as not selectable: the count and dot are
        // hidden but keep their space, the select button shows disabled, and the tips banner below
        // appears.
        if (StringUtils.isMatchText(item.getAceHideCbin(), "Y")) {
            helper.getView(R.id.ticket_surplus_text_view).setVisibility(View.INVISIBLE);
            helper.getView(R.id.dot_image_view).setVisibility(View.INVISIBLE);
            helper.getView(R.id.select_text_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.select_text_view).setEnabled(false);
        } else if (!TextUtils.isEmpty(item.getSurplusTicket()) && !"A".equals(item.getSurplusTicket())) {
            helper.setText(R.id.ticket_surplus_text_view, mContext.getString(R.string.ticket_surplus, item.getSurplusTicket()));
            helper.getView(R.id.ticket_surplus_text_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.dot_image_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.select_text_view).setVisibility(View.GONE);
        } else {
            //显示开放
            helper.setText(R.id.ticket_surplus_text_view, R.string.open);
            // The open label is set but kept invisible; only the enabled select button is shown in
            // this case.
            helper.getView(R.id.ticket_surplus_text_view).setVisibility(View.INVISIBLE);
            helper.getView(R.id.dot_image_view).setVisibility(View.INVISIBLE);
            helper.getView(R.id.select_text_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.select_text_view).setEnabled(true);
        }

        // Values at or below zero show as free, e.g. "0" or "-20". A positive difference such as
        // "150" is formatted as mileage when the travel model reports isZaldaRix, and as money
        // otherwise.
        if (PriceFormatter.parseDoubleSafe(item.getCabinDifFee()) <= 0.0) {
            ((TextView) helper.getView(R.id.tv_fee_change)).setText(mContext.getString(R.string.free));
        } else {
            if (travelModel.isZaldaRix()) {
                //显示里程数文案
                ((TextView) helper.getView(R.id.tv_fee_change)).setText(PriceFormatter.formatMileageFromStringOnly(item.getCabinDifFee()));
            } else {
                //显示钱
                ((TextView) helper.getView(R.id.tv_fee_change)).setText(PriceFormatter.formatRmbFromStringOnly(item.getCabinDifFee()));
            }
        }
        TipsView tips = helper.getView(R.id.tips_view);
        tips.setTipsText(item.getAceHideCbinMsg());
        // The banner and the bottom divider follow the same "Y" flag as the availability branch
        // above, so a hidden cabin always shows its message.
        tips.setVisibility(StringUtils.isMatchText(item.getAceHideCbin(), "Y") ? View.VISIBLE : View.GONE);
        helper.getView(R.id.item_bottom_divider).setVisibility(StringUtils.isMatchText(item.getAceHideCbin(), "Y") ? View.VISIBLE : View.GONE);


        // These register child-view clicks with the base adapter; the owner's item-child click
        // listener tells them apart by view id.
        helper.addOnClickListener(R.id.seat_map_text_view);
        helper.addOnClickListener(R.id.select_text_view);
        helper.addOnClickListener(R.id.ticket_surplus_text_view);
        helper.addOnClickListener(R.id.fare_detail_text_view);
    }

    /**
     * Returns without action when either the bag message or the bag URL is blank; otherwise it
     * opens the extra-package dialog from the row's context, which must be an AppCompatActivity.
     */
    private static void onBagInfoClick(ChangeDateCabinModel item, BaseViewHolder helper, View v) {
        if (TextHelper.isBlankOrNull(item.getBagMsg()) ||
                TextHelper.isBlankOrNull(item.getBagUrl())) {
            return;
        }
        DialogUtils.showExtraPackageDialog((AppCompatActivity) helper.itemView.getContext(), item.getBagMsg(), item.getBagUrl(), item.getBagTrilateral());
    }


}
