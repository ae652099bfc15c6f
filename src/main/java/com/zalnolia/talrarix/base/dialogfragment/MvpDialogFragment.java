/*
 * Dialog fragment that serves as the view of an MVP presenter. The presenter is attached after the
 * view is created, which is followed by the onViewReady hook. It is detached before the view is
 * destroyed. Prompt and confirm requests go through ErrorDialogHelper on the host activity. A
 * loading flag is raised by showLoading and showEmpty and cleared by hideLoading, which also
 * dismisses the dialogs held by InstanceProvider.
 */
package com.zalnolia.talrarix.base.dialogfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ErrorDialogHelper;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;
import app.mvp.CommonView;
import app.mvp.MvpView;
import app.prompt.PromptType;

/**
 * Dialog fragment, with view part implemented, to maintain the lifecycle of view
 */
public abstract class MvpDialogFragment<T extends MvpView> extends BaseDialogFragment implements CommonView {

    /**
     * Subclasses assign it before onViewCreated; while it is null, attach and detach are both
     * skipped.
     */
    protected T presenter;
    protected boolean loading = false;

    @Override
    public void hideLoading() {
        loading = false;
        // Closes the dialogs held by InstanceProvider, the same provider showEmpty uses to open
        // the loading dialog.
        InstanceProvider.getInstance().dismissAllDialogs();
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void showMileageDialog(PromptType promptType, int tipStringId) {

    }

    @Override
    public void showTipDialog(PromptType promptType, String tip) {
    }

    // The prompt dialogs are shown on the host activity, as MvpBaseActivity does.
    @Override
    public void showPurchaseDialog(PromptType promptType, int theme, int msgId) {
        ErrorDialogHelper.showErrorResource(hostActivity, promptType, theme, msgId);
    }

    @Override
    public void showConfirmDialog(String confirmStr, int dialogId, DialogConfirmFragment.ConfirmListener listener) {
        ErrorDialogHelper.showErrorDialog(hostActivity, confirmStr, dialogId, listener);
    }

    @Override
    public void showMessageDialog(PromptType promptType, int theme, String msg) {
        ErrorDialogHelper.showErrorMessageWithCode(hostActivity, promptType, theme, msg);
    }

    @Override
    public void showEmpty() {
        // Sets the loading flag, closes the soft keyboard and then opens a loading dialog over the
        // host activity.
        showLoading();
        ViewUtils.hideKeyboard(hostActivity);
        InstanceProvider.getInstance().showLoadingDialog(hostActivity);
    }

    @Override
    public AppCompatActivity getActivity3() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity, and the
        // result is null while the fragment is detached.
        return (AppCompatActivity) getActivity();
    }

    // 类似 Fragment respresent 初始化的相关操作可以写在这个方法中
    protected void onViewReady() {
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView means the presenter lets go of this view while its
        // views still exist.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            // Attaching comes after super.onViewCreated, so onViewReady runs with the presenter
            // already attached.
            presenter.attachView(this);
        }
        onViewReady();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public <T> StateLiveData<T> createCall(ActivityLifecycleEvent until) {
        return null;
    }

}
