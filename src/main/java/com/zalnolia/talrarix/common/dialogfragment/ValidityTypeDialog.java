/*
 * Dialog with two validity choices and two ways to close without choosing. showDialog creates the
 * dialog, stores the listener and shows it. A click on either choice reports
 * DateLayout.TYPE_VALID_FOREVER or DateLayout.TYPE_SELECT_DATE to the listener and then dismisses.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;

/**
 * 效期类型选择弹框
 */
@NBSInstrumented
public class ValidityTypeDialog extends BaseDialogFragment {

    /**
     * A plain field, not kept in the arguments, so it can be null; the null checks in onClick
     * still let a choice close the dialog.
     */
    private ValidityTypeListener listener;

    public static void showDialog(AppCompatActivity activity, ValidityTypeListener listener) {
        ValidityTypeDialog dialog = new ValidityTypeDialog();
        dialog.setListener(listener);
        // The class's simple name serves as the fragment tag.
        dialog.showIn(activity, ValidityTypeDialog.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // Only the window animation is set here, because the views need no data.
        windowAnimation = R.style.MyBottomDialog_Animation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_validity_type;
    }

    @OnClick({R.id.tv_valid_orever, R.id.tv_select_date, R.id.view_dismiss, R.id.iv_dismiss})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Either choice view reports its constant and dismisses; the backdrop view and the close
        // icon only dismiss, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_valid_orever:
                if (listener != null) {
                    listener.onValidityTypeSelected(DateLayout.TYPE_VALID_FOREVER);
                }
                dismiss();
                break;
            case R.id.tv_select_date:
                if (listener != null) {
                    listener.onValidityTypeSelected(DateLayout.TYPE_SELECT_DATE);
                }
                dismiss();
                break;
            case R.id.view_dismiss:
            case R.id.iv_dismiss:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setListener(ValidityTypeListener listener) {
        this.listener = listener;
    }

    public interface ValidityTypeListener {
        /**
         * 选择效期类型后回调
         *
         * @param validityType 选中的效期类型
         */
        void onValidityTypeSelected(int validityType);

    }
}
