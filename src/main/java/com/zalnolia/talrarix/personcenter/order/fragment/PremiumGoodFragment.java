/*
 * Dialog that lists the premium benefit goods attached to a ticket. `show` puts the ticket and
 * premium models into the arguments bundle and keeps the callback on the new instance itself.
 * `bindContent` reads the models back and builds an inline adapter. Each row shows the good's name
 * and, only when the ticket status is "3", an action or status text: view order detail, purchase,
 * confirm selection, or a fixed status label. After the first layout, the list height is capped at
 * two thirds of the screen.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ResponseCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.router.RouterModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderExtraModel;

import app.text.OrderHelper;

@NBSInstrumented
public class PremiumGoodFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;
    private TicketDetailsModel.PremiumModel premiumModel;
    private TicketDetailsModel ticketDetails;
    /**
     * Called with the whole premium model when a row's confirm action is tapped. It is set only by
     * `show`, not restored from arguments.
     */
    private ResponseCallback<TicketDetailsModel.PremiumModel> callback;

    /**
     * The models travel in the arguments as Serializable, but the callback is assigned directly to
     * this instance, so only the instance created here carries it.
     */
    public static void show(AppCompatActivity activity, TicketDetailsModel ticketDetails,
                            TicketDetailsModel.PremiumModel premiumModel,
                            ResponseCallback<TicketDetailsModel.PremiumModel> callback) {
        PremiumGoodFragment premiumGoodFragment = new PremiumGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailsModel", ticketDetails);
        bundle.putSerializable("premiumModel", premiumModel);
        premiumGoodFragment.setArguments(bundle);
        premiumGoodFragment.callback = callback;
        premiumGoodFragment.showDialog(activity, PremiumGoodFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_premium_goods;
    }

    @Override
    protected void bindContent() {
        // Missing arguments or models leave the dialog with its layout but no title text, adapter
        // or list data.
        if (getArguments() == null) {
            return;
        }
        ticketDetails = (TicketDetailsModel) getArguments().getSerializable("detailsModel");
        premiumModel = (TicketDetailsModel.PremiumModel) getArguments().getSerializable("premiumModel");
        if (ticketDetails == null || premiumModel == null) {
            return;
        }
        RecyclerAdapter<TicketDetailsModel.PremiumGoodModel, RecyclerHolder> adapter = new
                CommonAdapter<TicketDetailsModel.PremiumGoodModel>() {

                    // Opens the order detail for an already registered extra service, using the
                    // mapped type and the register number. An unmapped type (0) does nothing and
                    // keeps the dialog open.
                    private void openExtraService(TicketDetailsModel.PremiumGoodModel item, View view) {
                        int type = parseGoodType(item.getGOOD_TYPE());
                        if (type == 0) {
                            return;
                        }
                        OrderExtraModel orderExtraModel = new OrderExtraModel(type, item.getREGISTER_NUMBER());
                        OrderHelper.startOrderDetail(getActivity(), orderExtraModel);
                        dismiss();
                    }

                    // Routes to the purchase flow using the mapped type. A type of 0 returns
                    // without routing or dismissing.
                    private void openRouter(TicketDetailsModel.PremiumGoodModel item, View view) {
                        int type = parseGoodType(item.getGOOD_TYPE());
                        if (type == 0) {
                            return;
                        }
                        AirRouter.route(currentActivity(), new RouterModel(type));
                        dismiss();
                    }

                    // Hands back the premium model, not the tapped item, then closes the dialog.
                    private void confirmSelection(View v) {
                        callback.onResult(premiumModel);
                        dismiss();
                    }

                    @Override
                    protected void convertItem(RecyclerHolder holder, TicketDetailsModel.PremiumGoodModel item, int position) {
                        // Text, icon and listener are reset first because rows are recycled.
                        // Without this, a row could keep another item's action or label.
                        TitleContentLayout layout = holder.getTitleContentLayout(R.id.title_content);
                        layout.setTitleText(item.getGIVE_NAME());
                        layout.setContentText("");
                        layout.setRightIcon(null);
                        layout.setOnClickListener(null);
                        // Any ticket status other than "3" shows only the good's name.
                        if (!StringUtils.isEqual(premiumModel.getTICKET_STATUS(), "3")) {
                            return;
                        }
                        // Goods of type 6, 14 or 53 show "view order detail" if a register number
                        // exists, and "purchase" otherwise.
                        if (StringUtils.equalsAny(item.getGOOD_TYPE(), "6", "14", "53")) {
                            if (StringUtils.isNotEmpty(item.getREGISTER_NUMBER())) {
                                layout.setContentColor(R.color.c_50bf83);
                                layout.setContentText(R.string.view_order_detail);
                                layout.setRightIcon(ResourceUtils.getDrawable2(R.drawable.public_arrow_n));
                                layout.setOnClickListener(v -> openExtraService(item, v));
                            } else {
                                layout.setContentColor(R.color.c_00686d);
                                layout.setContentText(R.string.btn_purchase);
                                layout.setRightIcon(ResourceUtils.getDrawable2(R.drawable.public_arrow_n));
                                layout.setOnClickListener(v -> openRouter(item, v));
                            }
                        } else {
                            if (StringUtils.isEqual(premiumModel.getTICKET_STATUS(), "3")) {
                                // PREMIUM_BUTTON "2" is the only clickable state (confirm). "3",
                                // "4" and "5" show status text with no listener, and any other
                                // value leaves the content blank.
                                if (StringUtils.isEqual(item.getPREMIUM_BUTTON(), "2")) {
                                    layout.setContentColor(R.color.c_00686d);
                                    layout.setContentText(R.string.change_ticket_btn_confirm);
                                    layout.setRightIcon(ResourceUtils.getDrawable2(R.drawable.public_arrow_n));
                                    layout.setOnClickListener(v -> confirmSelection(v));
                                } else if (StringUtils.isEqual(item.getPREMIUM_BUTTON(), "3")) {
                                    layout.setContentColor(R.color.c_929cb0);
                                    layout.setContentText(R.string.change_ticket_choose_no_action);
                                } else if (StringUtils.isEqual(item.getPREMIUM_BUTTON(), "4")) {
                                    layout.setContentColor(R.color.c_50bf83);
                                    layout.setContentText(R.string.change_ticket_wait_selection);
                                } else if (StringUtils.isEqual(item.getPREMIUM_BUTTON(), "5")) {
                                    layout.setContentColor(R.color.c_50bf83);
                                    layout.setContentText(R.string.change_ticket_has_chosen);
                                }
                            }
                        }
                    }

                    @Override
                    protected int getLayoutId3() {
                        return R.layout.item_premium_goods;
                    }
                };
        tvTitle.setText(R.string.change_premium_title);
        btnConfirm.setEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // After the first layout, a list taller than two thirds of the screen is clamped to that
        // height. Example: on a 2000px screen, 2000/3*2 = 666*2 = 1332px, so a 1500px list becomes
        // 1332px.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (recyclerView.getHeight() > DeviceUtils.getScreenHeight(getActivity()) / 3 * 2) {
                    // -1 is MATCH_PARENT. LinearLayout params assume the list's parent is a
                    // LinearLayout.
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, DeviceUtils.getScreenHeight(getActivity()) / 3 * 2));
                }
            }
        });
        // Data is supplied after the layout manager, adapter and height listener are in place.
        adapter.setData2(premiumModel.getFlyQuanYiList());
    }

    /**
     * All three ids only dismiss. The confirm button does not invoke the callback; only a row's
     * confirm action does.
     */
    @OnClick({R.id.btn_dismiss, R.id.iv_dismiss, R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_confirm:
            case R.id.iv_dismiss:
            case R.id.btn_dismiss:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Maps a good type code to the type passed to the order-detail and router calls. "14" gives
     * 14, "6" gives 4 (not 6), "53" gives 53, and anything else gives 0, which callers treat as no
     * action.
     */
    private int parseGoodType(String goodType) {
        if (StringUtils.isEqual(goodType, "14")) {
            return 14;
        } else if (StringUtils.isEqual(goodType, "6")) {
            return 4;
        } else if (StringUtils.isEqual(goodType, "53")) {
            return 53;
        }
        return 0;
    }

}
