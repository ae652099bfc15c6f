/*
 * Shows a bottom sheet that lists check-in trips in a RecyclerView, lets the user pick some, and
 * hands the picked trips to a listener on submit. prepareContent builds the adapter over the trip
 * list and preselects rows according to selectMode. Each row tap toggles that row and enables
 * submit only while something remains selected. The selection lives in the adapter as position
 * strings, which the submit handler turns back into items. A tips icon opens an alert with a hint
 * text.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.bottomsheet.BaseBottomSheet;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CheckInTravelModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.adapter.CheckInSelectTripsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckInSelectTripsDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_dialog_sheet)
    public RecyclerView recycler_view_dialog_sheet;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;
    @BindView(R.id.iv_dialog_checkin_tips)
    View iv_dialog_sheet_checkin_tips;

    private CheckInSelectTripsAdapter adapter;

    /**
     * The submit handler returns items looked up in the adapter, not items read from this field.
     */
    private List<CheckInTravelModel> trips;
    private OnTripsSelectedListener selectListener;

    /**
     * Fixed at construction and read only when prepareContent preselects rows.
     */
    private final int selectMode;

    public CheckInSelectTripsDialog(AppCompatActivity activity, List<CheckInTravelModel> trips, int selectMode) {
        super(activity);
        this.trips = trips;
        this.selectMode = selectMode;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_conn_travel_select;
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_resubmit_check_in_information;
    }

    @Override
    protected void prepareContent() {
        iv_dialog_sheet_checkin_tips.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_dialog_sheet.setLayoutManager(layoutManager);

        adapter = new CheckInSelectTripsAdapter(R.layout.layout_checkin_select_trips_item,
                trips);
        adapter.setOnItemClickListener(this::onItemClick);
        // Submit starts enabled because rows are preselected just below. After that, only row taps
        // change its state.
        bt_dialog_conn_travel_submit.setEnabled(true);
        recycler_view_dialog_sheet.setAdapter(adapter);
        // With selectMode 1, the first two rows start selected. With 0, only the first row starts
        // selected, and with 3 only the fourth.
        if (this.selectMode == 1) {
            adapter.toggleSelect(String.valueOf(0));
            adapter.toggleSelect(String.valueOf(1));
        } else {
            adapter.toggleSelect(String.valueOf(this.selectMode));
        }
    }

    /**
     * The adapter parameter shadows the field, so the field is reached through this.adapter. Each
     * tap flips that row's selection. The button is then enabled only while at least one position
     * stays selected, and a null list counts as none.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.adapter.toggleSelect(String.valueOf(position));
        List<String> indexes = this.adapter.getSelectedPositions();
        if (indexes != null && indexes.size() > 0) {
            bt_dialog_conn_travel_submit.setEnabled(true);
        } else {
            bt_dialog_conn_travel_submit.setEnabled(false);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CheckInSelectTripsDialog setSelectListener(OnTripsSelectedListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public interface OnTripsSelectedListener {
        void onTripsSelected(List<CheckInTravelModel> trips);
    }

    @OnClick({R.id.bt_dialog_conn_travel_submit, R.id.iv_dialog_checkin_tips})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // With nothing selected the click does nothing and the sheet stays open.
                List<String> indexes = adapter.getSelectedPositions();
                if (indexes != null && indexes.size() > 0) {
                    List<CheckInTravelModel> travels = new ArrayList<>();
                    for (int i = 0; i < indexes.size(); i++) {
                        try {
                            // Each stored position string is parsed back to an int and looked up
                            // in the adapter. A null item or any exception skips that entry, so
                            // the listener may receive fewer trips than positions, possibly an
                            // empty list.
                            CheckInTravelModel travel = adapter.getItem(StringUtils2.parseIntOrZero(indexes.get(i)));
                            if (travel != null) {
                                travels.add(travel);
                            }
                        } catch (Exception e) {
                            // skip positions that can't be resolved
                        }
                    }
                    if (selectListener != null) {
                        selectListener.onTripsSelected(travels);
                    }
                    // The sheet closes after the listener returns, and also when no listener is
                    // set.
                    dismiss();
                }
                break;
            case R.id.iv_dialog_checkin_tips:
                // The tips icon shows a plain alert built from the txt_tips title and the
                // check_in_big_space_hint text.
                DialogInfoModel info = new DialogInfoModel(
                        activity.getString(R.string.txt_tips),
                        activity.getString(R.string.check_in_big_space_hint));
                DialogUtils.showAlert(activity, info);
                break;
        }
    }
}
