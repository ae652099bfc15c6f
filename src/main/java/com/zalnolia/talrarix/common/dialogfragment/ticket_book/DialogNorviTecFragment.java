/*
 * Shows a dialog listing the outbound and return flights of one GroupFlightModel.FfListBean and,
 * on confirm, passes that bean to FenvaRaHelper.openGroupConfirm. The static show method stores
 * the bean in the fragment arguments. bindContent reads it back and adds one inflated row per
 * flight to ll_flight_info, and onClick reads it again from the same arguments rather than keeping
 * it in a field.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.ticketbook.viewholder.GroupGoViewHoler;
import app.norvitec.FenvaRaHelper;

import java.util.List;

@NBSInstrumented
public class DialogNorviTecFragment extends BaseDialogFragment {
    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;

    /**
     * The "norviTecModel" key written here is the one bindContent and onClick read back, so all
     * three must stay in step.
     */
    private Bundle buildArguments(GroupFlightModel.FfListBean norviTecModel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("norviTecModel", norviTecModel);
        arguments.putString("style", "alertDialog");
        return arguments;
    }

    public static void show(AppCompatActivity activity, GroupFlightModel.FfListBean norviTecModel) {
        DialogNorviTecFragment dialogNorviTecFragment = new DialogNorviTecFragment();
        dialogNorviTecFragment.setArguments(dialogNorviTecFragment.buildArguments(norviTecModel));
        dialogNorviTecFragment.showIn(activity, DialogNorviTecFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        this.widthRatio = 0.8d;
        // Depends on the arguments set by show(); a fragment created without them gets null from
        // getArguments().
        GroupFlightModel.FfListBean norviTecModel = (GroupFlightModel.FfListBean) getArguments().getParcelable("norviTecModel");
        List<GroupFlightModel.FfListBean.FlightListBean> goFlightList = norviTecModel.flightList;
        List<GroupFlightModel.FfListBean.FlightListBean> backFlightList = norviTecModel.backflightList;
        // outbound flights
        if (ListUtils.isNotEmpty(goFlightList)) {
            // Each outbound flight gets its own row in list order, with true as the holder's last
            // argument; return flights below use the same layout with false. Example: two outbound
            // flights and one return flight give ll_flight_info four children: go, go, back, then
            // the trailing view.
            for (int i = 0; i < goFlightList.size(); i++) {
                View groupGo = View.inflate(this.hostActivity, 2131560495, null);
                this.ll_flight_info.addView(groupGo);
                // The holder is not stored, so only what its constructor does to groupGo has any
                // effect.
                new GroupGoViewHoler(this.hostActivity, groupGo, goFlightList.get(i), true);
            }
        }
        // return flights
        if (ListUtils.isNotEmpty(backFlightList)) {
            for (int i2 = 0; i2 < backFlightList.size(); i2++) {
                View groupGo2 = View.inflate(this.hostActivity, 2131560495, null);
                this.ll_flight_info.addView(groupGo2);
                new GroupGoViewHoler(this.hostActivity, groupGo2, backFlightList.get(i2), false);
            }
        }
        // Added after every flight row, so it always comes last, even when both lists are empty.
        View view = View.inflate(this.hostActivity, 2131560496, null);
        this.ll_flight_info.addView(view);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
    public void onClick(View view) {
        // Clicks arrive through the binder's listener, which opens its own instrumentation pair
        // first, so each click passes through two enter and exit pairs.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        // Cancel only dismisses; an id that matches neither button only closes the instrumentation
        // pair.
        if (id != R.id.tv_cancle) {
            if (id == R.id.tv_confirm) {
                GroupFlightModel.FfListBean norviTecModel = (GroupFlightModel.FfListBean) getArguments().getParcelable("norviTecModel");
                // flag derived from the activity's "isInterNational" extra
                String str;
                // The third GroupProductModel argument is "1" when contentEquals3 returns true for
                // the host activity's isInterNational extra and "0", and "2" in every other case.
                if (StringUtils2.contentEquals3(this.hostActivity.getIntent().getStringExtra("isInterNational"), "0")) {
                    str = "1";
                } else {
                    str = "2";
                }
                // The confirm step gets the bean and a GroupProductModel built from its productId,
                // its roundTrip and the flag above; this dialog is dismissed afterwards.
                FenvaRaHelper.openGroupConfirm(this.hostActivity, norviTecModel, new GroupProductModel(norviTecModel.productId, norviTecModel.roundTrip, str));
                dismiss();
            }
        } else {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return 2131559214;
    }
}
