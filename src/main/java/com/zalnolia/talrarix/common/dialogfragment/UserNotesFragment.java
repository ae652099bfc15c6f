/*
 * Shows a notice anchored to the bottom of the screen, with a title, tip text that may contain
 * links, an acknowledge button and, when cancelable, a close icon. The static show methods put the
 * title, tip, button text and cancel flag into the arguments and set the two listeners on the
 * instance. bindContent reads the arguments back and keeps the layout's default text wherever a
 * value is null or empty. The acknowledge button calls the confirm listener if present, then
 * dismisses. The close icon and background do likewise with the cancel listener, but only when the
 * notice is cancelable.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;

import app.ui.CancelListener;
import pay.PayActionListener;

@NBSInstrumented
public class UserNotesFragment extends BaseDialogFragment {
    @BindView(R.id.btn_know)
    AirButton btn_know;

    @BindView(R.id.iv_close_dialog)
    ImageView iv_close_dialog;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Called only from the acknowledge button; it may be null.
     */
    PayActionListener confirmListener;

    /**
     * Called only when a cancelable notice is closed by the icon or the background.
     */
    CancelListener cancelListener;

    /**
     * False by default, and it stays false when there are no arguments, so close and background
     * taps are then ignored.
     */
    private boolean cancelable;

    /**
     * Cancelable, with no listeners; the null button text keeps the layout's label.
     */
    public static void showSimple(AppCompatActivity activity, String title, String info) {
        showNotes(activity, title, info, null, true, null, null);
    }

    public static void showWithListener(AppCompatActivity activity, String title, String info, String btnTxt,
                                        boolean canCancel, PayActionListener listener) {
        showNotes(activity, title, info, btnTxt, canCancel, listener, null);
    }

    /**
     * The listeners are not stored in the arguments, so an instance recreated from its bundle has
     * none.
     */
    public static void showNotes(AppCompatActivity activity, String title, String info, String btnTxt,
                                 boolean canCancel, PayActionListener listener, CancelListener cancelListener) {
        UserNotesFragment fragment = new UserNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("tip", info);
        bundle.putString("btnText", btnTxt);
        bundle.putBoolean("canCancel", canCancel);
        fragment.setArguments(bundle);
        fragment.setConfirmListener(listener);
        fragment.setCancelListener(cancelListener);
        fragment.showDialog(activity, UserNotesFragment.class.getSimpleName());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_notes;
    }

    @Override
    protected void bindContent() {
        // Set before the argument check, so gravity and animation apply even when no arguments are
        // present.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.FragmentDialogSelectAnim;
        if (getArguments() == null) {
            return;
        }
        String title = getArguments().getString("title");
        String tip = getArguments().getString("tip");
        String btnText = getArguments().getString("btnText");
        cancelable = getArguments().getBoolean("canCancel");
        // getBoolean defaults to false, so a missing flag hides the close icon.
        iv_close_dialog.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        if (StringUtils.isNotEmpty(title)) {
            tv_title.setText(title);
        }

        if (StringUtils.isNotEmpty(tip)) {
            // The tip text is set through AgreementUtils, not setText. LinkMovementMethod below
            // lets the links in it respond to taps.
            AgreementUtils.getInstance().setDefaultLinkText((AppCompatActivity) getActivity(), tv_tip, tip);
        }
        if (StringUtils.isNotEmpty(btnText)) {
            btn_know.setText(btnText);
        }
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
        // Limits the tip to between 35% and 65% of screen height. On a 2000px screen that is a
        // minimum of 700px and a maximum of 1300px, truncated to int.
        tv_tip.setMaxHeight((int) (6.5 * DeviceUtils.getScreenHeight(hostActivity) / 10));
        tv_tip.setMinHeight((int) (3.5 * DeviceUtils.getScreenHeight(hostActivity) / 10));
    }

    @OnClick({R.id.iv_close_dialog, R.id.btn_know, R.id.view_match_parent})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close_dialog:
            case R.id.view_match_parent:
                // A non-cancelable notice ignores these taps entirely and stays open.
                if (cancelable) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    dismiss();
                }
                break;
            case R.id.btn_know:
                // The confirm listener runs before dismiss, and dismissal happens whether or not a
                // listener is set.
                if (confirmListener != null) {
                    confirmListener.onAction();
                }
                dismiss();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(PayActionListener listener) {
        this.confirmListener = listener;
    }
}
