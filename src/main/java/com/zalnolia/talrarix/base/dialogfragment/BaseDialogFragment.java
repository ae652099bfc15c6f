/*
 * Base class for full dialogs built on BaseDialog. It inflates the subclass layout as a focusable
 * root and binds views with ButterKnife from initBar. onDestroy disposes observables and unbinds
 * the views. When pageName is set, resume and pause report page begin and end to TalkingData.
 * Every lifecycle callback is bracketed by NBS instrumentation calls.
 */
package com.zalnolia.talrarix.base.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarix.base.ui.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.tendcloud.tenddata.TalkingDataSDK;

@NBSInstrumented
public abstract class BaseDialogFragment extends BaseDialog {

    /**
     * Empty by default, which skips both TalkingData reports; a subclass sets a non-empty name to
     * turn page tracking on, and should keep it unchanged between onResume and onPause so the
     * begin and end calls match.
     */
    protected String pageName = "";

    /**
     * Set only in initBar, so it stays null if initBar never ran; onDestroy checks for that.
     */
    private Unbinder unbinder;

    /**
     * get layout id
     *
     * @return layout id
     */
    protected abstract int getLayoutId();

    // The names the dialogs' callers use for showIn and dismiss.
    public void showDialog(AppCompatActivity activity, String tag) {
        showIn(activity, tag);
    }

    public void showInActivity(AppCompatActivity activity, String tag) {
        showIn(activity, tag);
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void initBar(View rootView) {
        // Binding runs before super.initBar, so the bound fields are already filled while the base
        // class's initBar runs.
        unbinder = ButterKnife.bind(this, rootView);
        super.initBar(rootView);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment", container);

        View contentView = inflater.inflate(getLayoutId(), container, false);
        // Lets the root view hold focus, including in touch mode, instead of leaving focus to its
        // children only.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment");
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObservableUtils.disposeAll(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());

        super.onPause();
        // Page end is reported after super.onPause, which mirrors onPageBegin after
        // super.onResume.
        if (!TextUtils.isEmpty(pageName)) {
            TalkingDataSDK.onPageEnd(getActivity(), pageName);
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment");

        super.onResume();
        if (!TextUtils.isEmpty(pageName)) {
            TalkingDataSDK.onPageBegin(getActivity(), pageName);
        }
        // The end call comes after the TalkingData report, so that report is inside the measured
        // resume span.
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment");

        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());

        super.setUserVisibleHint(isVisibleToUser);
    }
}
