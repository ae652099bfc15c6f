/*
 * Shows a dialog with the location details of a transit lounge. show packs a trip model and a
 * lounge model into the fragment's arguments. bindContent later reads them back, keeps them in
 * fields and writes the lobby details into the bound rows and the map image. Closing through
 * either close control logs an analytics event built from those same fields, then dismisses the
 * dialog.
 */
package com.zalnolia.talrarix.travelservice.transit_lounge.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelModel;
import app.imageload.ImageLoader;

@NBSInstrumented
public class TSLoungeFragment extends BaseDialogFragment {

    /**
     * The Bundle keys here must match the ones bindContent reads, and the fragment's simple class
     * name is passed as the tag.
     */
    public static void show(AppCompatActivity activity, TravelModel travelModel, TransitLoungeModel serviceModel) {
        TSLoungeFragment fragment = new TSLoungeFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("travelModel", travelModel);
        arguments.putParcelable("serviceModel", serviceModel);
        fragment.setArguments(arguments);
        fragment.showIn(activity, TSLoungeFragment.class.getSimpleName());
    }

    /**
     * These are set only in bindContent and read by onClick, which checks them again because
     * bindContent can return before or after assigning them.
     */
    private TravelModel travelModel;
    private TransitLoungeModel transitLoungeModel;

    @BindView(R.id.cl_departure)
    TitleContentLayout clDeparture;
    @BindView(R.id.cl_terminal)
    TitleContentLayout clTerminal;
    @BindView(R.id.cl_region)
    TitleContentLayout clRegion;
    @BindView(R.id.cl_neargate)
    TitleContentLayout clNeargate;
    @BindView(R.id.cl_address)
    TitleContentLayout clAddress;
    @BindView(R.id.iv_map)
    ShapeImageView ivMap;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_transit_lounge;
    }

    @Override
    protected void bindContent() {
        if (getArguments() == null) {
            return;
        }
        travelModel = getArguments().getParcelable("travelModel");
        transitLoungeModel = getArguments().getParcelable("serviceModel");
        // Every lobby field below is read through getLobbyInfo, so a missing trip, lounge or lobby
        // leaves the rows as inflated and skips the map load.
        if (travelModel == null || transitLoungeModel == null || transitLoungeModel.getLobbyInfo() == null) {
            return;
        }
        clDeparture.setContentText(transitLoungeModel.getLobbyInfo().getDeparture());
        clTerminal.setContentText(transitLoungeModel.getLobbyInfo().getTerminal());
        clRegion.setContentText(transitLoungeModel.getLobbyInfo().getRegion());
        clNeargate.setContentText(transitLoungeModel.getLobbyInfo().getNeargate());
        clAddress.setContentText(transitLoungeModel.getLobbyInfo().getLobbyAddress());
        ImageLoader.getInstance().loadSimple(getContext(), transitLoungeModel.getLobbyInfo().getMapImageUrl(), ivMap);
    }

    @OnClick({R.id.iv_close, R.id.bt_close})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.bt_close:
            case R.id.iv_close:
                // The label parts join values without separators except the route: departure time
                // 08:00 and arrival 10:30 become 08:0010:30, and the airline code and flight
                // number are joined the same way.
                if (travelModel != null && transitLoungeModel != null && transitLoungeModel.getLobbyInfo() != null) {
                    AnalyticsUtils.trackEventWithLabelParts("TLPage_Click", "位置信息弹窗",
                            "TLPopUp_View", "位置信息弹窗关闭", travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(), travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(), transitLoungeModel.getLobbyInfo().getLobbyName());
                }
                // Dismissal does not depend on the guard above, so the dialog closes even when no
                // event is logged.
                dismiss();
                break;
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
