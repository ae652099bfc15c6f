/*
 * Shows a list of package trips in a titled bottom sheet, with a submit button and a tips icon.
 * prepareContent makes the tips icon visible and gives the RecyclerView a vertical
 * LinearLayoutManager. It then builds a ConnectPackageSelectTravelAdapter on the trips list passed
 * in and enables the submit button. Submit notifies the optional TripsSelectListener and closes
 * the sheet. The tips icon opens an alert built from two string resources and leaves the sheet
 * open.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.ConnectPackageSelectTravelAdapter;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;

import java.util.List;
import java.util.Map;

public class PackageSelectTripsDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_dialog_sheet)
    public RecyclerView recycler_view_dialog_sheet;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;
    @BindView(R.id.iv_dialog_sheet_checkin_tips)
    View iv_dialog_sheet_checkin_tips;

    private ConnectPackageSelectTravelAdapter adapter;
    private TripsSelectListener listener;
    /**
     * Kept as passed in, so the adapter works on the caller's own list.
     */
    private List<SpecialServicePackageTravelModel> trips;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sheet_package_select_trips;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_select_trip;
    }


    public PackageSelectTripsDialog(AppCompatActivity activity, List<SpecialServicePackageTravelModel> trips) {
        super(activity);
        this.trips = trips;
    }

    @Override
    protected void prepareContent() {
        // The tips icon is made visible here.
        iv_dialog_sheet_checkin_tips.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view_dialog_sheet.setLayoutManager(layoutManager);
        // The adapter is given the row layout and the trips list; it is attached after the button
        // is enabled.
        adapter = new ConnectPackageSelectTravelAdapter(R.layout.card_package_flight_travle, trips);
        bt_dialog_conn_travel_submit.setEnabled(true);
        recycler_view_dialog_sheet.setAdapter(adapter);
    }

    public PackageSelectTripsDialog setListener(TripsSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.bt_dialog_conn_travel_submit, R.id.iv_dialog_sheet_checkin_tips})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // The listener is optional; submit closes the sheet whether or not one is set.
                if (listener != null) {
                    listener.onTripsSelected(null);
                }
                dismiss();
                break;
            case R.id.iv_dialog_sheet_checkin_tips:
                // The alert is shown over the activity, and the sheet stays open behind it.
                DialogInfoModel dialogInfoModel = new DialogInfoModel(activity.getString(R.string.title_hint), activity.getString(R.string.title_action_tips));
                DialogUtils.showAlert(activity, dialogInfoModel);
                break;
            default:
                break;
        }
    }


    public interface TripsSelectListener {
        void onTripsSelected(List<Map<String, Object>> ageMaps);
    }
}
