package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;

import app.ui.CancelListener;
import pay.PayActionListener;

/**
 * Shows a bottom dialog with a title, a scrollable tip text with links, an optional agreement
 * checkbox and one action button. show33 delegates to showWithCancel without a cancel listener.
 * showWithCancel puts the four strings into the arguments Bundle and sets both listeners directly
 * on the new instance before showing it. bindContent reads the strings and configures each view,
 * and leaves layout defaults wherever a string is empty. onClick sends the close icon and the
 * dismiss area to the cancel listener and the button to the confirm listener, and every handled
 * click ends in dismiss.
 */
@NBSInstrumented
public class NoticesFragment extends BaseDialogFragment {

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.btn_know)
    AirButton btn_know;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The listeners are plain fields rather than arguments, and each use null-checks them, so a
     * null listener only means no callback.
     */
    PayActionListener confirmListener;
    CancelListener cancelListener;

    /**
     * 显示
     *
     * @param activity        依赖的Activity
     * @param title           标题
     * @param tip             提示
     * @param agree           同意
     * @param btnText         按钮文字
     * @param confirmListener 确定监听
     */
    public static void show33(AppCompatActivity activity,
                            String title, String tip, String agree, String btnText,
                            PayActionListener confirmListener) {
        // Passing null for cancel means closing reports nothing and only dismisses.
        showWithCancel(activity, title, tip, agree, btnText, confirmListener, null);
    }

    public static void showWithCancel(AppCompatActivity activity,
                              String title, String tip, String agree, String btnText,
                              PayActionListener confirmListener, CancelListener cancelListener) {
        NoticesFragment noticesFragment = new NoticesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("tip", tip);
        bundle.putString("agree", agree);
        bundle.putString("btnText", btnText);
        // The keys "title", "tip", "agree" and "btnText" must match those read in bindContent.
        noticesFragment.setArguments(bundle);
        noticesFragment.setConfirmListener(confirmListener);
        noticesFragment.setCancelListener(cancelListener);
        noticesFragment.showIn(activity, NoticesFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notices;
    }

    /**
     * The button is enabled exactly when the box is checked: checking enables it and unchecking
     * disables it again.
     */
    private void onAgreeChecked(CompoundButton compoundButton, boolean checked) {
        btn_know.setEnabled(checked);
    }

    @OnClick({R.id.iv_close_dialog, R.id.btn_know,R.id.view_dismiss})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Closing with the icon or by tapping outside both count as a cancel.
            case R.id.iv_close_dialog:
            case R.id.view_dismiss:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_know:
                // The confirm callback runs before dismiss, while the dialog is still attached.
                if (confirmListener != null) {
                    confirmListener.onAction();
                }

                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(PayActionListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override

    protected void bindContent() {
        // Gravity and animation are set before the arguments check, so the dialog slides in from
        // the bottom even without arguments.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.BottomDialogStyle;

        if (getArguments() == null) {
            return;
        }

        String title = getArguments().getString("title");
        String tip = getArguments().getString("tip");
        String agree = getArguments().getString("agree");
        String btnText = getArguments().getString("btnText");

        if (StringUtils.isNotEmpty(title)) {
            tv_title.setText(title);
        }

        if (StringUtils.isNotEmpty(tip)) {
            // The cast assumes the host is an AppCompatActivity, which is the type both show
            // methods accept.
            TextLinkUtils.getInstance().setDefaultLinkText((AppCompatActivity) getActivity(), tv_tip, tip);
        }

        if (StringUtils.isNotEmpty(agree)) {
            cb_agree.setText(agree);
            cb_agree.setVisibility(View.VISIBLE);
            cb_agree.setOnCheckedChangeListener((compoundButton, checked) -> onAgreeChecked(compoundButton, checked));
            btn_know.setEnabled(false);
        } else {
            cb_agree.setVisibility(View.GONE);
            cb_agree.setOnCheckedChangeListener(null);
            btn_know.setEnabled(true);
        }

        if (StringUtils.isNotEmpty(btnText)) {
            btn_know.setText(btnText);
        }

        // A scrolling movement method lets a long tip scroll inside the TextView between the
        // height limits below.
        tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Example: on a 2000 px screen the tip gets a maximum of 1300 px and a minimum of 700 px;
        // the int cast truncates any fraction.
        tv_tip.setMaxHeight((int) (DeviceUtils.getScreenHeight(hostActivity) * 6.5 / 10.0));
        tv_tip.setMinHeight((int) (DeviceUtils.getScreenHeight(hostActivity) * 3.5 / 10.0));
    }
}
