/*
 * Renders coupon cards in a list, and, through the static bindCouponCard, the card in the details
 * screen header. bindCouponCard first resets the label and the use button. It then picks colors
 * and a status label by oprType, the value area by product and discount type, and the use button
 * and remark by status and type. Finally the selectable flag can hide the details icon and the use
 * button. In multi-select mode convertItem adds a checkbox, keeps one selected coupon and rebinds
 * all rows on each change. A status label can run a countdown to the start time, with its
 * CountDownTimer stored in the label's tag.
 */
package com.zalnolia.talrarix.personcenter.coupon.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.widget.label.LabelTextView;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponDetailsActivity;

import java.math.BigDecimal;

import coupon2.CouponUtils;
import app.util.CouponClassUtils;

public class CouponAdapter extends CommonAdapter<CouponModel> {
    private int oprType;//1=卡包的优惠券列表 2=失效的优惠券列表 0=无卡包未登录的优惠券列表
    /**
     * Matched by reference, so an equal but different CouponModel instance does not show as
     * selected.
     */
    private CouponModel selectedCoupon;
    /**
     * When true, rows show a checkbox, a tap toggles the selection instead of calling the item
     * listener, and cards are bound as not selectable.
     */
    private boolean multiSelect;

    public CouponAdapter(int oprType) {
        this.oprType = oprType;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_coupon;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CouponModel couponModel, int position) {
        // selectable is the inverse of multiSelect; in multi-select mode the details icon hidden
        // by that is shown again just below, so the order of these calls matters.
        bindCouponCard(holder, couponModel, oprType, !multiSelect);
        if (multiSelect) {
            holder.setVisibility3(R.id.iv_checkbox, View.VISIBLE);
            holder.setVisibility3(R.id.iv_details, View.VISIBLE);
            if (selectedCoupon != null && selectedCoupon == couponModel) {
                holder.getImageView(R.id.iv_checkbox).setSelected(true);
            } else {
                holder.getImageView(R.id.iv_checkbox).setSelected(false);
            }
            // Listeners are set on every bind because holders are reused for other coupons and
            // positions.
            holder.setItemOnClickListener(v -> toggleSelected(couponModel, v));
        } else {
            holder.setVisibility3(R.id.iv_checkbox, View.GONE);
            holder.setItemOnClickListener(v -> onItemClick(holder, couponModel, position, v));
        }

        bindChildClick(holder, R.id.tv_coupon_use, couponModel, position);
    }

    /**
     * Tapping the selected coupon clears the selection, and tapping another replaces it; rebinding
     * all rows lets the previous row drop its check.
     */
    private void toggleSelected(CouponModel coupon, View v) {
        if (selectedCoupon == coupon) {
            selectedCoupon = null;
        } else {
            selectedCoupon = coupon;
        }
        notifyDataSetChanged();
    }

