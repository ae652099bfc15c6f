/*
 * Shows a dialog that lists the premium entries of a ticket detail model and lets the user pick at
 * most one, then passes that pick to a result callback on confirm. show puts the model into the
 * arguments bundle and stores the callback on the instance. bindContent reads the model back,
 * fills the list and caps its height after the first layout. selectedPremium is shared by the row
 * binder, the toggle handler and onClick, and the confirm button is enabled only while it is
 * non-null.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import app.net.ResponseCallback;

@NBSInstrumented
public class PremiumListFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    /**
     * Read back from the arguments in bindContent. Its premium list is both the adapter data and
     * the list that indexOf searches to find a row's position.
     */
    private TicketDetailsModel ticketDetailsModel;
    /**
     * The row currently picked, compared by reference in the binder and the toggle; null means
     * nothing is picked.
     */
    private TicketDetailsModel.PremiumModel selectedPremium;
    /**
     * Held only on the instance that show creates, not in the arguments bundle; onClick skips it
     * when it is null.
     */
    private ResponseCallback<TicketDetailsModel.PremiumModel> callback;

    /**
     * The model travels in the arguments under the key detailsModel, so bindContent must read it
     * back with that same key.
     */
    public static void show(AppCompatActivity activity, TicketDetailsModel detailsModel, ResponseCallback<TicketDetailsModel.PremiumModel> callback) {
        PremiumListFragment fragment = new PremiumListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailsModel", detailsModel);
        fragment.setArguments(bundle);
        fragment.callback = callback;
        fragment.showDialog(activity, PremiumListFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_premium_list;
    }

    @Override
    protected void bindContent() {
        // Without arguments or a model the method returns before the adapter is attached, so no
        // rows are shown.
        if (getArguments() == null) return;
        ticketDetailsModel = (TicketDetailsModel) getArguments().getSerializable("detailsModel");
        if (ticketDetailsModel == null) return;

        // Rows are rebound both when recycled and on notifyItemChanged, so the click listener and
        // the right icon are set on every bind to match the row's current item and the current
        // selection.
        RecyclerAdapter<TicketDetailsModel.PremiumModel, RecyclerHolder> adapter = new CommonAdapter<TicketDetailsModel.PremiumModel>() {
            @Override
            protected void convertItem(RecyclerHolder holder, TicketDetailsModel.PremiumModel premiumModel, int position) {
                TitleContentLayout tcType = holder.getTitleContentLayout(R.id.tc_type);
                tcType.setTitleText(premiumModel.getPASSENGER_NAME());
                tcType.setOnClickListener(view -> toggleSelection(premiumModel, tcType, view));
                tcType.setContentText("");
                if (selectedPremium == premiumModel) {
                    tcType.setRightIcon(ResourceUtils.getDrawable2(R.drawable.button_element_selected));
                } else {
                    tcType.setRightIcon(ResourceUtils.getDrawable2(R.drawable.button_element_select));
                }
            }

            // Tapping the picked row clears the pick. Tapping another row moves the pick: the old
            // row is rebound so its icon goes back to unselected, and the tapped row's icon is set
            // directly. For example, with rows A, B, C and A picked, tapping C rebinds index 0 and
            // leaves C picked.
            private void toggleSelection(TicketDetailsModel.PremiumModel premiumModel, TitleContentLayout tcType, View view) {
                if (selectedPremium == premiumModel) {
                    selectedPremium = null;
                    tcType.setRightIcon(ResourceUtils.getDrawable2(R.drawable.button_element_select));
                } else {
                    if (selectedPremium != null) {
                        notifyItemChanged(ticketDetailsModel.getPremiumList().indexOf(selectedPremium));
                    }
                    selectedPremium = premiumModel;
                    tcType.setRightIcon(ResourceUtils.getDrawable2(R.drawable.button_element_selected));
                }
                btnConfirm.setEnabled(selectedPremium != null);
            }

            @Override
            protected int getLayoutId3() {
                return R.layout.item_tc_title;
            }
        };

        tvTitle.setText(R.string.ticket_departure_arrival_airline_booking_reference);
        // Starts disabled because no row is picked until toggleSelection runs.
        btnConfirm.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the check run once, since the setLayoutParams
                // below triggers another layout pass.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Cap the list height at two thirds of the measured window size
                if (recyclerView.getHeight() > DeviceUtils.getScreenHeight(getActivity()) / 3 * 2) {
                    // The division runs before the multiply, so a 2000 px screen height gives 666
                    // * 2 = 1332 px rather than 1333.
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
                }
            }
        });
        adapter.setData2(ticketDetailsModel.getPremiumList());
    }

    @OnClick({R.id.tv_dismiss_top, R.id.tv_dismiss_bottom, R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_dismiss_top:
            case R.id.tv_dismiss_bottom:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Confirming with no pick, or with no callback, still closes the dialog without
                // reporting anything.
                if (callback != null && selectedPremium != null) {
                    callback.onResult(selectedPremium);
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
