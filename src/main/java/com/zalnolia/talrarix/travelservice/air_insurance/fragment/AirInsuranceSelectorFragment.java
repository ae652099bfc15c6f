/*
 * Shows a dialog listing the flights passed in its arguments, lets the user tick any number of
 * them, and on confirm hands the ticked flights back through callback. bindContent reads the
 * arguments and seeds selectedModels from the optional preselected index. It then wires a list
 * adapter whose row clicks toggle membership in selectedModels, and keeps the confirm button
 * enabled only while that list is non-empty. onClick handles back, cancel and confirm, and every
 * one of those paths closes the dialog.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;

@NBSInstrumented
public class AirInsuranceSelectorFragment extends BaseDialogFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    /**
     * Full flight list from the "travelModels" argument; its order decides the order of the
     * confirmed result.
     */
    private ArrayList<TravelModel> travelModels;
    /**
     * Flights currently ticked, shared by row binding, toggling and confirmation; membership is
     * tested with contains, so it follows TravelModel's equals.
     */
    private ArrayList<TravelModel> selectedModels = new ArrayList<>();
    /**
     * Receiver of the confirmed selection; while it is null, confirm only closes the dialog.
     */
    private ResponseCallback<ArrayList<TravelModel>> callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_air_insurance_selector;
    }

    @Override
    protected void bindContent() {
        // Without arguments or without a list the method returns before any adapter is set, so the
        // list stays empty and confirm keeps its layout state.
        if (getArguments() == null) {
            return;
        }
        travelModels = getArguments().getParcelableArrayList("travelModels");
        // The -1 default stands for no preselection.
        final int selectIndex = getArguments().getInt("selectIndex", -1);
        if (travelModels == null) {
            return;
        }
        // get with -1 or any index outside the list throws, and the exception is swallowed, so the
        // dialog opens with nothing ticked; for example, selectIndex 3 on a two-flight list.
        try {
            selectedModels.add(travelModels.get(selectIndex));
        } catch (Exception ignored) {
        }

        RecyclerAdapter<TravelModel, RecyclerHolder> adapter = new CommonAdapter<TravelModel>() {
            @Override
            protected int getLayoutId3() {
                return R.layout.item_air_insurance_flight_selector;
            }

            @Override
            protected void convertItem(RecyclerHolder holder, TravelModel model, int position) {
                holder.setText(R.id.tv_depart_airport, model.getDepartureCity());
                holder.setText(R.id.tv_arrive_airport, model.getArrivalCity());
                holder.setText(R.id.tv_dept_time, model.getDeparturetime());
                holder.setText(R.id.tv_arr_time, model.getArrivaltime());

                // Each bind reads the tick from selectedModels, so a recycled holder shows the
                // state of its current model and not of the one it held before.
                if (selectedModels.contains(model)) {
                    holder.setImageResource(R.id.img_right, R.mipmap.img_air_insurance_right);
                } else {
                    holder.setImageResource(R.id.img_right, R.mipmap.img_air_insurance_empty);
                }

                // The listener is replaced on every bind, so it always refers to the model now
                // bound to this holder.
                holder.setItemOnClickListener(v -> toggleSelection(model, holder, v));
            }

            // Flips the model's membership and updates only this row's icon in place, with no
            // adapter notification; confirm is enabled whenever at least one flight remains
            // ticked.
            private void toggleSelection(TravelModel model, RecyclerHolder holder, View v) {
                if (selectedModels.contains(model)) {
                    selectedModels.remove(model);
                    holder.setImageResource(R.id.img_right, R.mipmap.img_air_insurance_empty);
                } else {
                    selectedModels.add(model);
                    holder.setImageResource(R.id.img_right, R.mipmap.img_air_insurance_right);
                }
                btnConfirm.setEnabled(!selectedModels.isEmpty());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Limit the list height to two thirds of the measured window size once laid out
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the height check runs only on the first layout pass and not
                // again after the new layout params below cause another one.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Integer math divides before multiplying: a 1920 px window gives 1920 / 3 * 2 =
                // 1280, so a 1500 px list is cut to 1280 while a 900 px list keeps its height.
                if (recyclerView.getHeight() > DeviceUtils.getScreenHeight(getActivity()) / 3 * 2) {
                    recyclerView.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
                }
            }
        });
        adapter.setData2(travelModels);
        // Matches the button to the preselection, so a valid selectIndex opens the dialog with
        // confirm already enabled.
        btnConfirm.setEnabled(!selectedModels.isEmpty());
    }

    @OnClick({R.id.img_back, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The result is rebuilt by walking travelModels and keeping ticked entries, so it
                // follows list order, not click order: ticking the third flight and then the first
                // yields [first, third].
                if (callback != null && selectedModels.size() > 0) {
                    ArrayList<TravelModel> models = new ArrayList<>();
                    for (TravelModel model : travelModels) {
                        if (selectedModels.contains(model)) {
                            models.add(model);
                        }
                    }
                    callback.onResult(models);
                }
                // Dismissed even when no callback is set.
                dismiss();
                break;
            case R.id.img_back:
            case R.id.btn_cancel:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
