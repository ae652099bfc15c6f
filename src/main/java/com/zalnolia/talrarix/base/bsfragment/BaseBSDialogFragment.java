/*
 * Base class for sheet dialogs that inflates the subclass layout, binds its views with ButterKnife
 * and forwards dismissal to one optional listener. Views are bound in both initViews and
 * onViewCreated. onDestroy disposes observables and then unbinds the views. Each lifecycle
 * callback is wrapped in NBS instrumentation calls, with a begin call before the super call and an
 * end call after it.
 */
package com.zalnolia.talrarix.base.bsfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarix.base.ui.BaseSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.common.utils.ObservableUtils;

@NBSInstrumented
public abstract class BaseBSDialogFragment extends BaseSheetDialog {

    /**
     * Holds only the most recent binding, because a later bind in initViews or onViewCreated
     * overwrites the earlier reference.
     */
    private Unbinder unbinder;
    /**
     * At most one listener is kept; a second call to setDismissListener replaces the first, and
     * null turns the callback off.
     */
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void initViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * get layout id
     *
     * @return layout id
     */
    protected abstract int getLayoutId();

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment", container);
        // Inflates without attaching to the container, which only supplies layout params; the
        // dialog machinery adds the returned view itself.
        View contentView = inflater.inflate(getLayoutId(), container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment");
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and before the views are unbound.
        ObservableUtils.disposeAll(this);
        // unbinder is set by initViews or onViewCreated, and stays null if no view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the dialog's own dismissal finishes before the listener hears about
        // it.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    public void showDialog(AppCompatActivity activity, String tag) {
        // The tag is the name the fragment is registered under in the activity's support fragment
        // manager.
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end call follows it, so the measured span
        // covers the framework's own work; the other callbacks use the same bracket.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is recorded with the current visibility before super.onPause changes any
        // state.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());

        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment");

        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment");

        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is reported to the session before the framework sees it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());

        super.setUserVisibleHint(isVisibleToUser);
    }
}
