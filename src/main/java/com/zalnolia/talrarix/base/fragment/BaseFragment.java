/*
 * Base class for page fragments that act as the view of an MVP presenter. The subclass layout is
 * wrapped in a FrameLayout, and views are bound and initialised in a fixed order in onViewCreated.
 * Each lifecycle callback pushes an event into a LifecycleRelay, so streams from createCall end at
 * the requested event. Loading works two ways: eagerly in onViewCreated, or lazily once the page
 * is first shown. Prompts are shown as toasts or alert dialogs. NBS and TalkingData tracking wrap
 * the lifecycle callbacks.
 */
package com.zalnolia.talrarix.base.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ErrorDialogHelper;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.velvolin.VelvoLinHelper;
import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.LifecycleRelay;
import app.lifecycle.StateLiveData;
import app.mvp.CommonView;
import app.mvp.MvpView;
import app.prompt.PromptType;

@NBSInstrumented
public abstract class BaseFragment<T extends MvpView> extends ImmersionFragment implements CommonView {

    /**
     * An empty name skips the TalkingData page begin and end reports; a non-empty name sends them
     * on resume and pause.
     */
    protected String pageName = "";

    /**
     * Set in onViewCreated and unbound in onDestroyView without a null check, so onDestroyView
     * depends on onViewCreated having run.
     */
    private Unbinder unbinder;

    /**
     * Set by casting the context in onAttach and null before that; the prompt helpers and
     * dismissDialog use it.
     */
    protected AppCompatActivity activity;

    /**
     * Built with the CORRESPONDING_END mapping; the start, resume, pause, stop, create and destroy
     * callbacks dispatch their events into it, and createCall binds a stream to it.
     */
    protected LifecycleRelay<ActivityLifecycleEvent> lifecycleDispatcher = new LifecycleRelay<>(ActivityLifecycleEvent.CORRESPONDING_END);

    protected T presenter;

    /**
     * The root view returned by onCreateView; the inflated layout is its single child.
     */
    protected FrameLayout frameLayout;

    protected boolean loading = false;

    @Override
    public void showMileageDialog(PromptType promptType, int string) {
        // A resource id of 0 or -1 falls back to msg_error, so showMileageDialog(TOAST, 0) shows
        // the msg_error text as a toast; types other than TOAST and DIALOG show nothing.
        if (string == 0 || string == -1) {
            string = R.string.msg_error;
        }

        if (PromptType.TOAST == promptType) {
            ToastUtils.showTextToast(getString(string));
        } else if (PromptType.DIALOG == promptType) {
            DialogUtils.showAlertMessage(activity, getString(string));
        }
    }

