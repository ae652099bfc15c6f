/*
 * Shows a list of airport entries in two row kinds: type 1 rows hold a nested three-column grid of
 * grouped shortcuts, and type 2 rows show one entry's name and code. Each time a type 1 row binds,
 * the grid content is rebuilt from the history, the configured domestic or international list and,
 * on the domestic side only, a hot group. The grid adapter is created once and afterwards only
 * receives new data. The grid reports taps on its toggle label through onToggle, which rebuilds
 * the grid. Grid taps go to the fragment's selectAirport, and scrollToSort moves the outer list to
 * the first row whose sort matches.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AirPortHistory;

import com.talrarix.base.model.common.AirPortModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 机场或者火车站
 */

public class AirportAdapter extends BaseMultiItemQuickAdapter<AirPortModel, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener,
        AirportGridAdapter.OnToggleListener {
    /**
     * Chooses which of the two grid lists buildCityList refills and bindGridHeader shows;
     * setDomesticData sets it.
     */
    private boolean domestic = true;
    /**
     * When true, getHotCities keeps at most the first three hot entries; onToggle overwrites it
     * with the grid's expanded flag.
     */
    private boolean limitHot = true;

    private final Activity activity;
    /**
     * Null until the first header bind; once set, it marks that gridAdapter exists, so later binds
     * only swap data.
     */
    private RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private AirportGridAdapter gridAdapter;
    /**
     * cityList holds the domestic grid content and searchCityList the international one; both are
     * cleared and refilled in place, so an adapter already holding one of these lists sees the
     * refilled entries.
     */
    private final List<AirPortModel> cityList = new ArrayList<>();
    private final List<AirPortModel> searchCityList = new ArrayList<>();
    private final List<AirPortModel> domesticList;
    private final List<AirPortModel> internationalList;
    /**
     * Read once, when the adapter is constructed.
     */
    private final List<AirPortModel> hotCities = AppConfigHolder.getAppConfig().getHotCityList();
    private final AirportFragment fragment;
    private int type = -1;

    /**
     * A type of -1 makes each grid list start with a history group; any other value leaves that
     * group out.
     */
    public AirportAdapter(Activity activity, AirportFragment fragment, @Nullable List<AirPortModel> data,
                          LinearLayoutManager layoutManager, boolean isSupportCityQry, int type) {
        super(data);
        addItemType(1, 2131559400);
        addItemType(2, 2131559521);
        this.layoutManager = layoutManager;
        this.activity = activity;
        this.fragment = fragment;
        this.type = type;

        domesticList = AppConfigHolder.getAppConfig().getAirportList(true);
        internationalList = AppConfigHolder.getAppConfig().getAirportList(false);
        // without city queries, drop entries whose code holds several airports
        if (!isSupportCityQry) {
            Iterator<AirPortModel> domesticIterator = domesticList.iterator();
            while (domesticIterator.hasNext()) {
                AirPortModel next = domesticIterator.next();
                // This is the length test AirportSearchAdapter uses to split a par on '|'. For
                // example, "AAA|BBB" has seven characters and is removed, while "AAA" stays.
                if (next.par.length() >= 7) {
                    domesticIterator.remove();
                }
            }
            Iterator<AirPortModel> internationalIterator = internationalList.iterator();
            while (internationalIterator.hasNext()) {
                AirPortModel next = internationalIterator.next();
                if (next.par.length() >= 7) {
                    internationalIterator.remove();
                }
            }
        }
    }

    /**
     * holder is read only while recyclerView is still null. Later calls go straight to setNewData,
     * including onToggle's call with null.
     */
    private void bindGridHeader(BaseViewHolder holder) {
        buildCityList();

        if (recyclerView == null) {
            recyclerView = holder.getView(R.id.recyclerView);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 3);
            gridLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Title rows (type 1) span all three columns, so each group title sits on its
                    // own line, while city cells take one column each.
                    return gridAdapter.getItemViewType(i) == 1 ? 3 : 1;
                }
            });
            // The grid gets cityList and this adapter as its toggle listener; its item clicks come
            // back to onItemClick below.
            gridAdapter = new AirportGridAdapter(cityList, this);
            recyclerView.setAdapter(gridAdapter);
            recyclerView.setLayoutManager(gridLayoutManager1);
            gridAdapter.setOnItemClickListener(this);
        } else {
            if (domestic) {
                gridAdapter.setNewData(cityList);
            } else {
                gridAdapter.setNewData(searchCityList);
            }
        }
    }

    /**
     * The isSupportCityQry argument defaults to false when the fragment has no arguments, and 6 is
     * passed to the history lookup along with it.
     */
    private List<AirPortModel> getSupportedCities() {
        Bundle arguments = fragment.getArguments();
        boolean isSupportedCity = arguments != null ? arguments.getBoolean("isSupportCityQry", false) : false;
        return AirPortHistory.getAirPortHistory(isSupportedCity, 6);
    }

    /**
     * Group order is: an optional history title with the history (only when type is -1), a second
     * title, the configured list and, for domestic, the hot group. Example: domestic, type -1, 2
     * history entries, 30 domestic entries and 5 hot entries with limitHot set gives 1+2+1+30+1+3
     * = 38 items.
     */
    private void buildCityList() {
        if (domestic) {
            cityList.clear();
            if (type == -1) {
                cityList.add(AirPortModel.Companion.defaultAirport(mContext.getString(2131821846)));
                cityList.addAll(getSupportedCities());
            }
            cityList.add(AirPortModel.Companion.defaultAirport(mContext.getString(2131824980)));
            cityList.addAll(domesticList);
            cityList.addAll(getHotCities());
        } else {
            searchCityList.clear();
            if (type == -1) {
                searchCityList.add(AirPortModel.Companion.defaultAirport(mContext.getString(2131821846)));
                searchCityList.addAll(getSupportedCities());
            }
            searchCityList.add(AirPortModel.Companion.defaultAirport(mContext.getString(2131824980)));
            searchCityList.addAll(internationalList);
        }
    }

    private void bindCityItem(BaseViewHolder holder, AirPortModel city) {
        TextView cityName = holder.getView(2131365745);
        holder.setText(2131365758, city.cityName);
        String par = city.par;
        String cityType = city.cityType;
        if ("1".equals(cityType)) {
            // For cityType "1", the sixth '#'-separated field of findCode is appended after three
            // spaces; for example, "a#b#c#d#e#X" turns par "AAA" into "AAA   X".
            String[] split = StringUtils2.toSafeString(city.findCode).split("#");
            par += "   " + split[5];
        }
        cityName.setText(par);

    }

    /**
     * Returns an empty list when there are no hot cities, so no hot title is added either.
     * Otherwise it returns the title followed by the first three entries or all of them, depending
     * on limitHot.
     */
    private List<AirPortModel> getHotCities() {
        List<AirPortModel> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(hotCities)) {
            list.add(AirPortModel.Companion.defaultAirport(mContext.getString(2131821845)));
            if (limitHot) {
                for (int i = 0; i < hotCities.size(); i++) {
                    list.add(hotCities.get(i));
                    // Breaking after index 2 keeps at most three entries, or fewer when the list
                    // is shorter.
                    if (i == 2) {
                        break;
                    }
                }
            } else {
                list.addAll(hotCities);
            }
        }
        return list;
    }

    @Override
    public void onToggle(boolean expanded) {
        // bindGridHeader is called directly because the grid lives inside an outer row; the
        // rebuilt list is pushed through setNewData.
        limitHot = expanded;
        bindGridHeader(null);
    }

    @Override
    protected void convert(BaseViewHolder holder, AirPortModel model) {
        // Case 1 falls through to default, which does nothing more.
        int type = holder.getItemViewType();
        switch (type) {
            case 2:
                bindCityItem(holder, model);
                break;
            case 1:
                bindGridHeader(holder);
            default:
                break;
        }
    }

    public void setDomesticData(boolean domestic, List<AirPortModel> data) {
        // The flag is set before setNewData, so the rebind that setNewData triggers builds the
        // grid list for the side just chosen.
        this.domestic = domestic;
        setNewData(data);
    }

    /**
     * Returns without scrolling on empty data or an empty sort. Otherwise it puts the first
     * matching row at the top with offset 0. If layoutManager is null, the loop runs to the end
     * without scrolling.
     */
    public void scrollToSort(String sort) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(sort)) {
            return;
        }

        for (int i = 0, size = mData.size(); i < size; i++) {
            if (sort.equals(mData.get(i).sort)) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter here is the grid adapter; the item at the tapped position is handed on with no
        // check of its item type.
        AirPortModel cityModel = (AirPortModel) adapter.getItem(position);
        fragment.selectAirport(cityModel);
    }
}
