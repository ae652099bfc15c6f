/*
 * Binds useable-coupon models to rows of item_coupon_dialog for a selection dialog. Each row shows
 * validity dates, an optional condition, a title, and an amount whose format depends on the coupon
 * kind. cannotUseFlag styles the row as usable or unusable. Selection is a single adapter
 * position: setSelectedPosition stores it and rebinds all rows, and convert marks the circle only
 * on the row at that position. Taps on the rule icon are reported through the adapter's
 * child-click listener.
 */
package com.zalnolia.talrarix.common.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.CouponClassUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.math.BigDecimal;
import java.util.List;

import coupon2.CouponUtils;

public class DialogCouponAdapter extends BaseQuickAdapter<CouponServiceUseableModel, BaseViewHolder> {
  /**
   * Adapter position of the chosen row, or -1 when none is chosen. No row has position -1, so
   * nothing starts selected.
   */
  private int selectedPosition;
  /**
   * Used for the string lookups in the amount formats. Other strings come from mContext.
   */
  private Activity activity;

  public DialogCouponAdapter(Activity activity, @Nullable List<CouponServiceUseableModel> data) {
    super(R.layout.item_coupon_dialog, data);
    this.activity = activity;
    selectedPosition = -1;
  }

  @Override
  protected void convert(BaseViewHolder helper, CouponServiceUseableModel item) {
    AirTextView tvCouponAmound = helper.getView(R.id.tv_coupon_amount);
    TextView tvCondition = helper.getView(R.id.tv_condition);
    TextView tvDate = helper.getView(R.id.tv_date);
    ImageView ivCircle = helper.getView(R.id.iv_reason_check);
    tvDate.setText(item.validStartDate + " " + mContext.getString(R.string.to) + " " + item
            .validEndDate);
    tvCondition.setText(TextHelper.emptyIfBlank(item.couponUserLimitDesc));

    // A blank condition hides the line so it takes no space in the row.
    if (TextHelper.isBlankOrNull(item.couponUserLimitDesc)) {
      tvCondition.setVisibility(View.GONE);
      tvCondition.setText(TextHelper.emptyIfBlank(item.couponUserLimitDesc));
    } else {
      tvCondition.setVisibility(View.VISIBLE);
      tvCondition.setText(TextHelper.emptyIfBlank(item.couponUserLimitDesc));
    }

    helper.setText(R.id.tv_coupon_title, TextHelper.emptyIfBlank(item.couponType));

    // The amount is chosen in this order. Once coupons show additionalServiceTimeLag as is.
    // Discount coupons show a computed rate. productType "8" shows the widespread_used label with
    // x1. All others format couponAmount through dialog_coupon_num.
    if (item.isOnceCoupon()) {
      tvCouponAmound.setText(item.additionalServiceTimeLag);
    } else if (item.isDiscountCoupon()) {
      try {
        // Korean and English locales show a percentage. A couponAmount of 0.15 times 100 gives
        // 15.00, which stripTrailingZeros and toPlainString print as 15. The percent sign is
        // passed in as the second argument.
        if (LocaleUtils.isKoreanLocale() || LocaleUtils.isEnglishLocale()) {
          BigDecimal multiply = new BigDecimal(item.couponAmount).multiply(new
                  BigDecimal("100"));
          tvCouponAmound.setText(Html.fromHtml(String.format(activity.getString(R
                          .string.dialog_coupon_num_pecent),
                  multiply.stripTrailingZeros().toPlainString(), "%")));
        } else {
          // Other locales show the rate in tens, followed by the coupon_zhe string. For 0.15, 1
          // minus 0.15 is 0.85, and times 10 is 8.50, printed as 8.5.
          BigDecimal count = new BigDecimal("1")
                  .subtract(new BigDecimal(item.couponAmount))
                  .multiply(new BigDecimal("10"));
          tvCouponAmound.setText(Html.fromHtml(String.format(activity.getString(R.string
                          .dialog_coupon_num_pecent),
                  count.stripTrailingZeros().toPlainString(), activity.getString(R.string.coupon_zhe))));
        }
      } catch (Exception e) {
        // If couponAmount cannot be parsed as a BigDecimal, or is null, the raw string is shown
        // instead.
        tvCouponAmound.setText(item.couponAmount);
      }
    } else if ("8".equals(item.productType)) {
      tvCouponAmound.setText(Html.fromHtml(String.format(activity.getString(R
              .string.dialog_coupon_num_pecent), activity.getString(R.string.widespread_used),
              "x1")));
    } else {
      tvCouponAmound.setText(Html.fromHtml(String.format(activity.getString(R.string
              .dialog_coupon_num), item.couponAmount)));
    }

    // Compares the holder's current adapter position with the stored one. Because
    // setSelectedPosition rebinds every row, the old mark is cleared and the new one set together.
    if (helper.getAdapterPosition() == selectedPosition) {
      ivCircle.setSelected(true);
    } else {
      ivCircle.setSelected(false);
    }
    // Unusable coupons get a grey background, the reason text and a grey title, and the row's
    // views are deselected. The usable branch undoes each of these, which recycled rows need,
    // since either branch can meet views left in the other state.
    if (item.cannotUseFlag) {
      //不可使用
      helper.getView(R.id.rl_coupon_item).setBackgroundResource(R.drawable.bg_8_radius_ddd3d3d3);
      helper.getView(R.id.ll_cannot_use_container).setVisibility(View.VISIBLE);
      ((AirTextView) helper.getView(R.id.ll_cannot_use_container)).setText(item
              .cannotUseReason);
      helper.getView(2131365791).setSelected(false);
      helper.getView(R.id.tv_date).setSelected(false);
      helper.getView(R.id.tv_condition).setSelected(false);
      helper.getView(R.id.tv_coupon_title).setSelected(false);
      helper.setTextColor(R.id.tv_coupon_title, ContextCompat.getColor(mContext, R.color
              .color_cdced5));
    } else {
      //可使用
      helper.setTextColor(R.id.tv_coupon_title, CouponUtils.getCouponColor(item.productType));
      helper.getView(2131365791).setSelected(true);
      helper.getView(R.id.tv_date).setSelected(true);
      helper.getView(R.id.tv_condition).setSelected(true);
      helper.getView(R.id.tv_coupon_title).setSelected(true);
      helper.getView(R.id.ll_cannot_use_container).setVisibility(View.GONE);
      helper.getView(R.id.rl_coupon_item).setBackgroundResource(CouponUtils.getCouponIcon
              (item.productType));
    }

    //按券类型返回券名称
    if (StringUtils.contentEquals2("2",item.productType)) {
      helper.setText(R.id.tv_baggage_title, mContext.getString(R.string.coupon_int));
    } else {
      helper.setText(R.id.tv_baggage_title, CouponClassUtils.getClassTitleRes
              (item.productType));
    }
    // Registers the rule icon so its taps are delivered to the adapter's item-child click
    // listener.
    helper.addOnClickListener(R.id.iv_cannot_use_rule);
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * Calls notifyDataSetChanged so every row rebinds, not just the old and new ones, and the
   * previous mark disappears.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }
}
