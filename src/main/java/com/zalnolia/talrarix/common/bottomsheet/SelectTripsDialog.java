/*
 * Shows a bottom sheet that lists trips in a vertical RecyclerView and lets the user pick one or
 * more by tapping rows, then hands the picked trip maps to a listener on submit. The selection is
 * kept in ConnectSelectTravelAdapter as string keys that are row positions ("0", "1", ...).
 * prepareContent seeds that selection from mode, and onItemClick changes it and keeps the submit
 * button's enabled state in step. onViewClick turns the keys back into positions to read the
 * items. SelectTripsDialog_ViewBinding assigns the view fields and routes clicks to onViewClick.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.ConnectSelectTravelAdapter;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 多航程连程选择
 */
public class SelectTripsDialog extends BaseBottomSheet {

    /**
     * Receives the selected trip maps in the order the adapter returns its selected keys; it is
     * called once per successful submit, just before the sheet dismisses.
     */
    public interface OnTripsSelectedListener {
        void onTripsSelected(List<Map<String, Object>> trips);
    }

    @BindView(R.id.recycler_view_dialog_sheet)
    public RecyclerView recycler_view_dialog_sheet;

    @BindView(R.id.iv_dialog_sheet_checkin_tips)
    View iv_dialog_sheet_checkin_tips;

    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;

    private OnTripsSelectedListener listener;

    private List<Map<String, Object>> trips;

    private ConnectSelectTravelAdapter adapter;

    /**
     * Chooses the initial selection: 1 seeds the first two rows, and any other value is itself the
     * row position to seed.
     */
    private final int mode ;

    public SelectTripsDialog(AppCompatActivity activity, List<Map<String, Object>> trips, int mode) {
        super(activity);
        this.trips = trips;
        this.mode = mode;
    }

    /**
     * Passes the tapped position to toggleSelection as a string key, then re-reads the selected
     * keys and enables submit only while that list is non-null and non-empty.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        adapter.toggleSelection(String.valueOf(position));
        List<String> list = adapter.getSelectedKeys();
        if (list != null && list.size() > 0) {
            bt_dialog_conn_travel_submit.setEnabled(true);
        } else {
            bt_dialog_conn_travel_submit.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_bottom_sheet_select_conn_travel;
    }

    @Override
    protected int getTitleResId() {
        return R.string.T_CHG_000451;
    }

    @Override
    protected void prepareContent() {
        iv_dialog_sheet_checkin_tips.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_dialog_sheet.setLayoutManager(manager);
        adapter = new ConnectSelectTravelAdapter(R.layout.item_select_conn_travel, trips);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        bt_dialog_conn_travel_submit.setEnabled(true);
        recycler_view_dialog_sheet.setAdapter(adapter);
        // Example: mode 1 seeds keys "0" and "1", mode 0 seeds only "0", and mode 3 seeds only
        // "3".
        if (mode == 1) {
            adapter.toggleSelection(String.valueOf(0));
            adapter.toggleSelection(String.valueOf(1));
        } else {
            adapter.toggleSelection(String.valueOf(mode));
        }
    }

    @OnClick({R.id.bt_dialog_conn_travel_submit, R.id.iv_dialog_sheet_checkin_tips})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // With no selected keys the click does nothing and the sheet stays open.
                List<String> list = adapter.getSelectedKeys();
                if (list != null && list.size() > 0) {
                    List<Map<String, Object>> list1 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        try {
                            // Keys are parsed back to positions with TextHelper.parseIntOrZero. An
                            // exception for one key is swallowed so the remaining keys are still
                            // collected, and null items are dropped.
                            Map<String, Object> item = (Map<String, Object>) adapter.getItem(TextHelper.parseIntOrZero(list.get(i)));
                            if (item != null) {
                                list1.add(item);
                            }
                        } catch (Exception e) {

                        }
                    }
                    if (listener != null) {
                        listener.onTripsSelected(list1);
                    }
                    // Dismisses whether or not a listener was set.
                    dismiss();
                }
                break;
            case R.id.iv_dialog_sheet_checkin_tips:
                // The tips icon opens a plain alert with the brief_prompt title and the
                // T_CHG_000468 text.
                DialogInfoModel dialogInfoModel = new DialogInfoModel(activity.getString(R.string.brief_prompt),
                        activity.getString(R.string.T_CHG_000468));
                DialogUtils.showAlert(activity, dialogInfoModel);
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SelectTripsDialog setOnTripsSelectedListener(OnTripsSelectedListener listener) {
        this.listener = listener;
        return this;
    }
}
