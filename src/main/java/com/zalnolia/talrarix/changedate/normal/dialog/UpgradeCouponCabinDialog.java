package com.zalnolia.talrarix.changedate.normal.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ContextExtensionsKtKt;
import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.changedate.UpgradeCouponCabinModel;

import java.util.ArrayList;

import app.net.ResponseCallback;
import app.service.Action;

/**
 * Lists the upgrade cabins and lets the user pick one. Only rows whose ifCanSelect is exactly "Y"
 * can be picked. The next-step button is enabled once a pick exists and passes the picked model to
 * the callback.
 */
@NBSInstrumented
public class UpgradeCouponCabinDialog extends BaseDialogFragment {

    @BindView(2131362185)
    AirButton btnNextStep;
    @BindView(2131364373)
    RecyclerView recyclerView;

    private UpgradeCouponCabinAdapter adapter;
    private ArrayList<UpgradeCouponCabinModel> cabinList;
    private ResponseCallback<UpgradeCouponCabinModel> selectListener;

    public static void showDialog(AppCompatActivity activity, ArrayList<UpgradeCouponCabinModel> cabinList, ResponseCallback<UpgradeCouponCabinModel> selectListener) {
        UpgradeCouponCabinDialog dialog = new UpgradeCouponCabinDialog();
        Bundle bundle = new Bundle();
        // The key here must match the one read in bindContent.
        bundle.putSerializable("upgCabinList", cabinList);
        dialog.setArguments(bundle);
        dialog.setSelectListener(selectListener);
        dialog.showIn(activity, UpgradeCouponCabinDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559237;
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886335;
        // This is an unchecked cast from arguments. It assumes the dialog was opened through
        // showDialog, because otherwise the arguments are missing.
        cabinList = (ArrayList<UpgradeCouponCabinModel>) getArguments().getSerializable("upgCabinList");
        adapter = new UpgradeCouponCabinAdapter();
        // Every selection click re-checks whether next step is allowed.
        adapter.setSelectListener(this::updateConfirmState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(adapter);

        // Data is set after the adapter is attached, so the rows bind straight into the list.
        adapter.setData(cabinList);
    }

    private void updateConfirmState() {
        // The adapter has no way to clear a pick, so once enabled the button stays enabled.
        btnNextStep.setEnabled(adapter.getSelectedModel() != null);
    }

    public void setSelectListener(ResponseCallback<UpgradeCouponCabinModel> selectListener) {
        this.selectListener = selectListener;
    }

    @OnClick({2131363314, 2131368120, 2131363681, 2131364494, 2131362185})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Clicks on the other bound views are ignored.
        switch (view.getId()) {
            case 2131368120:
            case 2131363314:
                dismiss();
                break;
            case 2131362185:
                if (selectListener != null) {
                    selectListener.onResult(adapter.getSelectedModel());
                }
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static class UpgradeCouponCabinAdapter extends CommonAdapter<UpgradeCouponCabinModel> {
        /**
         * Selection is compared by reference, not equals, so it must be an instance from the
         * current data list.
         */
        private UpgradeCouponCabinModel selectedModel;
        private Action selectListener;

        @Override
        protected int getLayoutId3() {
            return 2131560096;
        }

        @Override
        protected void bindItem(RecyclerHolder holder, UpgradeCouponCabinModel data, int position) {
            TextLayout tvSelect = (TextLayout) holder.getView(2131364943);
            // Every view property is set in both branches because holders are recycled. A row left
            // unset would keep the previous row's text, colors, icon or listener.
            if (StringUtils.contentEquals2(data.getIfCanSelect(), "Y")) {
                tvSelect.setTitleText(data.getNewCabinName());
                tvSelect.setTextText("");
                tvSelect.setTitleColor(ResourceUtils.getColor2(2131100215));
                tvSelect.setTextColor(ResourceUtils.getColor2(2131100215));
                // Selectable rows let the title take the full width. Refused rows take half,
                // leaving room for the reason.
                tvSelect.setTitleMaxWidthOfRatio(1f);
                // The end icon reflects the current selection each time the row binds.
                if (selectedModel == data) {
                    tvSelect.setEndIcon(ContextExtensionsKtKt.getAppDrawable(2131233406));
                } else {
                    tvSelect.setEndIcon(ContextExtensionsKtKt.getAppDrawable(2131233402));
                }
                // The position is captured at bind time, and onItemClick uses it for the rebind.
                tvSelect.setOnClickListener(v -> onItemClick(data, position, v));
            } else {
                tvSelect.setTitleColor(ResourceUtils.getColor2(2131100228));
                tvSelect.setTextColor(ResourceUtils.getColor2(2131100222));
                tvSelect.setTitleColor(ResourceUtils.getColor2(2131100228));
                tvSelect.setTitleMaxWidthOfRatio(0.5f);
                tvSelect.setTitleText(data.getNewCabinName());
                tvSelect.setTextText(SpannedTextFactory.create("image").setImageCircle(true).setDrawableRes(2131233882, true).setText(data.getRefuseSelectReason()).build());
                tvSelect.setEndIcon(ContextExtensionsKtKt.getAppDrawable(2131233939));
                // Setting a do-nothing listener replaces any select listener left on a recycled
                // holder.
                tvSelect.setOnClickListener(UpgradeCouponCabinAdapter::onRefuseClick);

            }
        }

        private void onItemClick(UpgradeCouponCabinModel data, int position, View v) {
            if (selectedModel != data) {
                // The old row's index is read before overwriting. It is -1 when nothing was
                // selected yet.
                int index = getData().indexOf(selectedModel);
                selectedModel = data;
                // Rebinding both old and new rows leaves exactly one row showing the selected
                // icon.
                notifyItemChanged(index);
                notifyItemChanged(position);
            }
            // The listener runs even when the already-selected row is clicked again.
            if (selectListener != null) {
                selectListener.run();
            }
        }

        // Unselectable rows take the click without acting on it.
        private static void onRefuseClick(View v) {
        }

        public UpgradeCouponCabinModel getSelectedModel() {
            return selectedModel;
        }

        public void setSelectListener(Action selectListener) {
            this.selectListener = selectListener;
        }
    }

}
