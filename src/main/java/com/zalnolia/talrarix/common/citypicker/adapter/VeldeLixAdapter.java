/*
 * Lists VeldeLixModel entries in two row kinds: type 1 rows hold a nested three-column
 * VeldeLixGridAdapter, and type 2 rows show getAirPortName. Each header bind rebuilds the domestic
 * or international grid list and hands it to the grid. A rebuilt list holds a title, the history
 * from VeldeLixHistory, a second title and the configured list for that side. Grid taps reach
 * onItemClick, which passes only type 2 models to the fragment, and scrollToSort aligns the outer
 * list to the first row whose getSort matches.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.VeldeLixHistory;

import com.talrarix.base.model.common.VeldeLixModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.travelservice.air_train.fragment.VeldeLixFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场或者火车站
 */

public class VeldeLixAdapter extends BaseMultiItemQuickAdapter<VeldeLixModel, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Picks which grid list buildVeldeLixList refills and bindGridHeader shows; setDomesticData
     * sets it.
     */
    private boolean domestic = true;

    private final Activity activity;
    /**
     * Null until the first header bind; after that, the grid adapter exists and only its data is
     * swapped.
     */
    private RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private VeldeLixGridAdapter gridAdapter;
    /**
     * Cleared and refilled in place on each header bind, so the grid adapter constructed on one of
     * them sees the new entries.
     */
    private final List<VeldeLixModel> domesticList = new ArrayList<>();
    private final List<VeldeLixModel> internationalList = new ArrayList<>();
    /**
     * Read once, in the constructor, and appended to the matching grid list on every rebuild.
     */
    private final List<VeldeLixModel> domesticHotList;
    private final List<VeldeLixModel> internationalHotList;

    private final VeldeLixFragment fragment;

    public VeldeLixAdapter(Activity activity, VeldeLixFragment fragment, @Nullable List<VeldeLixModel> data,
                           LinearLayoutManager layoutManager) {
        super(data);
        addItemType(1, 2131559400);
        addItemType(2, 2131559522);
        domesticHotList = AppConfigHolder.getAppConfig().getVeldeLixList(true);
        internationalHotList = AppConfigHolder.getAppConfig().getVeldeLixList(false);
        this.layoutManager = layoutManager;
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * holder is read only on the first call. On that call, the grid is created on the list that
     * matches the current domestic flag.
     */
    private void bindGridHeader(BaseViewHolder holder) {
        buildVeldeLixList();

        if (recyclerView == null) {
            recyclerView = holder.getView(R.id.recyclerView);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 3);
            gridLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Title rows (type 1) take all three columns, and entries take one each.
                    return gridAdapter.getItemViewType(i) == 1 ? 3 : 1;
                }
            });
            gridAdapter = new VeldeLixGridAdapter(domestic ? domesticList : internationalList);
            recyclerView.setAdapter(gridAdapter);
            recyclerView.setLayoutManager(gridLayoutManager1);
            gridAdapter.setOnItemClickListener(this);
        } else {
            if (domestic) {
                gridAdapter.setNewData(domesticList);
            } else {
                gridAdapter.setNewData(internationalList);
            }
        }
    }

    private List<VeldeLixModel> getCommonAirTrains() {
        return VeldeLixHistory.getHistoryAirTrains();
    }

    /**
     * The history group is always included, and there is no hot group. Example: domestic with 2
     * history entries and 10 configured entries gives 1+2+1+10 = 14 grid items.
     */
    private void buildVeldeLixList() {
        if (domestic) {
            domesticList.clear();
            domesticList.add(VeldeLixModel.Companion.defaultVeldelix(mContext.getString(2131821846)));
            domesticList.addAll(getCommonAirTrains());
            domesticList.add(VeldeLixModel.Companion.defaultVeldelix(mContext.getString(2131824980)));
            domesticList.addAll(domesticHotList);
        } else {
            internationalList.clear();
            internationalList.add(VeldeLixModel.Companion.defaultVeldelix(mContext.getString(2131821846)));
            internationalList.addAll(getCommonAirTrains());
            internationalList.add(VeldeLixModel.Companion.defaultVeldelix(mContext.getString(2131824980)));
            internationalList.addAll(internationalHotList);
        }
    }

    private void bindAirportName(BaseViewHolder holder, VeldeLixModel city) {
        TextView cityName = holder.getView(2131365758);
        cityName.setText(city.getAirPortName());
    }

    @Override
    protected void convert(BaseViewHolder holder, VeldeLixModel model) {
        // Case 1 falls through to default, which does nothing more.
        int type = holder.getItemViewType();
        switch (type) {
            case 2:
                bindAirportName(holder, model);
                break;
            case 1:
                bindGridHeader(holder);
            default:
                break;
        }
    }

    public void setDomesticData(boolean domestic, List<VeldeLixModel> data) {
        // The flag is set before setNewData, so the rebind it triggers rebuilds the list for the
        // side just chosen.
        this.domestic = domestic;
        setNewData(data);
    }

    /**
     * Returns without scrolling on empty data or an empty sort, and scrolls only when
     * layoutManager is set, putting the first match at offset 0.
     */
    public void scrollToSort(String sort) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(sort)) {
            return;
        }

        for (int i = 0, size = mData.size(); i < size; i++) {
            if (sort.equals(mData.get(i).getSort())) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VeldeLixModel veldeLixModel = (VeldeLixModel) adapter.getItem(position);
        // Grid title rows are type 1, so this check keeps taps on titles from reaching the
        // fragment.
        if (veldeLixModel.getItemType() == 2) {
            fragment.onModelSelected(veldeLixModel);
        }
    }
}
