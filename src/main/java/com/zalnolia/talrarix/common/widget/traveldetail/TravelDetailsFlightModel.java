/*
 * Custom layout that shows an aircraft model: an image, the model name, a row of cabin tags for
 * the booked cabin, and a link that opens a larger plane image in a web page. bindModel fills all
 * of this from a TravelDetailsModel and makes the view visible, and the link's listener calls
 * openPlaneModelImage. Views come from the layout returned by getLayoutID via @BindView fields.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.glide.ImageLoader;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;
import com.zalnolia.talrarix.obterix.adapter.CabinTagAdapter;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelDetailsFlightModel extends BaseConstraintLayout {
    public TravelDetailsFlightModel(Context context) {
        super(context);
    }

    public TravelDetailsFlightModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsFlightModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.tag_flow_layout)
    public TagFlowLayout tag_flow_layout;

    @BindView(R.id.iv_flight_model)
    public ImageView iv_flight_model;

    @BindView(R.id.tv_flight_model_type)
    public TextView tv_flight_model_type;

    /**
     * Package-private and typed as View, since only its click listener is used.
     */
    @BindView(R.id.tv_flight_model_more)
    View tv_flight_model_more;

    /**
     * Does nothing when getPlaneModelInfo returns null, leaving visibility unchanged. Any
     * exception, such as a null item or a null getTripDetailInfo, is logged and swallowed; if it
     * happens before setVisibility, the view keeps its prior visibility.
     */
    public void bindModel(TravelDetailsModel item) {
        try {
            final TravelDetailsModel.PlaneModelInfoBean bean = item.getPlaneModelInfo();
            if (bean != null) {
                // The image address is a fixed host prefix joined to the value of
                // getFlightImgUrls, with no separator added.
                ImageLoader.getInstance().loadImage(getContext(), "https://m.carrier.example:9062"
                        + bean.getFlightImgUrls(), iv_flight_model);
                if (!StringUtils2.isEmpty(bean.getFlight_plane_image())) {
                    // The more link gets a listener only when a plane image path exists; otherwise
                    // its listener is left as it was.
                    tv_flight_model_more.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> openPlaneModelImage(bean, v)));
                }
                tv_flight_model_type.setText(bean.getPlaneModel());

                if (bean.getClassDesc() != null && bean.getClassDesc().size() > 0) {
                    String cabinId = item.getTripDetailInfo().getCabinId();
                    // Every class entry is checked, so if several share the booked cabinId, the
                    // adapter from the last match replaces earlier ones. Example: cabinId "A" with
                    // levels "B" then "A" shows only the second entry's tags.
                    for (TravelDetailsModel.PlaneModelInfoBean.ClassDescBean classBean : bean.getClassDesc()) {
                        // A null level or cabinId simply fails to match, and a class with no tag
                        // list adds no tags.
                        if (cabinId != null && cabinId.equals(classBean.getLevel()) && classBean.getList() != null) {
                            List<TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.ListBean> list = classBean.getList();
                            List<Map<String, Object>> maps = new ArrayList<>();
                            for (TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.ListBean item1 : list) {
                                // Each tag becomes a map with keys name and img, the shape handed
                                // to CabinTagAdapter.
                                Map<String, Object> itemData = new HashMap<>();
                                itemData.put("name", item1.getName());
                                itemData.put("img", item1.getImg());
                                maps.add(itemData);
                            }
                            tag_flow_layout.setAdapter(new CabinTagAdapter(getContext(), maps));
                        }
                    }

                }

                setVisibility(VISIBLE);

            }
        } catch (Exception e) {
            Log.w("TravelDetailsFlightModel", "bindModel failed", e);
        }
    }

    /**
     * Logs the analytics event, turns the stored image path into a URL with StringUtils2.toUrl,
     * and opens it in WebViewActivity titled with the model name currently shown.
     */
    private void openPlaneModelImage(TravelDetailsModel.PlaneModelInfoBean info, View v) {
        AnalyticsUtils.onEvent("XCC8");
        String url = StringUtils2.toUrl(info.getFlight_plane_image());
        WebViewActivity.start(getContext(), url, tv_flight_model_type.getText()
                .toString());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.travel_details_flight_model;
    }

}
