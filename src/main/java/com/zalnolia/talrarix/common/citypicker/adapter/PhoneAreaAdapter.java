/*
 * Shows a phone area picker with two row kinds: a header row holding a three-column grid of the
 * nations from the app config, and rows giving a formatted nation name and its code after a plus
 * sign. The grid is built on the first header bind and only refreshed later. Grid taps reach
 * onItemClick and go to PhoneAreaFragment.onNationItemSelected, and scrollToSortPosition moves the
 * outer list to the first row of a sort letter.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.model.common.NationModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import java.util.List;

public class PhoneAreaAdapter extends BaseMultiItemQuickAdapter<NationModel, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    private NationGridAdapter gridAdapter;
    /**
     * Loaded once at construction and used only as the grid's data, not as the outer rows.
     */
    private List<NationModel> nations = AppConfigHolder.getAppConfig().getNationList();
    private LinearLayoutManager layoutManager;
    private Activity activity;
    private RecyclerView recyclerView;
    private PhoneAreaFragment fragment;

    public PhoneAreaAdapter(Activity activity, PhoneAreaFragment fragment, @Nullable List data,
                            LinearLayoutManager layoutManager) {
        super(data);
        // 1: 头部国家网格, 2: 区号列表项
        addItemType(1, R.layout.header_city_picker);
        addItemType(2, R.layout.item_phone_area_item);
        this.layoutManager = layoutManager;
        this.activity = activity;
        this.fragment = fragment;
    }

    private void setupGrid(BaseViewHolder holder) {
        // Builds the grid on the first bind only; later binds just refresh it, so the spacing
        // decoration and click listener are never added twice.
        if (recyclerView == null) {
            recyclerView = holder.getView(R.id.rv_circle);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtils2.dpToPx(10.0F)));
            gridAdapter = new NationGridAdapter(nations);
            recyclerView.setAdapter(gridAdapter);
            gridAdapter.setOnItemClickListener(this);
        } else {
            gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NationModel item) {
        switch (helper.getItemViewType()) {
            case 1:
                setupGrid(helper);
                break;
            case 2:
                // The at_city_name format receives nationality then nationalityId, and
                // Html.fromHtml turns any markup in the result into styled text before it is set.
                helper.setText(R.id.tv_country_info_item_name,
                        Html.fromHtml(String.format(activity.getString(R.string.at_city_name), item.nationality, item
                                .nationalityId)));
                // Puts a plus sign before the code, so a code of 44 shows as +44.
                helper.setText(R.id.tv_phone_area_item_code, "+" + item.nationlityCode);
                break;
            default:
                break;
        }
    }

    /**
     * 滚动到首字母匹配的第一项
     */
    public void scrollToSortPosition(String sortChar) {
        if (mData == null || mData.isEmpty() || TextUtils.isEmpty(sortChar)) {
            return;
        }
        int count = mData.size();
        // First exact match wins: for sorts [A, B, B] and "B", row 1 goes to the top; no match or
        // a null layoutManager leaves the list unmoved.
        for (int i = 0; i < count; i++) {
            String sort = mData.get(i).sort;
            if (sortChar.equals(sort) && layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Called for grid cells only, so position indexes the nation list behind the grid.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.onNationItemSelected(adapter, position);
    }
}