    @Override
    public void hideLoading() {
        loading = false;
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void initImmersionBar() {
        // Colours the navigation bar with the theme colour and uses dark icons on it.
        ImmersionBar.with(this)
                .navigationBarColor(ColorUtils.getThemeColor())
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void showEmpty() {
        showLoading();
        // Only raises the flag and hides the keyboard; unlike MvpDialogFragment, no loading dialog
        // is opened.
        ViewUtils.hideKeyboard(getHostActivity());
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle bundle);

    /**
     * Hooks for tab pages: reload the page, or only the signed-in user's part of it.
     */
    public void refreshPage() {
    }

    public void refreshUserInfo() {
    }

    /**
     * Each time the page comes into view (first show, back to its tab, back from another screen)
     * it is reloaded and its signed-in part refreshed, so a login or logout elsewhere shows here.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        refreshPage();
        refreshUserInfo();
    }

    /**
     * A refresh of the page reloads it through refreshPage.
     */
    public void onRefresh() {
        refreshPage();
    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        // The countdown is shown on every call; lazy pages then load their data, while pages with
        // isLazyLoad false skip this step because onViewCreated already loaded them.
        VelvoLinHelper.showCountdownForFragment(this);
        if (isLazyLoad()) {
            loadData();
        }
    }

    /**
     * Pages load their data here: on the first show, or as soon as the views are ready when
     * isLazyLoad() answers false.
     */
    public void loadData() {
    }

    /**
     * Defaults to lazy loading; override to return false to load as soon as the views exist.
     */
    public boolean isLazyLoad() {
        return true;
    }

    public AppCompatActivity getHostActivity() {
        return activity;
    }

    @Override
    public void showPurchaseDialog(PromptType promptType, int theme, int msgId) {
        ErrorDialogHelper.showErrorResource(activity, promptType, theme, msgId);
    }

    @Override
    public void showConfirmDialog(String confirmStr, int dialogId, DialogConfirmFragment.ConfirmListener listener) {
        ErrorDialogHelper.showErrorDialog(activity, confirmStr, dialogId, listener);
    }

    @Override
    public void showMessageDialog(PromptType promptType, int theme, String msg) {
        ErrorDialogHelper.showErrorMessageWithCode(activity, promptType, theme, msg);
    }

    /**
     * As on MvpBaseActivity, dismissing a dialog closes the host activity.
     */
    @Override
    public void dismissDialog() {
        activity.finish();
    }

    public AppCompatActivity getActivityContext() {
        return activity;
    }

    @Override
    public AppCompatActivity getActivity3() {
        return activity;
    }

    @Override
    public void showTipDialog(PromptType promptType, String tip) {
        if (TextUtils.isEmpty(tip)) {
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the
            // msg_error text.
            tip = getString(R.string.msg_error);
        }
        if (PromptType.TOAST == promptType) {
            ToastUtils.showTextToast(tip);
        } else if (PromptType.DIALOG == promptType) {
            DialogUtils.showAlertMessage(activity, tip);
        }

    }

    @Override
    public <T> StateLiveData<T> createCall(ActivityLifecycleEvent until) {
        // The returned stream is tied to the relay and ends when the given event is dispatched by
        // the lifecycle callbacks below.
        return lifecycleDispatcher.bindUntilEvent(until);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hands each new configuration to DeviceUtils after the framework has applied it.
        DeviceUtils.applyConfiguration(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zalnolia.talrarix.base.fragment.BaseFragment", container);

        // requireContext throws if the fragment is not attached; the layout is inflated with
        // frameLayout as parent only to get its layout params, and is then added to it.
        frameLayout = new FrameLayout(requireContext());
        frameLayout.addView(inflater.inflate(getLayoutId(), frameLayout, false));

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.fragment.BaseFragment");

        return frameLayout;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // DESTROY is dispatched before super.onDestroy, so streams bound until DESTROY end while
        // the fragment is still intact.
        lifecycleDispatcher.dispatch(ActivityLifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Tear-down order: dispose observables, detach the presenter, unbind the views, then
        // super, so the presenter never sees a view with unbound fields.
        ObservableUtils.disposeAll(this);
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());

        // Each event is dispatched before the matching super call, so bound streams react before
        // the framework moves on.
        lifecycleDispatcher.dispatch(ActivityLifecycleEvent.PAUSE);
        super.onPause();
        if (!TextUtils.isEmpty(pageName)) {
            TalkingDataSDK.onPageEnd(getActivity(), pageName);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zalnolia.talrarix.base.fragment.BaseFragment");

        lifecycleDispatcher.dispatch(ActivityLifecycleEvent.RESUME);
        super.onResume();
        if (!TextUtils.isEmpty(pageName)) {
            TalkingDataSDK.onPageBegin(getActivity(), pageName);
        }
        // The onResume3 hook runs on every resume, after the TalkingData page begin and inside the
        // NBS resume span.
        onResume3();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zalnolia.talrarix.base.fragment.BaseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zalnolia.talrarix.base.fragment.BaseFragment");

        lifecycleDispatcher.dispatch(ActivityLifecycleEvent.START);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zalnolia.talrarix.base.fragment.BaseFragment");
    }

    @Override
    public void onStop() {
        lifecycleDispatcher.dispatch(ActivityLifecycleEvent.STOP);
        super.onStop();
        // The keyboard is hidden once the page is no longer visible.
        ViewUtils.hideKeyboard(activity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order: bind views, initData, dispatch CREATE, attach the presenter, then initListener
        // and fetchData. initData therefore runs before the presenter has a view, and it receives
        // null when no arguments were set.
        unbinder = ButterKnife.bind(this, view);
        initData(getArguments());
        lifecycleDispatcher.dispatch(ActivityLifecycleEvent.CREATE);
        if (presenter != null) {
            presenter.attachView(this);
        }
        initListener();
        fetchData();
        // Eager pages load here, after fetchData; lazy pages load later in onLazyAfterView.
        if (!isLazyLoad()) {
            loadData();
        }
    }

    /**
     * Hooks for pages: set listeners, then load the first data, once the views are ready; and
     * reload on every resume.
     */
    public void initListener() {
    }

    public void fetchData() {
    }

    /**
     * Called at the end of each onResume.
     */
    public void onResume3() {
    }

    /**
     * Loads the page's data again, e.g. after a failed load; pages with data override it.
     */
    public void reload() {
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The same NBS bracket as the other callbacks: start before super, end after it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
