/*
 * Base for screens driven by a presenter. It implements the CommonView callbacks by sending
 * loading state to setLoading and dialogs to ErrorDialogHelper. It attaches the presenter when the
 * views are ready and then loads data through refreshData. Each lifecycle callback is also
 * dispatched to lifecycleState, and createCall hands out StateLiveData bound to end at a chosen
 * event. Pull-to-refresh and onViewsReady both reach refreshData, which subclasses override. The
 * presenter is detached in onDestroy.
 */
package com.zalnolia.talrarix.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.ui.BaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ErrorDialogHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;

import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.LifecycleRelay;
import app.lifecycle.StateLiveData;
import app.mvp.CommonView;
import app.mvp.MvpView;
import app.prompt.PromptType;

public abstract class MvpBaseActivity<T extends MvpView>
        extends ToolbarActivity
        implements CommonView, EasyRefreshLayout.RefreshListener {

    /**
     * Subclasses assign this. onViewsReady attaches it only if it is non-null at that point, and
     * onDestroy detaches it.
     */
    protected T presenter;

    /**
     * Receives every lifecycle event that the overrides below dispatch; createCall derives its
     * StateLiveData from it.
     */
    private final LifecycleRelay<ActivityLifecycleEvent> lifecycleState = new LifecycleRelay<>(ActivityLifecycleEvent.CORRESPONDING_END);
    /**
     * Holds the root created by inflateLayout, so it is null until the layout has been inflated.
     */
    protected ViewGroup contentView;

    @Override
    public void showMileageDialog(PromptType type, int msgId) {
        ErrorDialogHelper.showErrorByResId(this,type, msgId);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public void showLoading() {
        // Loading reuses showEmpty, so both turn the loading state on and hide the keyboard.
        showEmpty();
    }

    @Override
    public void showPurchaseDialog(PromptType promptType,int theme, int msgId) {
        ErrorDialogHelper.showErrorResource(this,promptType,theme,msgId);
    }

    @Override
    public void showEmpty() {
        setLoading(true);
        ViewUtils.hideKeyboard(this);
    }

    @Override
    protected View inflateLayout(@LayoutRes int layoutResID) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root are not
        // applied at inflation time.
        contentView = (ViewGroup) getLayoutInflater().inflate(layoutResID, null);
        return contentView;
    }

    @Override
    public void showConfirmDialog(String confirmStr, int dialogId, DialogConfirmFragment.ConfirmListener listener) {
        ErrorDialogHelper.showErrorDialog(this, confirmStr, dialogId, listener);
    }

    @Override
    public boolean isImmersionEnabled() {
        return super.isImmersionEnabled();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // refreshData runs after the attach, so the first load goes through a presenter that is
        // already attached.
        refreshData();
    }

    protected void refreshData() {

    }

    @Override
    public void showMessageDialog(PromptType promptType, int theme, String msg) {
        ErrorDialogHelper.showErrorMessageWithCode(this,promptType,theme,msg);
    }

    @Override
    public AppCompatActivity getActivity3() {
        return self();
    }

    @Override
    public void showTipDialog(PromptType promptType, String msg) {
        ErrorDialogHelper.showErrorMessage(this,promptType,msg);
    }

    @Override
    public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) {
        // The returned StateLiveData is tied to lifecycleState until the given event is dispatched
        // by one of the lifecycle overrides below.
        return lifecycleState.bindUntilEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is dispatched after super.onCreate. START and RESUME are dispatched before
        // calling super, and PAUSE, STOP and DESTROY are dispatched before the superclass
        // teardown.
        lifecycleState.dispatch(ActivityLifecycleEvent.CREATE);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // A failing detach is swallowed, so DESTROY is still dispatched and super.onDestroy still
        // runs.
        try{
            if (presenter != null) {
                presenter.detachView();
            }
        }catch (Exception e) {
            //nothing
        }

        lifecycleState.dispatch(ActivityLifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    protected void onPause() {
        lifecycleState.dispatch(ActivityLifecycleEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onResume() {
        lifecycleState.dispatch(ActivityLifecycleEvent.RESUME);
        super.onResume();
    }

    @Override
    protected void onStart() {
        lifecycleState.dispatch(ActivityLifecycleEvent.START);
        super.onStart();
    }

    @Override
    protected void onStop() {
        lifecycleState.dispatch(ActivityLifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onPullRefresh() {
        // Pull-to-refresh reuses the same refreshData hook as the first load in onViewsReady.
        refreshData();
    }

    @Override
    public void onEmptyHook() {

    }

    @Override
    public void dismissDialog() {
        // Dismissing closes the whole activity, not only a dialog.
        finish();
    }

    @Override
    public BaseActivity self() {
        return this;
    }
}
