/*
 * Shows a bottom-sheet dialog that asks whether a child traveller is booked with an accompanying
 * adult, and reports the choice to the host activity. showDialog packs the message and two flags
 * into the argument Bundle. bindContent picks the tip and button text from the "isSupportUm" flag,
 * and onClick sends each button to the ChildBookListener. Choosing the booking button first
 * reports the selection and may show a confirmation dialog with "umDesc"; handleUmResult then
 * tells the listener whether the booking was confirmed or rejected and dismisses. Close and cancel
 * dismiss without any listener callback.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.ViewUtils;

/**
 * 需要家长携带儿童订座意愿的弹窗
 */
@NBSInstrumented
public class DialogChildBookFragment extends BaseDialogFragment {

    @BindView(R.id.tv_child_book)
    TextView tv_child_book;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Set in showDialog from the host activity. Every callback checks it for null, so without a
     * listener the callbacks are skipped but the dialog still dismisses.
     */
    private ChildBookListener listener;

    /**
     * The host activity must implement ChildBookListener, or the cast throws ClassCastException
     * before anything is shown. The keyboard is hidden before the sheet opens, and the simple
     * class name serves as the fragment tag.
     */
    public static void showDialog(AppCompatActivity hostActivity, String msg, String isCarryChild, boolean isChildBook) {
        ViewUtils.hideKeyboard(hostActivity);
        DialogChildBookFragment dialog = new DialogChildBookFragment();
        dialog.setListener((ChildBookListener) hostActivity);
        dialog.setArguments(dialog.buildArguments(msg, isCarryChild, isChildBook));
        dialog.showIn(hostActivity, DialogChildBookFragment.class.getSimpleName());
    }

    /**
     * The keys differ from the parameter names: msg is stored as "umDesc", isCarryChild as
     * "isSupportUm" and isChildBook as "isUsaLine". Every read in this class uses these same keys.
     */
    private Bundle buildArguments(String msg, String isCarryChild, boolean isChildBook) {
        Bundle bundle = new Bundle();
        bundle.putString("umDesc", msg);
        bundle.putString("isSupportUm", isCarryChild);
        bundle.putBoolean("isUsaLine", isChildBook);
        return bundle;
    }

    public void setListener(ChildBookListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.PopupAnimationFromBottom;
        String isCarryChild = getArguments().getString("isSupportUm");
        // Any value other than exactly "1", including null, swaps the tip and the button to the
        // without-adult texts. With "1" the layout's own texts stay.
        if (!TextHelper.contentEquals("1", isCarryChild)) {
            tv_tip.setText(R.string.child_book_dialog_tip_without_adult);
            tv_child_book.setText(R.string.child_book_dialog_btn_without_adult);
        }
        // Records whichever tip text is now shown, so it must run after the swap above.
        AnalyticsEvents.trackAdultAccompOptionsView(tv_tip.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_child_book;
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_usa_canada_skip, R.id.tv_child_book})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            // Passes the stored "isUsaLine" flag, which is false if the key is absent, and then
            // dismisses.
            case R.id.tv_usa_canada_skip:
                AnalyticsUtils.trackEventAsync("JPYD8");
                if (listener != null) {
                    listener.onSkipUsaLine(getArguments().getBoolean("isUsaLine"));
                }
                dismiss();
                break;
            case R.id.tv_child_book:
                String isCarryChild = getArguments().getString("isSupportUm");
                String umDesc = getArguments().getString("umDesc");
                // Fires before any confirmation, so the listener hears about the pick even if the
                // user later cancels the confirmation.
                if (listener != null) {
                    listener.onChildBookSelected(isCarryChild);
                }
                // With a non-blank "umDesc" this dialog stays open behind the confirmation.
                // Confirm continues to handleUmResult; cancel reports "取消" and dismisses without
                // calling either onChildBookConfirmed or onChildBookRejected. A blank or null
                // description goes straight to handleUmResult.
                if (!TextHelper.isBlankOrNull(umDesc)) {
                    DialogUtils.showConfirmMessage(hostActivity, umDesc,
                            new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (listener != null) {
                                        listener.onDialogAction("确定");
                                    }
                                    handleUmResult(isCarryChild);
                                }

                                @Override
                                public void cancel() {
                                    if (listener != null) {
                                        listener.onDialogAction("取消");
                                    }
                                    dismiss();
                                }
                            });
                    AnalyticsEvents.trackReadServicePopupView(umDesc);
                } else {
                    handleUmResult(isCarryChild);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Exactly "1" counts as confirmed and passes the "isUsaLine" flag. Any other value, for
     * example "0" or null, counts as rejected. Both branches dismiss.
     */
    private void handleUmResult(String isCarryChild) {
        if (TextHelper.contentEquals("1", isCarryChild)) {
            if (listener != null) {
                listener.onChildBookConfirmed(getArguments().getBoolean("isUsaLine"));
            }
        } else {
            if (listener != null) {
                listener.onChildBookRejected();
            }
        }
        dismiss();
    }

    /**
     * onDialogAction receives the label of the confirmation button that was pressed, either "确定"
     * or "取消".
     */
    public interface ChildBookListener {
        void onDialogAction(String action);

        void onChildBookSelected(String isCarryChild);

        void onChildBookConfirmed(boolean isUsaLine);

        void onChildBookRejected();

        void onSkipUsaLine(boolean isUsaLine);
    }
}
