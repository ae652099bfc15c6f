/*
 * Shows a dialog about a flight's aircraft model. show31 puts the model into the arguments Bundle
 * and shows the fragment under its class simple name as tag, unless an instance with that tag was
 * opened moments earlier. bindContent then reads the model back and sets the dialog width ratio.
 * onClick either opens TravelFlightModleActivity for the flight number and the departure and
 * arrival codes, then dismisses, or only dismisses. The model must be in the arguments before
 * bindContent runs, because onClick reads it without a null check.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;
import com.zalnolia.talrarix.travel.activity.TravelFlightModleActivity;

@NBSInstrumented
public class FlightModelDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_image_show)
    ImageView iv_image_show;
    @BindView(R.id.tv_dialog_trips)
    public TextView tv_dialog_trips;

    /**
     * Filled only in bindContent from the "model" argument; tv_sure relies on it being non-null.
     */
    FlightTravelModel.FlightModelInfo flightModelInfo;

    /**
     * Set only in show31 on the new instance; an instance created any other way keeps 0 and so
     * never blocks a later open.
     */
    private long openTime = 0;

    public static void show31(AppCompatActivity activity, FlightTravelModel.FlightModelInfo model) {
        String simpleName = FlightModelDialogFragment.class.getSimpleName();
        Fragment tagFragment = activity.getSupportFragmentManager().findFragmentByTag(simpleName);
        // Ignore repeated opens within 600 ms
        if (tagFragment != null && tagFragment instanceof FlightModelDialogFragment) {
            // Example: an instance opened at t=1000 and a second call at t=1500 gives 500 <= 600,
            // so the call returns; a call at t=1700 gives 700 and a new dialog is shown.
            if (System.currentTimeMillis() - ((FlightModelDialogFragment) tagFragment).openTime <= 600) {
                return;
            }
        }

        FlightModelDialogFragment feeDialogFragment = new FlightModelDialogFragment();
        feeDialogFragment.openTime = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        // Keys "model" and "style" are the contract with bindContent and the base class; renaming
        // one side breaks the lookup.
        bundle.putSerializable("model", model);
        bundle.putString("style", "alertDialog");
        feeDialogFragment.setArguments(bundle);
        feeDialogFragment.showIn(activity, simpleName);
    }

    @Override
    protected void bindContent() {
        widthRatio = 0.8;
        // The cast assumes show31 stored a FlightModelInfo; getArguments() is not null-checked
        // here.
        flightModelInfo = (FlightTravelModel.FlightModelInfo) getArguments().getSerializable("model");
    }

    @OnClick({R.id.tv_sure, R.id.iv_close})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // There is no default branch, so other ids do nothing but still reach the exit call below.
        switch (v.getId()) {
            case R.id.tv_sure:
                // 机型页
                TravelFlightModleActivity.launch(hostActivity, flightModelInfo.getFlightNum(),
                        flightModelInfo.getDep_code(), flightModelInfo.getArr_code());
                // Dismissing after the launch closes the dialog, so it is not left behind the new
                // activity.
                dismiss();
                break;

            case R.id.iv_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flight_model_dialog;
    }
}
