/*
 * Shows a nation picker with two row kinds: a header row holding a three-column grid of the
 * nations from the app config, and rows each showing one nation's name. The grid's RecyclerView
 * and NationGridAdapter are built the first time the header row is bound and are only refreshed
 * after that. Taps on grid cells come back through onItemClick and go to the owning
 * NationFragment, while scrollToSortPosition jumps the outer list to the first row of a sort
 * letter.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.app.Activity;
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
import com.zalnolia.talrarix.unility.nation.dialogfragment.NationFragment;

import java.util.List;

public class NationAdapter extends BaseMultiItemQuickAdapter<NationModel, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    private NationGridAdapter gridAdapter;
    /**
     * Fetched once at construction and used only as the grid's data, separate from the outer
     * list's rows.
     */
    private List<NationModel> nations = AppConfigHolder.getAppConfig().getNationList();
    private LinearLayoutManager layoutManager;
    private Activity activity;
    private RecyclerView recyclerView;
    private NationFragment fragment;

    public NationAdapter(Activity activity, NationFragment fragment, @Nullable List data,
                         LinearLayoutManager layoutManager) {
        super(data);
        // 1: 头部国家网格, 2: 国家列表项
        addItemType(1, R.layout.header_city_picker);
        addItemType(2, R.layout.item_country_info_item);
        this.layoutManager = layoutManager;
        this.activity = activity;
        this.fragment = fragment;
    }

    private void setupGrid(BaseViewHolder holder) {
        // The null check means the grid is built on the first header bind only; later binds just
        // refresh gridAdapter, so the spacing decoration and click listener are never added a
        // second time.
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
                helper.setText(R.id.tv_country_info_item_name, item.nationality);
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
        // The first exact, case-sensitive match wins: for sorts [A, A, B, C] and "B", row 2 is put
        // at the top with offset 0. No match, or a null layoutManager, leaves the list unmoved.
        for (int i = 0; i < count; i++) {
            String sort = mData.get(i).sort;
            if (sortChar.equals(sort) && layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Registered only on gridAdapter, so position indexes the grid's nation list, not the outer
     * rows.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //国家grid点击事件
        fragment.selectItem(adapter, position);
    }
}
