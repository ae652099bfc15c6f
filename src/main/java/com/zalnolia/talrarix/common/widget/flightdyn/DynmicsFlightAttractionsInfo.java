/*
 * Shows destination attractions for a flight as a grid, and links to a list for the arrival city.
 * One of the two setData overloads records the arrival code, the city name and a fixed business
 * type: "7" for a map of flight fields, "8" for a TravelDetailsQryModel. The "more" click handler
 * later passes these to HotCurrentActivity. showAttractions or fillAttractions fills the grid from
 * a list of maps, and a tap on an item opens its POI_URL in a web view.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.reference.ReferenceDataFacade;

import com.talrarix.base.ui.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.obterix.adapter.FlightAttrAdapter;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.unility.home.activity.HotCurrentActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;
import java.util.Map;

public class DynmicsFlightAttractionsInfo extends BaseConstraintLayout {

    @BindView(R.id.rec_attr_content)
    RecyclerView rec_attr_content;

    private String departCode;
    private String arrCode;
    private String arrCityName;
    private String bizType;

    public DynmicsFlightAttractionsInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynmicsFlightAttractionsInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAttractions(BaseActivity activity, Map<String, Object> model) {
        // The list is tested through its string form, so a missing key returns early; any
        // non-empty value is then cast to a list of maps.
        if (StringUtils.isEmptyOrNull(StringUtils2.toSafeString(model.get("AttractionsList")))) {
            return;
        }
        fillAttractions(activity, (List<Map<String, Object>>) model.get("AttractionsList"));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dynmics_flight_attractions_info;
    }

    @OnClick(R.id.tv_travel_details_more)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_travel_details_more:
                // The screen opens only if StringUtils.hasEmpty finds neither value empty; both
                // are set by setData.
                if (!StringUtils.hasEmpty(arrCode, bizType)) {
                    HotCurrentActivity.startHotCurrent(getContext(), bizType, arrCode, arrCityName);
                }
                break;
            default:
                break;
        }
    }

    public void setData(Map<String, Object> mapData) {
        this.bizType = "7";
        departCode = StringUtils2.toSafeString(mapData.get("flightDep"));
        arrCode = StringUtils2.toSafeString(mapData.get("flightArr"));
        arrCityName = StringUtils2.toSafeString(mapData.get("flightArrCityName"));
    }

    public void fillAttractions(BaseActivity activity, List<Map<String, Object>> attractions) {
        // An empty list returns before setVisibility, so the view keeps whatever visibility it
        // had.
        if (ListUtils.isEmpty(attractions)) {
            return;
        }
        setVisibility(View.VISIBLE);
        BaseQuickAdapter<Map<String, Object>, BaseViewHolder> adapter = new FlightAttrAdapter(attractions);
        rec_attr_content.setAdapter(adapter);
        // Two items per row.
        rec_attr_content.setLayoutManager(new GridLayoutManager(getContext(), 2));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener reads the same list the adapter was built from, so position indexes
                // straight into it.
                WebViewActivity.startWithUrl(activity,StringUtils2.toSafeString(attractions.get(position).get("POI_URL")));
            }
        });
    }

    public void setData(TravelDetailsQryModel model) {
        // Unlike the map overload, the codes come from the model's departName and arrivalName, and
        // the city name is looked up from arrivalName through ReferenceDataFacade.
        bizType = "8";
        departCode = model.departName;
        arrCode = model.arrivalName;
        arrCityName = ReferenceDataFacade.instance.getCityNameByPar(model.arrivalName);
    }
}
