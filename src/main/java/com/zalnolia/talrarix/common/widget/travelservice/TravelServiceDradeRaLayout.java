/*
 * Shows the details of one selected item, or of one order, inside a ConstraintLayout. The
 * three-argument constructor inflates the fixed child layout into this view and then binds the
 * child views to the annotated fields; the other constructors pass through it. The two
 * setDradeRaModel overloads then fill the bound views, one from a service model's selected entry
 * and one from an order detail. Each fill sets the visibility of every optional row in both
 * branches, because the same instance may be filled more than once. Only the order-detail path
 * shows or hides the coupon block.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.DradeRaModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;

import app.imageload.ImageLoader;

/**
 * des: 付费休息室
 */

public class TravelServiceDradeRaLayout extends ConstraintLayout {
    /**
     * Views are assigned when ButterKnife.bind runs in the constructor and are set back to null by
     * the generated binding's unbind, so they are usable only between those two points.
     */
    @BindView(R.id.iv_lounge_image)
    ShapeImageView ivLoungeImage;
    @BindView(R.id.tv_lounge)
    TextView tvLounge;
    @BindView(R.id.tv_lounge_address)
    TextView tvLoungeAddress;
    @BindView(R.id.tv_lounge_phone)
    TextView tvLoungePhone;
    @BindView(R.id.tv_free_status)
    TextView tvFreeStatus;
    @BindView(R.id.tv_loounge_price)
    TextView tvLooungePrice;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    /**
     * Its visibility is changed only through setDradeRaLayoutTipsVisibility; neither fill method
     * touches it.
     */
    @BindView(R.id.cl_pay_lounge_layout_tips)
    ConstraintLayout cl_pay_lounge_layout_tips;

