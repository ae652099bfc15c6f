/*
 * Bottom-anchored dialog that shows ticket filter options in a three-column grid and hands the
 * resulting list to a caller's listener. show() puts the listener in a field and the list in the
 * arguments bundle. bindContent() reads the list back, substitutes five default filters when it is
 * null or empty, and gives it to FlightFilterAdapter. Confirm passes the adapter's current data to
 * OnFilterConfirmListener. Reset first replaces the data with a fresh default list and passes that
 * instead. Both then dismiss; close and the blank area dismiss without calling the listener.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.ticketbook.adapter.FlightFilterAdapter;
import com.zalnolia.talrarix.ticketbook.decoration.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogVeldelixFilter extends BaseDialogFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * The listener must be set, through show or setListener, before btn_sure or btn_reset is
     * clicked, because onClick calls it directly.
     */
    private OnFilterConfirmListener listener;
    private FlightFilterAdapter filterAdapter;

    private Bundle buildArguments(List<TicketFilterModel> filterTypeList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterTypeList", (Serializable) filterTypeList);
        return bundle;
    }

    public static void show(AppCompatActivity activity, List<TicketFilterModel> filterTypeList, OnFilterConfirmListener listener) {
        DialogVeldelixFilter dialogFragment = new DialogVeldelixFilter();
        dialogFragment.setListener(listener);
        dialogFragment.setArguments(dialogFragment.buildArguments(filterTypeList));
        dialogFragment.showDialog(activity, DialogVeldelixFilter.class.getSimpleName());
    }

    /**
     * A new list is built on every call, so reset never reuses the models the caller passed in.
     * The first entry is the "all" option made with the (boolean, String) constructor. The other
     * four each pair a label string with train values.
     */
    private List<TicketFilterModel> defaultFilters() {
        List<TicketFilterModel> filterList = new ArrayList<>();

        filterList.add(new TicketFilterModel(true, getString(R.string.all)));
        filterList.add(new TicketFilterModel(getString(R.string.obuy_ticket), "train", false));
        filterList.add(new TicketFilterModel(getString(R.string.enable_pay), "1", "train"));
        filterList.add(new TicketFilterModel(getString(R.string.can_use_points), "1", "train"));
        filterList.add(new TicketFilterModel(getString(R.string.support_accompany), "1", "train"));

        return filterList;
    }

    private void initRecycler() {
        List<TicketFilterModel> filterTypeList = (List<TicketFilterModel>) getArguments().getSerializable("filterTypeList");
        // Null and empty argument lists both fall back to the defaults.
        if (!ListUtils.isNotEmpty(filterTypeList)) {
            filterTypeList = defaultFilters();
        }
        recycle_view.setLayoutManager(new GridLayoutManager(getHostActivity(), 3));
        // Items are spaced 10dp apart, and the decoration receives the same list the adapter is
        // created with.
        recycle_view.addItemDecoration(new GridItemDecoration(DensityUtils2.dp2px(10.0F), filterTypeList));
        filterAdapter = new FlightFilterAdapter(filterTypeList);
        recycle_view.setAdapter(filterAdapter);
    }

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        setStyle(0, R.style.Theme_AppCompat_Dialog_NoBgNoTitle);
        initRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_air_train_fliter;
    }

    /**
     * iv_close and v_blank dismiss without calling the listener, so the caller keeps its previous
     * filters.
     */
    @OnClick({R.id.iv_close, R.id.v_blank, R.id.btn_sure, R.id.btn_reset})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.v_blank:
                dismiss();
                break;
            case R.id.btn_sure:
                // The listener receives the adapter's own data list, with whatever selections the
                // user made in the grid.
                listener.onConfirm(filterAdapter.getData());
                dismiss();
                break;
            case R.id.btn_reset:
                // Reset reports the defaults straight away and closes, so the user does not also
                // need to press confirm.
                List<TicketFilterModel> filterTypeList = defaultFilters();
                filterAdapter.replaceData(filterTypeList);
                listener.onConfirm(filterAdapter.getData());
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Called with the adapter's list as it stands at the moment of the click.
     */
    public interface OnFilterConfirmListener {
        void onConfirm(List<TicketFilterModel> filterTypeList);
    }
}
