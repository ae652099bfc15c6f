/*
 * Fills a rounded white card with an aircraft picture, model name, cabin feature tags and an
 * optional cabin VR entry, all taken from a TravelDetailsModel. The layout resource is handed to
 * BaseConstraintLayout through getLayoutID. bindModel relies on the @BindView fields already
 * pointing at child views. It hides the card first and makes it visible only at its very end, so a
 * model without plane info leaves the card hidden. Tags are drawn by the nested FlowTagAdapter in
 * a RecyclerView laid out by a FlexboxLayoutManager, which wraps them onto several lines.
 */
package com.zalnolia.talrarix.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.imageload.ImageLoader;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

public class FlightModelLayout extends BaseConstraintLayout {
    @BindView(R.id.iv_flight_model)
    public ImageView iv_flight_model;
    @BindView(R.id.tv_flight_model_type)
    public TextView tv_flight_model_type;
    @BindView(R.id.tag_flow_layout)
    RecyclerView tag_flow_layout;
    @BindView(R.id.tv_flight_model_vr)
    TextView tv_flight_model_vr;
    @BindView(R.id.ll_flight_model_vr)
    LinearLayout ll_flight_model_vr;
    @BindView(R.id.tv_flight_model_more)
    View tv_flight_model_more;

    public FlightModelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightModelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.background_white_radius);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_flight_modle;
    }

    /**
     * The model must be non-null. Its trip detail info must also be non-null whenever class
     * descriptions are present, because the cabin id is read from it.
     */
    public void bindModel(TravelDetailsModel model) {
        setVisibility(GONE);
        final TravelDetailsModel.PlaneModelInfoBean planeModelInfo = model.getPlaneModelInfo();
        if (planeModelInfo == null) {
            return;
        }
        // The image path from the model is appended to a fixed host prefix, so the model is
        // expected to carry a path rather than a full URL.
        ImageLoader.getInstance().loadSimple(getContext(), "https://m.flights.example:9062" + planeModelInfo.getFlightImgUrls(), iv_flight_model);
        // The "more" click is attached only when a plane image URL exists. Otherwise any listener
        // an earlier bind set is cleared.
        if (!TextHelper.isBlankOrNull(planeModelInfo.getFlight_plane_image()))
            tv_flight_model_more.setOnClickListener(v -> openPlaneImage(planeModelInfo, v));
        else
            tv_flight_model_more.setOnClickListener(null);
        tv_flight_model_type.setText(planeModelInfo.getPlaneModel());
        // Each bind installs a fresh adapter and layout manager, so tags from an earlier model
        // stop being shown even when no cabin level matches this time.
        RecyclerAdapter<TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.ListBean, RecyclerHolder> tagAdapter = new FlowTagAdapter();
        tag_flow_layout.setLayoutManager(new FlexboxLayoutManager(getContext()));
        tag_flow_layout.setAdapter(tagAdapter);
        if (planeModelInfo.getClassDesc() != null && planeModelInfo.getClassDesc().size() > 0) {
            // The trip's cabin id is compared with each class description's level, and setData2 is
            // called once for every match. For example, cabin id "Y" against levels "F" and "Y"
            // passes only the "Y" entry's tag list.
            String cabinType = model.getTripDetailInfo().getCabinId();
            for (final TravelDetailsModel.PlaneModelInfoBean.ClassDescBean classDescBean : planeModelInfo.getClassDesc()) {
                if (cabinType.equals(classDescBean.getLevel())) {
                    tagAdapter.setData2(classDescBean.getList());
                }
            }
        }
        // The VR row shows only for a non-empty VR URL. The click listener below is set
        // regardless, and openCabinVr repeats the same check before opening anything.
        ll_flight_model_vr.setVisibility(StringUtils.isNotEmpty(planeModelInfo.getCabinVRUrl()) ? VISIBLE : GONE);
        tv_flight_model_vr.setOnClickListener(v -> openCabinVr(planeModelInfo, v));
        setVisibility(VISIBLE);
    }

    /**
     * Logs an analytics event, then opens the plane image URL in a web view. The title is the
     * model text set on tv_flight_model_type during the bind.
     */
    private void openPlaneImage(TravelDetailsModel.PlaneModelInfoBean planeModelInfo, View v) {
        AnalyticsTracker.trackEventAsync("XCC8");
        String url = TextHelper.emptyIfBlank(planeModelInfo.getFlight_plane_image());
        WebViewActivity.startWithTitle(getContext(), url,tv_flight_model_type.getText().toString());
    }

    private void openCabinVr(TravelDetailsModel.PlaneModelInfoBean planeModelInfo, View v) {
        if (StringUtils.isNotEmpty(planeModelInfo.getCabinVRUrl())) {
            String vr = TextHelper.emptyIfBlank(planeModelInfo.getCabinVRUrl());
            WebViewActivity.startWithUrl(getContext(), vr);
        }
    }

    /**
     * Renders one cabin feature tag per row: an image, whose path goes through toSafeString before
     * the host prefix is added, and the tag name as text.
     */
    public static class FlowTagAdapter extends CommonAdapter<TravelDetailsModel
            .PlaneModelInfoBean.ClassDescBean.ListBean> {

        @Override
        protected int getLayoutId3() {
            return R.layout.item_tag_model;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.ListBean item, int position) {
            holder.loadImage(R.id.iv_tag, "https://m.flights.example:9062" + StringUtils2.toSafeString(item.getImg()));
            holder.setText(R.id.tv_tag, item.getName());
        }
    }

}
