/*
 * Shows a bottom sheet that lists name/value rows from a list of ShowModel items and has one
 * submit button. The constructor keeps the list, prepareContent enables the button and hands the
 * list to an inner BaseQuickAdapter, and a tap on the button runs the optional confirm listener
 * and then dismisses the sheet. FightDelaySubmitDialog_ViewBinding fills the view fields, so
 * prepareContent needs that binding to have run first.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ShowModel;

import java.util.List;

public class FightDelaySubmitDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_dialog_sheet)
    RecyclerView recycler_view_dialog_sheet;

    @BindView(R.id.bt_dialog_conn_travel_submit)
    Button bt_dialog_conn_travel_submit;

    /**
     * prepareContent hands this same reference to the adapter.
     */
    private final List<ShowModel> models;
    private ConfirmListener confirmListener;

    public FightDelaySubmitDialog(@NonNull AppCompatActivity activity, List<ShowModel> models) {
        super(activity);
        this.models = models;
    }

    @Override
    protected void prepareContent() {
        bt_dialog_conn_travel_submit.setEnabled(true);
        recycler_view_dialog_sheet.setAdapter(new DelayInfoAdapter(models));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sheet_original_delay_info;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_dialog_sheet_original_delay_info;
    }

    /**
     * Returns this so the call can be chained after the constructor. With a null listener, submit
     * only dismisses the sheet.
     */
    public FightDelaySubmitDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @OnClick(R.id.bt_dialog_conn_travel_submit)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // The null check lets the sheet work without a listener. dismiss runs in either
                // case, after the listener.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    class DelayInfoAdapter extends BaseQuickAdapter<ShowModel, BaseViewHolder> {
        public DelayInfoAdapter(@Nullable List<ShowModel> data) {
            super(R.layout.dialog_sheet_original_delay_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowModel item) {
            // Each row shows the item's name and value, and both pass through
            // TextHelper.emptyIfBlank before display.
            helper.setText(R.id.tv_dialog_delay_sub, TextHelper.emptyIfBlank(item.getName()))
                    .setText(R.id.tv_dialog_delay_item, TextHelper.emptyIfBlank(item.getValue()));
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
