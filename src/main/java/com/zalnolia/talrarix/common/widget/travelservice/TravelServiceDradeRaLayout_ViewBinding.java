/*
 * Binds the child views of a TravelServiceDradeRaLayout to its fields by resource id, and clears
 * those fields again when unbound.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class TravelServiceDradeRaLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout whose fields are filled. It is null after unbind, which is how a second
     * unbind is detected.
     */
    private TravelServiceDradeRaLayout target;

    /**
     * Looks up every id in the source view's tree. findRequiredViewAsType fails with an exception
     * that names the field when the id is absent or the view is not of the given type, so the
     * layout file must hold every id below.
     */
    @UiThread
    public TravelServiceDradeRaLayout_ViewBinding(TravelServiceDradeRaLayout target, View source) {
        this.target = target;

        target.ivLoungeImage = Utils.findRequiredViewAsType(source, R.id.iv_lounge_image, "field 'ivLoungeImage'", ShapeImageView.class);
        target.tvLounge = Utils.findRequiredViewAsType(source, R.id.tv_lounge, "field 'tvLounge'", TextView.class);
        target.tvLoungeAddress = Utils.findRequiredViewAsType(source, R.id.tv_lounge_address, "field 'tvLoungeAddress'", TextView.class);
        target.tvLoungePhone = Utils.findRequiredViewAsType(source, R.id.tv_lounge_phone, "field 'tvLoungePhone'", TextView.class);
        target.tvFreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_free_status, "field 'tvFreeStatus'", TextView.class);
        target.tvLooungePrice = Utils.findRequiredViewAsType(source, R.id.tv_loounge_price, "field 'tvLooungePrice'", TextView.class);
        target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
        target.cl_pay_lounge_layout_tips = Utils.findRequiredViewAsType(source, R.id.cl_pay_lounge_layout_tips, "field 'cl_pay_lounge_layout_tips'", ConstraintLayout.class);
        target.cl_coupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'cl_coupon'", ConstraintLayout.class);
        target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
        target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
        target.tv_real_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_title, "field 'tv_real_pay_title'", TextView.class);
        target.tv_real_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_price, "field 'tv_real_pay_price'", TextView.class);
        // The field is typed as plain View, so no type check is needed and findRequiredView is
        // used instead.
        target.v_empty_padding_bottom = Utils.findRequiredView(source, R.id.v_empty_padding_bottom, "field 'v_empty_padding_bottom'");
        target.imgLoungeOpenTime = Utils.findRequiredViewAsType(source, R.id.img_lounge_open_time, "field 'imgLoungeOpenTime'", ImageView.class);
        target.tvLoungeOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_lounge_open_time, "field 'tvLoungeOpenTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceDradeRaLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoungeImage = null;
        target.tvLounge = null;
        target.tvLoungeAddress = null;
        target.tvLoungePhone = null;
        target.tvFreeStatus = null;
        target.tvLooungePrice = null;
        target.ivMap = null;
        target.cl_pay_lounge_layout_tips = null;
        target.cl_coupon = null;
        target.tv_coupon_title = null;
        target.tv_coupon_price = null;
        target.tv_real_pay_title = null;
        target.tv_real_pay_price = null;
        target.v_empty_padding_bottom = null;
        target.imgLoungeOpenTime = null;
        target.tvLoungeOpenTime = null;
    }
}