    @BindView(R.id.cl_coupon)
    ConstraintLayout cl_coupon;
    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_real_pay_title)
    TextView tv_real_pay_title;
    @BindView(R.id.tv_real_pay_price)
    TextView tv_real_pay_price;
    /**
     * When the coupon block is hidden this view is made INVISIBLE rather than GONE, so it still
     * takes up its space in the layout.
     */
    @BindView(R.id.v_empty_padding_bottom)
    View v_empty_padding_bottom;
    @BindView(R.id.img_lounge_open_time)
    ImageView imgLoungeOpenTime;
    @BindView(R.id.tv_lounge_open_time)
    TextView tvLoungeOpenTime;


    /**
     * Chains to the three-argument constructor with null attrs and style 0, so inflation and
     * binding still happen.
     */
    public TravelServiceDradeRaLayout(Context context) {
        this(context, null);
    }

    /**
     * Takes one of View.VISIBLE, INVISIBLE or GONE and applies it to the tips container only.
     */
    public void setDradeRaLayoutTipsVisibility(int visibility) {
        cl_pay_lounge_layout_tips.setVisibility(visibility);
    }

    /**
     * Fills the views from the model's selected entry, which is used without a null check. The
     * price text is the flight_yuan_logo string followed by actualPayPrice, e.g. 88 gives the logo
     * then "88". The image URL is the entry's URL base with PAIDLOUNGE_IMAGE appended. The price
     * view is forced visible and the free-status view gone, so neither keeps a state from an
     * earlier fill.
     */
    public void setDradeRaModel(DradeRaServiceModel dradeRaModel) {
        tvLooungePrice.setVisibility(VISIBLE);
        tvFreeStatus.setVisibility(GONE);

        DradeRaModel selectedDradeRa = dradeRaModel.getSelectedDradeRa();
        tvLooungePrice.setText(getContext().getString(R.string.flight_yuan_logo) +  selectedDradeRa.actualPayPrice);
        ImageLoader.getInstance().loadSimple(getContext(), selectedDradeRa.URL + selectedDradeRa.PAIDLOUNGE_IMAGE, ivLoungeImage);
        tvLounge.setText(selectedDradeRa.loungeName);

        // The address row appears only for a non-blank specificLocation, and it is hidden
        // otherwise so that an earlier value does not stay on screen.
        if (!TextHelper.isBlankOrNull(selectedDradeRa.specificLocation)){
            tvLoungeAddress.setVisibility(View.VISIBLE);
            tvLoungeAddress.setText(selectedDradeRa.specificLocation);
        }else{
            tvLoungeAddress.setVisibility(GONE);
        }

        // The icon and the text change together. The text comes from a format string resource with
        // openTime as its argument.
        if(!TextHelper.isBlankOrNull(selectedDradeRa.openTime)){
            imgLoungeOpenTime.setVisibility(View.VISIBLE);
            tvLoungeOpenTime.setVisibility(VISIBLE);
            tvLoungeOpenTime.setText(getContext().getString(R.string.travel_service_lounge_open_time,selectedDradeRa.openTime));
        }else {
            imgLoungeOpenTime.setVisibility(View.GONE);
            tvLoungeOpenTime.setVisibility(GONE);
        }

    }

    /**
     * Passes hasPaySuccess as false, so when a coupon applies the real-pay row stays visible and
     * the block gets bottom padding.
     */
    public void setDradeRaModel(DradeRaDetailModel model) {
       showOrderDetail(model, false);
    }

    public void showOrderDetail(DradeRaDetailModel dradeRaModel, boolean hasPaySuccess){
        tvLooungePrice.setVisibility(VISIBLE);
        tvFreeStatus.setVisibility(GONE);

        // getOrderInfo must not return null; every following line dereferences it.
        DradeRaDetailModel.OrderInfoBean orderInfo = dradeRaModel.getOrderInfo();
        // Read once because the fee and the payment amount both use it.
        String yuan = getContext().getString(R.string.flight_yuan_logo);
        tvLooungePrice.setText(yuan + orderInfo.getFee());
        ImageLoader.getInstance().loadSimple(getContext(), orderInfo.getUrl() + orderInfo.getPAIDLOUNGE_image(), ivLoungeImage);
        tvLounge.setText(orderInfo.getPAIDLOUNGE_NAME());

        if (!TextHelper.isBlankOrNull(orderInfo.getPAIDLOUNGE_POSITION())){
            tvLoungeAddress.setVisibility(View.VISIBLE);
            tvLoungeAddress.setText(orderInfo.getPAIDLOUNGE_POSITION());
        }else{
            tvLoungeAddress.setVisibility(GONE);
        }

        if(!TextHelper.isBlankOrNull(orderInfo.openTime)){
            imgLoungeOpenTime.setVisibility(View.VISIBLE);
            tvLoungeOpenTime.setVisibility(VISIBLE);
            tvLoungeOpenTime.setText(getContext().getString(R.string.travel_service_lounge_open_time,orderInfo.openTime));
        }else {
            imgLoungeOpenTime.setVisibility(View.GONE);
            tvLoungeOpenTime.setVisibility(GONE);
        }

        // The coupon block is shown only when TextHelper.contentEquals3 matches COUPONFLAG against
        // "YES"; any other value hides the block.
        if(TextHelper.contentEquals3(orderInfo.COUPONFLAG, "YES")){
            cl_coupon.setVisibility(VISIBLE);
            tv_coupon_title.setText(orderInfo.couponName);
            // With additionalServiceTimeFlag set, the discount shows the fixed pay_seat_3 text
            // rather than an amount. Otherwise couponMoney 30 gives "-", the yuan logo, a space,
            // "30", then the one_time string.
            if(orderInfo.additionalServiceTimeFlag){
                tv_coupon_price.setText("-" + getContext().getString(R.string.pay_seat_3) + getContext().getString(R.string.one_time));
            }else {
                tv_coupon_price.setText("-" + getContext().getString(R.string.flight_yuan_logo) + " " + orderInfo.couponMoney + getContext().getString(R.string.one_time));
            }
            // The paid amount is set even when the next branch hides it.
            tv_real_pay_price.setText(yuan + orderInfo.paymentAmount);
            // After payment, the real-pay title and price are hidden. Before payment, the coupon
            // block gets 20dp of bottom padding, converted to pixels by DensityUtils2.dp2px.
            if(hasPaySuccess){
                tv_real_pay_price.setVisibility(GONE);
                tv_real_pay_title.setVisibility(GONE);
            }else {
                cl_coupon.setPadding(0, 0, 0, DensityUtils2.dp2px(20f));
            }

        }else {
            cl_coupon.setVisibility(GONE);
            v_empty_padding_bottom.setVisibility(INVISIBLE);
        }
    }

    public TravelServiceDradeRaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true so the layout's children become children of this view.
     * ButterKnife.bind must come after inflation because it finds views by id in this view's tree.
     */
    public TravelServiceDradeRaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_airair_service_dradera, this, true);

        ButterKnife.bind(this);
    }
}