    private void onItemClick(RecyclerHolder holder, CouponModel model, int position, View view) {
        // Forwards the tap only when a listener has been registered on the base adapter.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(holder, model, position);
        }
    }

    private static void openDetails(RecyclerHolder holder, CouponModel model, int oprType, View v) {
        // Passes the card's own oprType, so the details header is styled like the row.
        CouponDetailsActivity.start(holder.getContext(), model, oprType);
    }

    /**
     * Runs the start countdown on the label. The timer stops while the label is out of the window
     * and starts again on return, unless the label has been bound again meanwhile.
     */
    private static void startCountdown(LabelTextView labelTextView, long startTimeMillis) {
        // Always positive on the first call, because the start time was checked to be later than
        // now.
        long leftTime = startTimeMillis - System.currentTimeMillis();
        // The timer is asked to tick every millisecond but shows whole seconds left; for example,
        // 90500 ms remaining is formatted from 90. onFinish clears the tag, so the attach listener
        // below stops tracking this timer.
        CountDownTimer countDownTimer = new CountDownTimer(leftTime, 1L) {
            @Override
            public void onTick(long millisUntilFinished) {
                labelTextView.setText(TimeFormatUtils.formatElapsed(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                labelTextView.setText(TimeFormatUtils.formatElapsed(0L));
                labelTextView.setTag(null);
            }
        };
        countDownTimer.start();
        // The tag marks this timer as the label's current one; bindCouponCard cancels and clears
        // it when the label is bound again.
        labelTextView.setTag(countDownTimer);
        // While the label is attached, the tag holds the running timer. On detach the timer is
        // cancelled and the tag is set to this listener. On attach, a tag still equal to the
        // listener restarts the countdown from the current time. Any tag other than the timer or
        // the listener means the label was rebound, so the listener removes itself.
        labelTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (v.getTag() == this) {
                    v.removeOnAttachStateChangeListener(this);
                    startCountdown(labelTextView, startTimeMillis);
                } else if (v.getTag() != countDownTimer) {
                    v.removeOnAttachStateChangeListener(this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (v.getTag() == countDownTimer) {
                    countDownTimer.cancel();
                    v.setTag(this);
                } else {
                    v.removeOnAttachStateChangeListener(this);
                }
            }
        });
    }

    public CouponModel getSelectedCoupon() {
        return selectedCoupon;
    }

    /**
     * A caller restoring a choice must pass the same instance that is in the list, because
     * matching is by reference.
     */
    public void setSelectedCoupon(CouponModel selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
        notifyDataSetChanged();
    }

    public void setMultiSelect(boolean multiSelect) {
        // Switching modes rebinds all rows, so checkboxes and click handling change together.
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    /**
     * Binds a card into any holder built from the coupon card layout; selectable false hides the
     * details icon and the use button wherever they would otherwise be shown.
     */
    public static void bindCouponCard(RecyclerHolder holder, CouponModel couponModel, final int oprType, boolean selectable) {
        // Defaults are restored first because holders are recycled: details icon and use button
        // visible, use text reset, and label visible with any earlier countdown cancelled and its
        // tag cleared.
        holder.setVisibility3(R.id.iv_details, View.VISIBLE);
        holder.setVisibility3(R.id.tv_coupon_use, View.VISIBLE);
        holder.setTextRes(R.id.tv_coupon_use, R.string.lp_coupon_use);
        LabelTextView labelTextView = (LabelTextView) holder.getView(R.id.tv_coupon_status);
        labelTextView.setVisibility(View.VISIBLE);
        if (labelTextView.getTag() != null && labelTextView.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) labelTextView.getTag()).cancel();
        }
        labelTextView.setTag(null);
        holder.setText3(R.id.tv_coupon_name, couponModel.getCouponName());
        TextView couponType = (TextView) holder.getView(R.id.tv_des);
        // Product type 17 gets one icon beside the description, and all other types get another.
        if (StringUtils.contentEquals2("17", couponModel.getProductType())) {
            couponType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hongbao, 0, 0, 0);
        } else {
            couponType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discount, 0, 0, 0);
        }
        // The description shows, in order of preference, the member number for product type 4, the
        // passenger rule from the coupon map, or nothing; INVISIBLE keeps its space in the layout.
        if (StringUtils.contentEquals2("4", couponModel.getProductType()) && StringUtils.isNotEmpty(couponModel.getMemberNumber())) {
            //有会员号时显示会员号，否则显示passenger rule
            holder.setText3(R.id.tv_des, holder.getString5(R.string.coupon_member_id) + couponModel.getMemberNumber());
            holder.setVisibility3(R.id.tv_des, View.VISIBLE);
        } else if (couponModel.getCouponMap() != null && StringUtils.isNotEmpty(couponModel.getCouponMap().getPASSENGER_RULE())) {
            holder.setText3(R.id.tv_des, couponModel.getCouponMap().getPASSENGER_RULE());
            holder.setVisibility3(R.id.tv_des, View.VISIBLE);
        } else {
            holder.setVisibility3(R.id.tv_des, View.INVISIBLE);
        }

        if (StringUtils.isNotEmpty(couponModel.getUsedDate())) {
            //已使用的优惠券的状态
            holder.setText3(R.id.tv_coupon_date, holder.getString5(R.string.coupon_received_date) + couponModel.getUsedDate());
        } else {
            //未失效和已失效的优惠券的状态
            holder.setText3(R.id.tv_coupon_date, holder.getFormattedString(R.string.lp_usable_period, couponModel.getCouponStartDate(), couponModel.getCouponEndDate()));
        }
        // Product type 2 has its own title text; other types take their title resource from
        // CouponClassUtils.
        if (StringUtils.contentEquals2("2", couponModel.getProductType())) {
            //C卡券的类型显示“C卡券”
            holder.setText3(R.id.coupon_class, holder.getString5(R.string.coupon_class_c));
        } else {
            holder.setTextRes(R.id.coupon_class, CouponClassUtils.getClassTitleRes(couponModel.getProductType()));
        }
        /**
         * 1：卡包中的优惠券，按状态显示本月发放、NEW、即将过期或开始倒计时
         * 2：已失效的优惠券
         * 0：未登录时的优惠券，按状态显示已使用、已过期或已领取
         */
        if (oprType == 0) {
            // Mode 0 gives a gray card and a gray label. The label text is chosen by card status
            // 4, 5 or any other value, and all texts use the invalid color.
            holder.setBackgroundResource2(R.id.iv_coupon_bg, R.drawable.bg_coupon_gray);
            labelTextView.setBackgroundColor(Color.parseColor("#D6D5D5"));
            if (StringUtils.contentEquals2(couponModel.getCouponCardStatus(), "4")) {
                labelTextView.setText(com.zalnolia.talrarix.coupon.R.string.coupon_used);
            } else if (StringUtils.contentEquals2(couponModel.getCouponCardStatus(), "5")) {
                labelTextView.setText(com.zalnolia.talrarix.coupon.R.string.coupon_expired);
            } else {
                labelTextView.setText(com.zalnolia.talrarix.coupon.R.string.coupon_in_card_bag);
            }
            holder.setTextColor3(R.id.tv_coupon_name, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.tv_des, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.tv_coupon_date, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.iv_details, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.tv_coupon_des, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
        } else if (oprType == 1) {
            // Mode 1 styles by product type first, and status 7 then overrides the background to
            // gray. The label takes the first match: status 7, red point flag 1 (NEW), near end, a
            // start time still in the future (countdown); otherwise it is hidden.
            holder.setBackgroundResource2(R.id.iv_coupon_bg, CouponUtils.getCouponIcon(couponModel.getProductType()));
            holder.setTextColor3(R.id.tv_coupon_name, CouponUtils.getCouponColor(couponModel.getProductType()));
            holder.setTextColor3(R.id.tv_des, ResourceUtils.getColor2(R.color.coupon_sub_text));
            holder.setTextColor3(R.id.tv_coupon_date, ResourceUtils.getColor2(R.color.coupon_sub_text));
            holder.setTextColor3(R.id.iv_details, ResourceUtils.getColor2(R.color.coupon_details_text));
            holder.setTextColor3(R.id.tv_coupon_des, ResourceUtils.getColor2(R.color.coupon_des_text));
            if (StringUtils.contentEquals2(couponModel.getCouponCardStatus(), "7")) {
                labelTextView.setText(com.zalnolia.talrarix.coupon.R.string.current_month_issuance);
                labelTextView.setBackgroundColor(Color.parseColor("#D6D5D5"));
                holder.setBackgroundResource2(R.id.iv_coupon_bg, R.drawable.bg_coupon_gray);
            } else if (StringUtils.contentEquals2(couponModel.getRedPointFlag(), "1")) {
                labelTextView.setText("NEW");
                labelTextView.setBackgroundColor(Color.parseColor("#27CF71"));
            } else {
                if (couponModel.isNearEnd()) {
                    //即将过期
                    labelTextView.setText(ResourceUtils.getString4(R.string.coupon_near_end));
                    labelTextView.setBackgroundColor(Color.parseColor("#DF3736"));
                } else if (couponModel.getStartTimeMillis() > System.currentTimeMillis()) {
                    // Reached only when the start time is later than now, which startCountdown
                    // relies on for its first duration.
                    startCountdown(labelTextView, couponModel.getStartTimeMillis());
                    labelTextView.setBackgroundColor(Color.parseColor("#27CF71"));
                } else {
                    labelTextView.setVisibility(View.GONE);
                }
            }

        } else if (oprType == 2) {
            // Mode 2 always shows the invalid label on a gray card.
            holder.setBackgroundResource2(R.id.iv_coupon_bg, R.drawable.bg_coupon_gray);
            labelTextView.setText(R.string.coupon_invalid);
            labelTextView.setBackgroundColor(Color.parseColor("#D6D5D5"));
            holder.setTextColor3(R.id.tv_coupon_name, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.tv_des, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.tv_coupon_date, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.iv_details, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
            holder.setTextColor3(R.id.tv_coupon_des, ResourceUtils.getColor2(R.color.coupon_invalid_text_black));
        }

        // The value area takes the first match: product type 8, product type 4 (with or without
        // quota), CIP flag or product type 15 (logo image only), the additional service time flag,
        // discount type 2, and otherwise the plain amount.
        if (StringUtils.contentEquals2("8", couponModel.getProductType())) {
            //续命卡显示x1
            holder.setVisibility3(R.id.tv_coupon_m, View.GONE);
            holder.setVisibility3(R.id.tv_coupon_price, View.VISIBLE);
            holder.setText3(R.id.tv_coupon_price, holder.getString5(R.string.coupon_renew_time));
            holder.setTextSize3(R.id.tv_coupon_price, 24);
            holder.setVisibility3(R.id.tv_coupon_off, View.VISIBLE);
            holder.setText3(R.id.tv_coupon_off, "x1");
            holder.setVisibility3(R.id.iv_c_card, View.GONE);
        } else if (StringUtils.contentEquals2("4", couponModel.getProductType())) {
            if (StringUtils.isNotEmpty(couponModel.getQuota())) {
                //有额度时显示对应数量“xN”
                holder.setVisibility3(R.id.tv_coupon_m, View.GONE);
                holder.setVisibility3(R.id.tv_coupon_price, View.VISIBLE);
                holder.setText3(R.id.tv_coupon_price, holder.getString5(R.string.appointment_hour_time));
                holder.setTextSize3(R.id.tv_coupon_price, 24);
                holder.setVisibility3(R.id.tv_coupon_off, View.VISIBLE);
                // For example, a quota of 3 shows x3; this branch also hides the details icon and
                // relabels the use button.
                holder.setText3(R.id.tv_coupon_off, "x" + couponModel.getQuota());
                holder.setVisibility3(R.id.iv_details, View.INVISIBLE);
                holder.setTextRes(R.id.tv_coupon_use, R.string.couponbag_Scanqrcode);
                holder.setVisibility3(R.id.iv_c_card, View.GONE);
            } else {
                //无额度时只显示“红包”
                holder.setVisibility3(R.id.tv_coupon_m, View.GONE);
                holder.setVisibility3(R.id.tv_coupon_price, View.VISIBLE);
                holder.setText3(R.id.tv_coupon_price, holder.getString5(R.string.baggage_red_envelope));
                holder.setTextSize3(R.id.tv_coupon_price, 24);
                holder.setVisibility3(R.id.tv_coupon_off, View.GONE);
                holder.setVisibility3(R.id.iv_c_card, View.GONE);
            }
        } else if (couponModel.isCipFlag() || StringUtils.contentEquals2(couponModel.getProductType(), "15")) {
            //纯图片版优惠券
            holder.setVisibility3(R.id.tv_coupon_m, View.GONE);
            holder.setVisibility3(R.id.tv_coupon_price, View.GONE);
            holder.setVisibility3(R.id.tv_coupon_off, View.GONE);
            holder.setVisibility3(R.id.iv_c_card, View.VISIBLE);
            holder.loadImage(R.id.iv_c_card, couponModel.getSubProductTypeLogo());
        } else if (couponModel.isAdditionalServiceTimeFlag()) {
            //延时值机券显示延时值机...
            holder.setVisibility3(R.id.tv_coupon_m, View.GONE);
            holder.setVisibility3(R.id.tv_coupon_price, View.VISIBLE);
            holder.setText3(R.id.tv_coupon_price, couponModel.getAdditionalServiceTimeLag());
            holder.setTextSize3(R.id.tv_coupon_price, 24);
            holder.setVisibility3(R.id.tv_coupon_off, View.GONE);
            holder.setVisibility3(R.id.iv_c_card, View.GONE);
        } else if (StringUtils.contentEquals2(couponModel.getDiscountType(), "2")) {
            // 折扣 8.8--->“XX折”
            holder.setVisibility3(R.id.tv_coupon_m, View.GONE);
            holder.setVisibility3(R.id.tv_coupon_price, View.VISIBLE);
            try {
                if (LocaleUtils.isKoreanLocale() || LocaleUtils.isEnglishLocale()) {// 韩文或英文界面，折扣*100再加%
                    // With an amount of 0.12 these locales show 12%, while the other branch shows
                    // (1 - 0.12) × 10 = 8.8. stripTrailingZeros with toPlainString turns 0.1 × 100
                    // = 10.0 into 10 rather than 1E+1.
                    holder.setText3(R.id.tv_coupon_price, (new BigDecimal(couponModel.getCouponCardAmount()).multiply(new BigDecimal("100"))).stripTrailingZeros().toPlainString() + "%");
                    holder.setTextSize3(R.id.tv_coupon_price, 30);
                } else {
                    holder.setText3(R.id.tv_coupon_price, (new BigDecimal("1").subtract(new BigDecimal(couponModel.getCouponCardAmount())).multiply(new BigDecimal("10"))).stripTrailingZeros().toPlainString());
                    holder.setTextSize3(R.id.tv_coupon_price, 36);
                }
            } catch (Exception e) {
                // A missing or non-numeric amount makes BigDecimal throw, which leaves the value
                // blank.
                holder.setText3(R.id.tv_coupon_price, "");
            }
            holder.setVisibility3(R.id.tv_coupon_off, View.VISIBLE);
            holder.setTextRes(R.id.tv_coupon_off, R.string.activity_common_off);
            holder.setVisibility3(R.id.iv_c_card, View.GONE);
        } else {
            //优惠券面值
            holder.setVisibility3(R.id.tv_coupon_m, View.VISIBLE);
            holder.setVisibility3(R.id.tv_coupon_price, View.VISIBLE);
            holder.setText3(R.id.tv_coupon_price, couponModel.getCouponCardAmount());
            // Longer amounts get smaller text: 24 for five or more characters, 32 for four,
            // otherwise 36. For example, "1000" is drawn at 32 and "200" at 36.
            if (couponModel.getCouponCardAmount().length() >= 5) {
                holder.setTextSize3(R.id.tv_coupon_price, 24);
            } else if (couponModel.getCouponCardAmount().length() >= 4) {
                holder.setTextSize3(R.id.tv_coupon_price, 32);
            } else {
                holder.setTextSize3(R.id.tv_coupon_price, 36);
            }
            holder.setVisibility3(R.id.tv_coupon_off, View.GONE);
            holder.setVisibility3(R.id.iv_c_card, View.GONE);
        }

        /**
         * 只有卡包中可直接使用的普通优惠券显示“立即使用”，
         * CIP券和产品类型为15的券在备注中显示赠送人
         */
        if (oprType == 2 || oprType == 0) {
            // The use button and remark follow the first match. Each branch except the last hides
            // the use button, keeping its space. Only the CIP and product type 15 branches show
            // the remark, filled with USER_NAME from the coupon map.
            holder.setVisibility3(R.id.tv_coupon_use, View.INVISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.GONE);
        } else if (StringUtils.contentEquals2(couponModel.getCouponCardStatus(), "7")) {
            holder.setVisibility3(R.id.tv_coupon_use, View.INVISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.GONE);
        } else if (couponModel.isCipFlag()) {
            holder.setVisibility3(R.id.tv_coupon_use, View.INVISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.VISIBLE);
            holder.setText3(R.id.tv_coupon_des, holder.getFormattedString(R.string.coupon_gift_other, couponModel.getCouponMap().getUSER_NAME()));
        } else if (StringUtils.contentEquals2(couponModel.getProductType(), "3")) {
            //不显示“立即使用”和备注
            holder.setVisibility3(R.id.tv_coupon_use, View.INVISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.GONE);
        } else if (StringUtils.contentEquals2(couponModel.getSsTypeClass(), "3")) {
            holder.setVisibility3(R.id.tv_coupon_use, View.INVISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.GONE);
        } else if (StringUtils.contentEquals2(couponModel.getProductType(), "15")) {
            holder.setVisibility3(R.id.tv_coupon_use, View.INVISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.VISIBLE);
            holder.setText3(R.id.tv_coupon_des, holder.getFormattedString(R.string.coupon_gift_other, couponModel.getCouponMap().getUSER_NAME()));
        } else if (StringUtils.contentEquals2(couponModel.getProductType(), "17")) {
            holder.setVisibility3(R.id.tv_coupon_use, View.INVISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.GONE);
        } else {
            holder.setVisibility3(R.id.tv_coupon_use, View.VISIBLE);
            holder.setVisibility3(R.id.tv_coupon_des, View.GONE);
        }

        // These two checks only narrow what the branches above decided, so they must stay after
        // them. When not selectable, a visible details icon becomes GONE and a visible use button
        // becomes INVISIBLE; an already hidden one stays hidden.
        boolean iDetailsVisible = holder.getView(R.id.iv_details).getVisibility() == View.VISIBLE;
        if (iDetailsVisible) {
            holder.setVisibility3(R.id.iv_details, selectable ? View.VISIBLE : View.GONE);
        }

        boolean hasUseButton = holder.getView(R.id.tv_coupon_use).getVisibility() == View.VISIBLE;
        if (hasUseButton) {
            holder.setVisibility3(R.id.tv_coupon_use, selectable ? View.VISIBLE : View.INVISIBLE);
        }

        // Set on every bind, even when the icon is hidden, so a click opens details for the coupon
        // currently bound.
        holder.setOnClickListener2(R.id.iv_details, v -> openDetails(holder, couponModel, oprType, v));
    }

}
