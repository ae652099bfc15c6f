/*
 * Shows a confirmation sheet with a price text and a submit action, and reports the confirm tap to
 * a listener. The same content string fills both price views, and enableSubmit decides whether the
 * submit view responds. Tapping submit calls onConfirm and then closes the sheet. Tapping the
 * order-details view only closes it.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;

public class UmRegisterConfirmDetailsDialog extends BaseBottomSheet {
    /**
     * Shown unchanged in both tv_pay_lounge_price and tv_price.
     */
    private String content;
    /**
     * Applied once in prepareContent and not updated afterwards.
     */
    private boolean enableSubmit;

    public interface OnDetailsActionListener {
        void onConfirm();
    }

    @BindView(R.id.tv_dialog_sheet_checkin_title)
    TextView tv_dialog_sheet_checkin_title;

    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;

    @BindView(R.id.tv_pay_lounge_price)
    TextView tv_pay_lounge_price;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_order_details)
    TextView tv_order_details;

    public UmRegisterConfirmDetailsDialog(@NonNull AppCompatActivity activity,
                                          // 显示的价格
                                          String content,
                                          // 是否点击可用
                                          boolean enableSubmit) {
        super(activity);
        this.content = content;
        this.enableSubmit = enableSubmit;
    }

    @Override
    protected void prepareContent() {
        tv_seat_chose_book_submit.setEnabled(enableSubmit);
        tv_pay_lounge_price.setText(content);
        tv_tag.setText(R.string.T_PRI_000039);
        tv_price.setText(content);
        tv_seat_chose_book_submit.setText(R.string.T_PRI_000049);
        // Puts an up arrow at the right end of the order-details view before showing it; tapping
        // that view closes the sheet.
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        tv_order_details.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyTitle() {
        tv_dialog_sheet_checkin_title.setText(R.string.T_PRI_000046);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_bottom_sheet_um_register_confirm_details_layout;
    }

    @Override
    protected int getTitleResId() {
        return 2131823039;
    }

    private OnDetailsActionListener listener;

    public UmRegisterConfirmDetailsDialog setOnDetailsActionListener(OnDetailsActionListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tv_order_details, R.id.tv_seat_chose_book_submit})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_order_details:
                // 不做任何事情 仅仅关闭弹框
                break;
            case R.id.tv_seat_chose_book_submit:
                // Without a listener, the tap still closes the sheet.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                // Other ids return before dismiss, so only the two bound views close the sheet.
                return;
        }
        dismiss();
    }
}
