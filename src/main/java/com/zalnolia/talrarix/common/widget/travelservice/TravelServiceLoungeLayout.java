/*
 * Shows one lounge card, filled either from an order-detail model or from a lounge service model.
 * Each constructor chains to the three-argument one, which inflates the lounge order layout into
 * this view and then binds the annotated fields. The fields are ready only after construction, and
 * both setters rely on that.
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
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.TransitLoungeDetailsModel;
import com.zalnolia.talrarix.model.TransitLoungeModel;

import app.imageload.ImageLoader;

public class TravelServiceLoungeLayout extends ConstraintLayout {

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


    public TravelServiceLoungeLayout(Context context) {
        this(context, null);
    }

    public TravelServiceLoungeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceLoungeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_travel_service_lounge_order, this, true);
        ButterKnife.bind(this);
    }

    public void setDetailsModel(TransitLoungeDetailsModel.OrderInfoModel model) {
        // Only the first entry of the comma-separated picture string is loaded; for "a.jpg,b.jpg"
        // the image shows a.jpg.
        ImageLoader.getInstance().loadSimple(getContext(), model.getLobbyPic().split(",")[0], ivLoungeImage);
        tvLounge.setText(model.getLobbyName());
        tvLoungeAddress.setText(model.getLobbyAddress());
        tvLoungePhone.setText(model.getLobbyPhone());
        // The map is made visible here because setServiceModel hides it, and a reused view may
        // have been filled that way before.
        ivMap.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadSimple(getContext(), model.getMapImageUrl(), ivMap);
        tvFreeStatus.setVisibility(View.VISIBLE);
    }

    public void setServiceModel(TransitLoungeModel service) {
        ImageLoader.getInstance().loadSimple(getContext(), service.getLobbyInfo().getLobbyPic().split(",")[0], ivLoungeImage);
        tvLounge.setText(service.getLobbyInfo().getLobbyName());
        // In this variant the address view shows the service date, and the phone view keeps
        // whatever text it held before.
        tvLoungeAddress.setText(service.getLobbyInfo().getServiceDate());
        ivMap.setVisibility(View.GONE);
        tvFreeStatus.setVisibility(View.VISIBLE);
    }
}
