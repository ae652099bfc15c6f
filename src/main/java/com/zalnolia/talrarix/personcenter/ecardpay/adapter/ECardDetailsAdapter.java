/*
 * Shows a prepaid card's details row: a status badge and fields that depend on the card type. The
 * state string maps to a label and colour; unknown states are shown as raw text in the grey
 * colour. Card types 0D and 0E show the balance, an exchange code with a tap-to-copy icon, the
 * password and the validity time. Types 2M and 2C show the value, a usage limit and a restriction
 * image. Any other type hides all of these. Each branch sets the visibility of the same views, so
 * a reused row shows only what its own card type needs.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;

public class ECardDetailsAdapter extends CommonAdapter<PrepaidDetailsModel> {
    
    private final PrepaidDetailsRequestModel requestModel;
    
    public ECardDetailsAdapter(PrepaidDetailsRequestModel requestModel) {
        this.requestModel = requestModel;
    }
    
    @Override
    protected int getLayoutId3() {
        return R.layout.list_item_card_details;
    }
    
    @Override
    protected void convertItem(RecyclerHolder holder, final PrepaidDetailsModel t, int position) {
        OrderTitleLayout otlCard = (OrderTitleLayout) holder.getView(R.id.otl_card);
        // The activate button is hidden first so that only the UNACTIVE branch makes it visible. A
        // reused row from an unactivated card therefore does not keep the button.
        holder.setVisibility3(R.id.tv_activate_card, View.GONE);
        if (StringUtils.contentEquals2(t.getState(), "UNACTIVE")) {
            holder.setVisibility3(R.id.tv_activate_card, View.VISIBLE);
            otlCard.setStatusTextResAndColor(R.string.cab_to_be_activated, ResourceUtils.getColor2(R.color.colorD0));
            // The button is registered as a child click carrying this card and position, so the
            // click handler can tell which card to activate.
            bindChildClick(holder, R.id.tv_activate_card, t, position);
        } else if (StringUtils.contentEquals2(t.getState(), "ACTIVED")) {
            otlCard.setStatusTextResAndColor(R.string.activated, ResourceUtils.getColor2(R.color.color30));
        } else if (StringUtils.contentEquals2(t.getState(), "USED_UP")) {
            otlCard.setStatusTextResAndColor(R.string.used_up, ResourceUtils.getColor2(R.color.color_AB));
        } else if (StringUtils.contentEquals2(t.getState(), "EXPIRED")) {
            otlCard.setStatusTextResAndColor(R.string.prepaid_order_expired, ResourceUtils.getColor2(R.color.color_AB));
        } else if (StringUtils.contentEquals2(t.getState(), "DESTROYED")) {
            otlCard.setStatusTextResAndColor(R.string.cab_destroyed, ResourceUtils.getColor2(R.color.color_AB));
        } else if (StringUtils.contentEquals2(t.getState(), "LOCKED")) {
            otlCard.setStatusTextResAndColor(R.string.cab_locked_k, ResourceUtils.getColor2(R.color.color_AB));
        } else if (StringUtils.contentEquals2(t.getState(), "VOID")) {
            otlCard.setStatusTextResAndColor(R.string.cab_voided_orders, ResourceUtils.getColor2(R.color.color_AB));
        } else {
            // The fallback shows the server's state text unchanged, in the same grey used for
            // ended states.
            otlCard.setStatusTextAndColor(t.getState(), ResourceUtils.getColor2(R.color.color_AB));
        }
        
        if (StringUtils.equalsAny(t.getCardType(), "0D", "0E")) {
            holder.setVisibility3(R.id.iv_usage_restrictions, View.GONE);
            if (StringUtils.contentEquals2(t.getCardType(), "0D")) {
                otlCard.setImageResource(R.drawable.material_details);
                otlCard.setTitleText(R.string.card_material);
            } else if (StringUtils.contentEquals2(t.getCardType(), "0E")) {
                otlCard.setImageResource(R.drawable.virtual_card);
                otlCard.setTitleText(R.string.ecard_virtual);
            }
            holder.setText3(R.id.tv_credit_amount, holder.getString5(R.string.cab_balance) + "  " + t.getCardValue());
            TextView tvExchange = holder.getTextView(R.id.tv_exchange);
            // LinkMovementMethod is needed for the ClickableSpan on the copy icon to receive taps.
            tvExchange.setMovementMethod(LinkMovementMethod.getInstance());
            Resources resources = holder.getContext().getResources();
            // The copy icon is decoded from resources again on each bind.
            Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_duplication);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int newWidth = DensityUtils.dpToPx(12.0F);
            int newHeight = DensityUtils.dpToPx(12.0F);
            Matrix m = new Matrix();
            // The scale factors bring the icon to 12 dp on each side. For example, a 48×48 px
            // source on a screen where 12 dp is 36 px gives 36/48 = 0.75 on both axes.
            m.postScale((float) newWidth / width, (float) newHeight / height);
            // Passing true to createBitmap filters the scaled pixels. The source bitmap itself is
            // not changed.
            Bitmap dstBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
            // The text is the exchange label, the card number and a space, followed by the scaled
            // icon as a clickable image span and a trailing space. Only the icon span reacts to
            // taps.
            holder.setText3(R.id.tv_exchange, TextBuilderUtils.fromSequence(holder.getString5(R.string.exchange_code)
                    + t.getCardNo() + " ").setText("image").setBitmap(dstBmp).setImageCircle(true).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ClipboardManager cm = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied plain text has two lines: the exchange label with the card
                    // number, then the password label with the password.
                    ClipData mClipData = ClipData.newPlainText("Label", holder.getString5(R.string.exchange_code) + t.getCardNo()
                            + "\n" + holder.getString5(R.string.exchange_password) + t.getCardPassword());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showWhiteRightToast(holder.getString5(R.string.cabcopied_to_clipboard));
                }
            }).setText(" ").build());
            holder.setText3(R.id.tv_exchange_psd, holder.getString5(R.string.exchange_password) + t.getCardPassword());
            // The cab_time format receives the creation and expiry times, and the result is placed
            // after the required_time label.
            String time = holder.getFormattedString(R.string.cab_time, t.getCreateTime(), t.getExpiredTime());
            holder.setText3(R.id.tv_remark, holder.getString5(R.string.required_time) + time);
            // The exchange, password, remark and balance views are shown explicitly, and the
            // coupon views hidden, because a reused row may have had another card type.
            holder.setVisibility3(R.id.tv, View.GONE);
            holder.setVisibility3(R.id.tv_coupon_usage, View.GONE);
            holder.setVisibility3(R.id.tv_exchange, View.VISIBLE);
            holder.setVisibility3(R.id.tv_exchange_psd, View.VISIBLE);
            holder.setVisibility3(R.id.tv_remark, View.VISIBLE);
            holder.setVisibility3(R.id.tv_credit_amount, View.VISIBLE);
        } else if (StringUtils.equalsAny(t.getCardType(), "2M", "2C")) {
            holder.setVisibility3(R.id.iv_usage_restrictions, View.VISIBLE);
            holder.setVisibility3(R.id.tv_credit_amount, View.VISIBLE);
            if (StringUtils.contentEquals2(t.getCardType(), "2M")) {
                otlCard.setImageResource(R.drawable.areas_attendants);
                otlCard.setTitleText(R.string.cab_service_fee);
                holder.setText3(R.id.tv_credit_amount, holder.getString5(R.string.cab_service_fee) + "  " + t.getCardValue());
                holder.setImageResource2(R.id.iv_usage_restrictions, R.drawable.priority_redemption);
            } else if (StringUtils.contentEquals2(t.getCardType(), "2C")) {
                otlCard.setImageResource(R.drawable.coupon_header);
                otlCard.setTitleText(R.string.service_coupon);
                holder.setText3(R.id.tv_credit_amount, holder.getString5(R.string.cab_balance) + "  " + t.getCardValue());
                holder.setImageResource2(R.id.iv_usage_restrictions, R.drawable.image_clear);
            }
            // Builds the usage line as the label, a full-width colon, the card count and the
            // coupon unit.
            holder.setText3(R.id.tv_coupon_usage, holder.getString5(R.string.usage_limit) + "：" + t.getCardNum() + holder.getString5(R.string.coupon_unit));
            holder.setVisibility3(R.id.tv_coupon_usage, View.VISIBLE);
            holder.setVisibility3(R.id.tv, View.GONE);
            holder.setVisibility3(R.id.tv_exchange, View.GONE);
            holder.setVisibility3(R.id.tv_exchange_psd, View.GONE);
            holder.setVisibility3(R.id.tv_remark, View.GONE);
        } else {
            otlCard.setImageResource(0);
            otlCard.setTitleText("");
            holder.setVisibility3(R.id.tv_credit_amount, View.GONE);
            holder.setVisibility3(R.id.iv_usage_restrictions, View.GONE);
            holder.setVisibility3(R.id.tv_coupon_usage, View.GONE);
            holder.setVisibility3(R.id.tv, View.GONE);
            holder.setVisibility3(R.id.tv_exchange, View.GONE);
            holder.setVisibility3(R.id.tv_exchange_psd, View.GONE);
            holder.setVisibility3(R.id.tv_remark, View.GONE);
        }
    }
}
