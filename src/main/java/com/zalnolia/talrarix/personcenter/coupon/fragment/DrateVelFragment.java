/*
 * Displays a dialog listing restricted value pairs, each row showing a from cabin name beside a to
 * cabin name. showUpgradeDialog stores the list in the arguments. bindContent reads it back, caps
 * the list height when it holds more than six rows, and hands it to the nested adapter. Tapping
 * the close icon dismisses the dialog.
 */
package com.zalnolia.talrarix.personcenter.coupon.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.coupon.CouponModel.RestrictedValueModel;

import java.util.ArrayList;

/**
 * 页面名称 升舱券列表对话框
 */
public class DrateVelFragment extends BaseDialogFragment {

    /**
     * Rows read from the arguments in bindContent; null if the arguments carry no list under
     * "data".
     */
    private ArrayList<RestrictedValueModel> restrictedValues;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void showUpgradeDialog(AppCompatActivity activity, ArrayList<RestrictedValueModel> restrictedValues) {
        DrateVelFragment dialogFragment = new DrateVelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("style", "alertDialog");
        // Stored as a parcelable list under "data", the key bindContent reads back.
        bundle.putParcelableArrayList("data", restrictedValues);
        dialogFragment.setArguments(bundle);
        dialogFragment.showIn(activity, DrateVelFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade_ticket;
    }

    @Override
    protected void bindContent() {
        // Set before the argument check, so the width ratio applies even when the method returns
        // early.
        widthRatio = 0.8;
        if (getArguments() == null) {
            return;
        }
        restrictedValues = getArguments().getParcelableArrayList("data");
        RecyclerAdapter<RestrictedValueModel, RecyclerHolder> adapter = new Adapter();
        // With seven or more rows, the height is capped at six rows of 52 dp, i.e. 312 dp
        // converted to pixels, and the extra rows scroll. With six rows or fewer, the layout's own
        // height applies.
        if (restrictedValues != null && restrictedValues.size() > 6) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.matchConstraintMaxHeight = DensityUtils.dpToPx(52.0F) * 6;
            recyclerView.setLayoutParams(layoutParams);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Data is handed over after the adapter is attached; the list is passed as read, including
        // when it is null.
        adapter.setData2(restrictedValues);
    }

    @OnClick(R.id.ivClose)
    public void onClick() {
        dismiss();
    }

    /**
     * Binds each row. A value that fails the not-empty check shows the shared placeholder string
     * instead of a cabin name.
     */
    public static class Adapter extends CommonAdapter<RestrictedValueModel> {

        @Override
        protected void convertItem(RecyclerHolder holder, RestrictedValueModel item, int position) {
            if (StringUtils.isNotEmpty(item.getFromValue())) {
                // The raw value becomes a display name through the app configuration's cabin
                // lookup.
                holder.setText3(R.id.tvLeft, AppConfigHolder.getAppConfig().getCabinName(item.getFromValue()));
            } else {
                holder.setTextRes(R.id.tvLeft, R.string.global_null);
            }
            if (StringUtils.isNotEmpty(item.getToValue())) {
                holder.setText3(R.id.tvRight, AppConfigHolder.getAppConfig().getCabinName(item.getToValue()));
            } else {
                holder.setTextRes(R.id.tvRight, R.string.global_null);
            }
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_upgrade_ticket;
        }
    }
}
