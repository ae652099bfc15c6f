/*
 * Bottom-sheet dialog that lists the VeldeLixTransModel entries passed to show() and closes from
 * any of three controls. show() packs the list into the arguments bundle, and bindContent() reads
 * it back. initRecycler() first computes contentHeight and peekHeight and marks the first red
 * entry. setupBottomSheet() then applies those two heights to the BottomSheetBehavior of
 * layout_content. The order is fixed: setupBottomSheet only reads the height fields, so calling it
 * earlier would size the sheet at zero. A drag that would hide the sheet is turned back into the
 * collapsed state.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.VeldeLixTransAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * bottom-sheet dialog listing VeldeLixTransModel entries. The sheet height and peek height come
 * from the item count and must be computed before the sheet is configured.
 */
@NBSInstrumented
public class DialogVeldeLixTrans extends BaseDialogFragment {


    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;

    /**
     * Both heights are in pixels, are written by initRecycler and are read by setupBottomSheet;
     * they stay 0 until initRecycler has run.
     */
    protected int contentHeight = 0;
    protected int peekHeight = 0;
    /**
     * These pixel sizes are converted once, when the class loads, and every height below is built
     * from them. Five rows plus the header make the default sheet height.
     */
    private static final int itemHeight = DensityUtils2.dp2px(60.0F);
    private static final int headerHeight = DensityUtils2.dp2px(55.0F);
    private static final int bottomOffset = DensityUtils2.dp2px(80.0F);
    protected BottomSheetBehavior<RelativeLayout> bottomSheet;
    private VeldeLixTransAdapter transAdapter;

    /**
     * The list is stored under "filterTypeList", the key initRecycler reads back. The cast
     * requires the caller's List to be Serializable, such as an ArrayList; otherwise it throws
     * ClassCastException.
     */
    private Bundle buildArguments(List<VeldeLixTransModel> filterTypeList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterTypeList", (Serializable) filterTypeList);
        return bundle;
    }

    public static void show(AppCompatActivity activity, List<VeldeLixTransModel> filterTypeList) {
        DialogVeldeLixTrans dialogFragment = new DialogVeldeLixTrans();
        dialogFragment.setArguments(dialogFragment.buildArguments(filterTypeList));
        dialogFragment.showDialog(activity, DialogVeldeLixTrans.class.getSimpleName());
    }

    private void initRecycler() {
        List<VeldeLixTransModel> filterTypeList = (List<VeldeLixTransModel>) getArguments().getSerializable("filterTypeList");
        // A null list or one with five or fewer items gets a fixed size, so even a two-item list
        // keeps a five-row sheet. Example: at a density where 60dp is 180px and 55dp is 165px,
        // both heights become 5*180+165 = 1065px.
        if (filterTypeList == null || filterTypeList.size() <= 5) {
            peekHeight = contentHeight = itemHeight * 5 + headerHeight;
        } else {
            // long lists: the sheet grows with its items, capped by the available screen height
            contentHeight = Math.min(DeviceUtils.getScreenHeight(getHostActivity()) - DeviceUtils.getTopBarHeight() - bottomOffset, filterTypeList.size() * itemHeight + headerHeight);
            // The peek stays at five rows, so a long list opens partly and can be dragged up to
            // contentHeight. Example: 30 rows of 180px plus 165 is 5565px, which is then limited
            // by the screen-based cap computed above.
            peekHeight = itemHeight * 5 + headerHeight;
        }

        // Only the first red model gets setFirstRed, because the break stops the loop. The
        // isNotEmpty check also guards against a null list.
        if (ListUtils.isNotEmpty(filterTypeList)) {
            for (VeldeLixTransModel transModel : filterTypeList) {
                if (transModel.isRed()) {
                    transModel.setFirstRed();
                    break;
                }
            }
        }

        // The adapter receives the list exactly as it was read from the arguments, with the
        // first-red mark already applied.
        transAdapter = new VeldeLixTransAdapter(filterTypeList);
        recycle_view.setAdapter(transAdapter);
    }


    @Override
    protected void bindContent() {
        // initRecycler must run first, because it fills the height fields that setupBottomSheet
        // reads.
        initRecycler();
        setupBottomSheet();
    }


    /**
     * All three controls only dismiss the dialog; nothing is reported back to the caller.
     */
    @OnClick({R.id.iv_close, R.id.btn_sure, R.id.iv_cancel})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.iv_cancel:
            case R.id.btn_sure:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_air_train_trans;
    }


    protected void setupBottomSheet() {
        window.setGravity(Gravity.BOTTOM);
        // BottomSheetBehavior.from throws IllegalArgumentException unless layout_content is a
        // child of a CoordinatorLayout with a BottomSheetBehavior. The cast on the next line
        // likewise needs CoordinatorLayout.LayoutParams.
        bottomSheet = BottomSheetBehavior.from(layout_content);

        // The peek height is the collapsed height. The LayoutParams height set next is how tall
        // the sheet is at full expansion.
        bottomSheet.setPeekHeight(peekHeight);
        ((CoordinatorLayout.LayoutParams) layout_content.getLayoutParams()).height = contentHeight;

        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //防止拖拽到隐藏页
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // the callback parameter shadows the field, hence the qualified
                    // DialogVeldeLixTrans.this.bottomSheet.
                    DialogVeldeLixTrans.this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }
}
