/*
 * Asks the user for a reason to cancel a mall order in a bottom sheet. prepareContent puts four
 * fixed reasons into a list adapter. An item click marks the selection, enables the confirm button
 * and shows a free-text field only for the fourth reason. Confirm checks that a reason is selected
 * and, for the fourth reason, that text was entered. It then dismisses the sheet and passes a code
 * for the reason plus the entered text to the listener.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.MallCancelOrderAdapter;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;

import java.util.ArrayList;

public class MallCancelOrderDialog extends BaseBottomSheet {

    @BindView(R.id.recycler_view_mall_cancel_order)
    public RecyclerView recycler_view_mall_cancel_order;

    @BindView(R.id.et_mall_cancel_reason)
    public TextView et_mall_cancel_reason;

    @BindView(R.id.btn_doing)
    Button btn_doing;

    MallCancelOrderAdapter reasonAdapter;
    /**
     * Supplied by the constructor and called on confirm without a null check, so a listener is
     * required.
     */
    private CancelReasonListener cancelListener;

    public MallCancelOrderDialog(@NonNull AppCompatActivity activity, CancelReasonListener listener) {
        super(activity);
        cancelListener = listener;
    }

    @Override
    protected int getTitleResId() {
        return R.string.txt_select_cancel_reason;
    }

    private void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        reasonAdapter.setSelectedPosition(position);//设置选中的项
        btn_doing.setEnabled(true);
        if (position == 3) {//如果选中的是其它
            et_mall_cancel_reason.setVisibility(View.VISIBLE);
        } else {
            et_mall_cancel_reason.setVisibility(View.GONE);
            // Clearing the text stops words typed for the fourth reason from being sent with a
            // different reason.
            et_mall_cancel_reason.setText("");
        }
    }


    @Override
    protected void prepareContent() {
        // The order matters: the index into this list is also the index into the type codes on
        // confirm, and index 3 is the reason with free text.
        ArrayList<String> reasons = new ArrayList<>();
        reasons.add(activity.getString(R.string.txt_no_delivery));
        reasons.add(activity.getString(R.string.txt_bad_weather));
        reasons.add(activity.getString(R.string.txt_system_trade_cancel));
        reasons.add(activity.getString(R.string.txt_other));

        reasonAdapter = new MallCancelOrderAdapter(reasons);

        recycler_view_mall_cancel_order.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(this::onItemClicked);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sheet_mall_cancel_order_layout;
    }

    @OnClick({R.id.btn_doing})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_doing:
                // The code treats -1 from the adapter as no selection.
                if (reasonAdapter.getSelectedPosition() == -1) {
                    ToastUtils.showStringResToast(R.string.txt_select_cancel_reason);
                    return;
                } else if (reasonAdapter.getSelectedPosition() == 3) {//如果选择的是其它
                    // Trimming applies only to this check. The listener gets the untrimmed text,
                    // so "  late " is sent with its spaces.
                    String reason = et_mall_cancel_reason.getText().toString().trim();
                    if (TextHelper.isBlankOrNull(reason)) {
                        ToastUtils.showStringResToast(R.string.txt_fill_cancel_reason);
                        return;
                    }
                }
                // The codes line up with the reasons by index. For example, selecting the second
                // reason sends "MBWOR".
                String[] type = new String[]{"MDWT", "MBWOR", "SWTC", "ELSE"};
                // The sheet is dismissed before the listener runs.
                dismiss();
                cancelListener.onCancelConfirmed(type[reasonAdapter.getSelectedPosition()], et_mall_cancel_reason.getText().toString());
                break;
        }
    }

    public interface CancelReasonListener {
        void onCancelConfirmed(String cancelType, String reason);
    }
}
