/*
 * Renders one special-service product row: an icon, a name-and-count label, an optional amount,
 * and hint, free and question-mark marks whose visibility depends on a service code. Callers pass
 * the code as a string along with the values to show. bindProduct and bindProductByType cover
 * several codes, bindFeeProduct covers only code "4" with an explicit price, and setPrice can fill
 * the amount text afterwards. Each case sets only the views it touches, so other views keep the
 * state left by the layout or by an earlier bind.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;

import app.imageload.ImageLoader;

import order.status.OrderStatusHelper;

public class SpecialServiceProduct extends BaseConstraintLayout {

    @BindView(R.id.iv_seat_chose_product)
    ImageView iv_seat_chose_product;
    @BindView(R.id.tv_seat_chose_product_num)
    TextView tv_seat_chose_product_num;
    @BindView(R.id.tv_seat_chose_order_amount)
    TextView tv_seat_chose_order_amount;
    @BindView(R.id.tv_seat_chose_free_product)
    TextView tv_seat_chose_free_product;
    @BindView(R.id.tv_special_wenhao)
    View tv_special_wenhao;
    @BindView(R.id.tv_seat_chose_hint)
    View tv_seat_chose_hint;

    public SpecialServiceProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialServiceProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return 2131560797;
    }

    /**
     * Handles only serviceName "4": other codes change nothing, and a null code throws
     * NullPointerException from the string switch. priceType "F" shows the free label and leaves
     * the amount hidden. Otherwise the amount shows price followed by the unit string when addUnit
     * is set, or the currency string followed by price when it is not. Example: price "30" with
     * addUnit false gives the currency string, then 30.
     */
    public void bindFeeProduct(String serviceName, String productNum, String priceType, String price, boolean addUnit) {
        switch (serviceName) {
            case "4":
                tv_seat_chose_order_amount.setVisibility(GONE);
                tv_special_wenhao.setVisibility(GONE);
                // The icon is looked up in OrderStatusHelper by the same number as the case label.
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(4), iv_seat_chose_product);
                tv_seat_chose_hint.setVisibility(VISIBLE);
                tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName) + " " + productNum);
                if ("F".equals(priceType)) {
                    tv_seat_chose_free_product.setVisibility(VISIBLE);
                } else {
                    tv_seat_chose_order_amount.setVisibility(VISIBLE);
                    if (addUnit) {
                        tv_seat_chose_order_amount.setText(price + getContext().getString(R.string.lable_yuan));
                    } else {
                        tv_seat_chose_order_amount.setText(getContext().getString(R.string.lable_currency) + price);
                    }
                }
                break;
        }
    }

    /**
     * Sets only the text; visibility, colour and typeface come from the bind methods. Case "29"
     * shows and styles the amount but leaves its text to this call.
     */
    public void setPrice(String price) {
        tv_seat_chose_order_amount.setText(price);
    }

    /**
     * Passes productText false, so the label always carries the service-name prefix.
     */
    public void bindProduct(String serviceName, String... productNum) {
        bindProductByType(serviceName, false, productNum);
    }

    /**
     * productNum is positional. Index 0 is the count or label text and is read by every case
     * except "34", so an empty array throws ArrayIndexOutOfBoundsException there; later indexes
     * carry the amount for "18" and "4". Unlisted codes change nothing, and a null code throws
     * NullPointerException.
     */
    public void bindProductByType(String serviceName, boolean productText, String... productNum) {
        switch (serviceName) {
            case "3":
                tv_special_wenhao.setVisibility(GONE);
                tv_seat_chose_order_amount.setVisibility(GONE);
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(3), iv_seat_chose_product);
                tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName) + " " + productNum[0]);
                break;
            case "18":
                tv_special_wenhao.setVisibility(GONE);
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(18), iv_seat_chose_product);
                tv_seat_chose_hint.setVisibility(VISIBLE);
                // With productText the first value is shown as given, without the service name in
                // front.
                if (productText) {
                    tv_seat_chose_product_num.setText(productNum[0]);
                } else {
                    tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName) + " " + productNum[0]);
                }
                // A second value, when present, is shown as the amount exactly as given.
                if (productNum.length == 1) {
                    tv_seat_chose_order_amount.setVisibility(GONE);
                } else {
                    tv_seat_chose_order_amount.setVisibility(VISIBLE);
                    tv_seat_chose_order_amount.setText(productNum[1]);
                }
                break;
            case "4":
                tv_seat_chose_order_amount.setVisibility(GONE);
                tv_special_wenhao.setVisibility(GONE);
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(4), iv_seat_chose_product);
                tv_seat_chose_hint.setVisibility(VISIBLE);
                tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName) + " " + productNum[0]);
                // A second value of "0" shows the free label. Any other second value is shown as
                // the amount, followed by a third value when one is present, or after the currency
                // string when not. Example: ("4", "2", "30") shows the currency string, then 30.
                if (productNum.length > 1) {
                    if ("0".equals(productNum[1])) {
                        tv_seat_chose_free_product.setVisibility(VISIBLE);
                    } else {
                        tv_seat_chose_order_amount.setVisibility(VISIBLE);
                        if (productNum.length > 2) {
                            tv_seat_chose_order_amount.setText(productNum[1] + productNum[2]);
                        } else {
                            tv_seat_chose_order_amount.setText(getContext().getString(R.string.lable_currency) + productNum[1]);
                        }
                    }
                }
                break;
            case "23":
                tv_special_wenhao.setVisibility(GONE);
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(23), iv_seat_chose_product);
                tv_seat_chose_hint.setVisibility(GONE);
                tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName) + " " + productNum[0]);
                tv_seat_chose_order_amount.setVisibility(GONE);
                break;
            case "29":
                tv_special_wenhao.setVisibility(GONE);
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(29), iv_seat_chose_product);
                tv_seat_chose_hint.setVisibility(VISIBLE);
                tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName) + " " + productNum[0]);
                // The amount is made visible, coloured and bold, but its text is not set here;
                // setPrice supplies it.
                tv_seat_chose_order_amount.setVisibility(VISIBLE);
                tv_seat_chose_order_amount.setTextColor(ContextCompat.getColor(getContext(), R.color.c_E13700));
                tv_seat_chose_order_amount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "34":
                tv_special_wenhao.setVisibility(GONE);
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(34), iv_seat_chose_product);
                tv_seat_chose_hint.setVisibility(GONE);
                // No count is appended, and the amount slot shows the cancel-order hint string in
                // select_seat_mile_color.
                tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName));
                tv_seat_chose_order_amount.setText(getContext().getString(R.string.hint_cancel_order));
                tv_seat_chose_order_amount.setTextColor(ContextCompat.getColor(getContext(), R.color.select_seat_mile_color));
                tv_seat_chose_order_amount.setVisibility(VISIBLE);
                break;
            case "47":
                // The amount's visibility is left as it was.
                ImageLoader.getInstance().loadResId(getContext(), OrderStatusHelper.getStatusIcon2(47), iv_seat_chose_product);
                tv_seat_chose_hint.setVisibility(GONE);
                tv_special_wenhao.setVisibility(GONE);
                tv_seat_chose_product_num.setText(OrderStatusHelper.getServiceTextFromString(getContext(), serviceName) + " " + productNum[0]);
                break;
        }
    }

}
