/*
 * Drives a dropdown filter panel: it builds a fixed list of header and option rows grouped by
 * filter type, shows working copies of them in a three-column grid, and lets one option per group
 * be selected. filterList holds the last confirmed state while the adapter holds editable clones,
 * so taps only reach filterList once confirm copies the adapter's rows back and hands them to the
 * listener. Reset rebuilds the defaults, reports an empty selection and unchecks the dropdown tab.
 * The adapter starts empty, so rows appear only after updateAdapterData is called.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.find.group_book.adapter.GroupFilterAdapter;
import com.zalnolia.talrarix.find.group_book.decoration.GridItemDecoration;
import com.zalnolia.talrarix.model.ticket_group.GroupFilterModel;

import java.util.ArrayList;
import java.util.List;

public class FilterViewHolder {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;


    /**
     * Last confirmed filter rows. Reset replaces this list and confirm refills it, while the grid
     * shows clones of it.
     */
    private List<GroupFilterModel> filterList = new ArrayList<>();
    private final AppCompatActivity activity;
    private final DropDownMenu dropDownMenu;
    private final FilterConfirmListener confirmListener;
    private final GroupFilterAdapter filterAdapter;

    public interface FilterConfirmListener {
        void onFilterConfirmed(List<GroupFilterModel> filterList);
    }

    /**
     * Binding must come first because recycle_view is only set by ButterKnife.bind. The item
     * decoration receives this first filterList instance.
     */
    public FilterViewHolder(AppCompatActivity activity, View view, DropDownMenu dropDownMenu,
                            FilterConfirmListener confirmListener) {
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.dropDownMenu = dropDownMenu;
        this.confirmListener = confirmListener;
        filterList = buildFilterList(activity);
        filterAdapter = new GroupFilterAdapter(new ArrayList<>());
        recycle_view.addItemDecoration(new GridItemDecoration(DensityUtils2.dp2px(10.0F), filterList));
        recycle_view.setLayoutManager(new GridLayoutManager(activity, 3));
        recycle_view.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onFilterItemClick(adapter, view1, position);
        });
    }

    /**
     * Builds two groups, each a header (made with true and a title) followed by options that share
     * a filterType key and carry the values "0" and "1". Each call returns a new list, so the
     * defaults are rebuilt fresh on every reset.
     */
    private static List<GroupFilterModel> buildFilterList(Context context) {
        List<GroupFilterModel> filterList = new ArrayList<>();
        filterList.add(new GroupFilterModel(true, context.getString(R.string.sp_bzjh_hxlx_tit)));
        filterList.add(new GroupFilterModel(context.getString(R.string.domestic), "0", "isChina"));
        filterList.add(new GroupFilterModel(context.getString(R.string.international), "1", "isChina"));
        filterList.add(new GroupFilterModel(true, context.getString(R.string.sp_bzjh_cxzs_tit)));
        filterList.add(new GroupFilterModel(context.getString(R.string.direct), "0", "tripType"));
        filterList.add(new GroupFilterModel(context.getString(R.string.one_change), "1", "tripType"));
        return filterList;
    }


    /**
     * Keeps one selection per group. For example, tapping the international row (type "isChina",
     * value "1") first clears every row of type "isChina" in the adapter, then marks that row,
     * then redraws the grid.
     */
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupFilterModel item = (GroupFilterModel) adapter.getItem(position);

        filterAdapter.deselectByFilterType(item.filterType);
        item.isSelected = true;
        filterAdapter.notifyDataSetChanged();


    }

    public void reset() {
        filterList = buildFilterList(activity);
        updateAdapterData();
        confirmListener.onFilterConfirmed(new ArrayList<>());
        dropDownMenu.setCurrentTabChecked(false);

    }

    public List<GroupFilterModel> getFilterList() {
        return filterList;
    }

    /**
     * Clones each confirmed row so that taps in the grid change the copies and leave filterList
     * unchanged until confirm.
     */
    public void updateAdapterData() {
        List<GroupFilterModel> copyList = new ArrayList<>();

        for (GroupFilterModel filterModel : filterList) {
            copyList.add((GroupFilterModel) filterModel.clone());
        }


        filterAdapter.replaceData(copyList);
    }

    @OnClick({R.id.reset, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // Copies the adapter's current rows, with their selection flags, into filterList and
            // passes the adapter's own list to the listener.
            case R.id.confirm:
                filterList.clear();
                List<GroupFilterModel> data = filterAdapter.getData();
                for (GroupFilterModel filterModel : data) {
                    filterList.add(filterModel);
                }
                confirmListener.onFilterConfirmed(data);
                dropDownMenu.setCurrentTabChecked(true);
                break;
            case R.id.reset:
                reset();
                break;
            default:
                break;
        }
    }
}
