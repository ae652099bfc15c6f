/*
 * A bottom-anchored dialog that shows filter options in a three-column grid and passes the
 * options, with their selection state, to a callback. showDialog packs the option list into the
 * fragment arguments and makes the host activity the callback. bindContent later reads that list
 * back, or builds a built-in default set when it is empty. Tapping an option clears the other
 * options of its filterType through the adapter and marks the tapped one. Confirm hands the
 * adapter's list to the callback; reset rebuilds the defaults, shows clones of them and reports an
 * empty list.
 */
package com.zalnolia.talrarix.common.dialogfragment.dorrelio;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.find.group_book.adapter.GroupFilterAdapter;
import com.zalnolia.talrarix.find.group_book.decoration.GridItemDecoration;
import com.zalnolia.talrarix.model.ticket_group.GroupFilterModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自由行筛选弹框
 */
@SuppressWarnings("unchecked")
@NBSInstrumented
public class DialogFilterFree extends BaseDialogFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private GroupFilterAdapter filterAdapter;
    /**
     * Holds either the argument list or the defaults. The adapter is first built on this very
     * list, while refreshAdapterData gives it a new list of clones instead.
     */
    private List<GroupFilterModel> filterList = new ArrayList<>();
    /**
     * Must be set before reset or confirm is pressed, since both call it without a null check;
     * showDialog sets it.
     */
    private FilterCallback callback;

    @Override
    protected int getLayoutId() {
        return 2131559140;
    }

    /**
     * The list is cast to Serializable, so a caller must pass a list type that implements it, such
     * as ArrayList, or the cast throws ClassCastException.
     */
    private Bundle buildArguments(List<GroupFilterModel> filterList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterTypeList", (Serializable) filterList);
        return bundle;
    }

    /**
     * The activity itself must implement FilterCallback or the cast throws. The callback is stored
     * on the instance, not in the arguments.
     */
    public static void showDialog(AppCompatActivity context, List<GroupFilterModel> filterList) {
        DialogFilterFree filterFree = new DialogFilterFree();
        filterFree.setCallback((FilterCallback) context);
        filterFree.setArguments(filterFree.buildArguments(filterList));
        filterFree.showIn(context, DialogFilterFree.class.getSimpleName());
    }

    /**
     * Builds a new list from each model's clone() and hands it to the adapter, so the adapter
     * stops holding filterList itself. It must run after initViews has created filterAdapter.
     */
    public void refreshAdapterData() {
        List<GroupFilterModel> filters = new ArrayList<>();
        for (GroupFilterModel model : filterList) {
            filters.add((GroupFilterModel) model.clone());
        }
        filterAdapter.replaceData(filters);
    }

    @Override
    protected void bindContent() {
        // window and windowAnimation come from the base class; both are set before the views are
        // built.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        initViews();
    }

    private void initViews() {
        // Reads the list that buildArguments stored under "filterTypeList". Any list that
        // ListUtils.isEmpty reports as empty is replaced with the defaults.
        filterList = (List<GroupFilterModel>) getArguments().getSerializable("filterTypeList");
        if (ListUtils.isEmpty(filterList)) {
            filterList = buildDefaultFilters(hostActivity);
        }
        filterAdapter = new GroupFilterAdapter(filterList);
        // The decoration gets a 10 dp gap converted to pixels and the same list the adapter was
        // built on.
        recycle_view.addItemDecoration(new GridItemDecoration(DensityUtils2.dp2px(10.0F), filterList));
        recycle_view.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        recycle_view.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> onFilterItemClick(adapter, view, position));
    }

    /**
     * Returns six entries in two groups of three. Each group starts with an entry made from a true
     * flag and a label, followed by two entries with values "0" and "1" that share a third
     * argument, first isChina and then tripType.
     */
    private static List<GroupFilterModel> buildDefaultFilters(Context context) {
        List<GroupFilterModel> list = new ArrayList<>();
        //自由行默认筛选项
        list.add(new GroupFilterModel(true, context.getString(2131825484)));
        list.add(new GroupFilterModel(context.getString(2131824690), "0", "isChina"));
        list.add(new GroupFilterModel(context.getString(2131825202), "1", "isChina"));
        list.add(new GroupFilterModel(true, context.getString(2131825486)));
        list.add(new GroupFilterModel(context.getString(2131823292), "0", "tripType"));
        list.add(new GroupFilterModel(context.getString(2131824954), "1", "tripType"));
        return list;
    }

    /**
     * The adapter's deselect for the tapped item's filterType runs first, and only then is
     * isSelected set, so the tapped item ends up selected even if that deselect cleared it. The
     * whole grid is then redrawn, because several cells may have changed.
     */
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupFilterModel model = (GroupFilterModel) adapter.getItem(position);
        filterAdapter.deselectByFilterType(model.filterType);
        model.isSelected = true;
        filterAdapter.notifyDataSetChanged();
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    /**
     * The close buttons only dismiss. Reset and confirm call the callback first and then dismiss.
     */
    @OnClick({R.id.ib_close_frame, R.id.ib_close_window, R.id.tv_btn_confirm, R.id.tv_btn_reset})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ib_close_frame:
            case R.id.ib_close_window:
                dismiss();
                break;
            case R.id.tv_btn_reset:
                resetFilters();
                dismiss();
                break;
            case R.id.tv_btn_confirm:
                submitFilter();
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sends the adapter's whole list, including unselected items; the receiver reads each model's
     * isSelected to find the choices.
     */
    private void submitFilter() {
        List<GroupFilterModel> data = filterAdapter.getData();
        callback.onFilterSelected(data);
    }

    /**
     * Rebuilds fresh defaults rather than the list first passed in, and displays clones of them.
     * It then reports an empty list, not the defaults, to the callback.
     */
    public void resetFilters() {
        filterList = buildDefaultFilters(hostActivity);
        refreshAdapterData();
        callback.onFilterSelected(new ArrayList<>());
    }

    public interface FilterCallback {
        void onFilterSelected(List<GroupFilterModel> filters);
    }
}
