/*
 * Subscribes to a request on behalf of a CommonView, showing a loading dialog when it starts and
 * closing it on completion or error. Each item goes to the subclass's handleResult. A throw there,
 * and any upstream error, reach onError, which resolves the host activity and shows a dialog or
 * toast through the view. It also logs the optional errorBusyMessage or networkErrorMessage as
 * tracking events.
 */
package app.net;

import io.reactivex.subscribers.DisposableSubscriber;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrarix.base.ui.dialog.DialogLoading;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StrUtil;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.TrackUtils;

import app.error.ApiException;
import app.error.ApiErrorException;
import app.mvp.CommonView;
import app.mvp.MvpView;
import app.prompt.PromptType;

public abstract class BaseObserver<T> extends DisposableSubscriber<T> {
    private CommonView view;
    private boolean showLoading;
    private DialogLoading loadingDialog;
    /**
     * Tracking event names, not on-screen text: showMessage only sends them to TrackUtils and
     * skips them when empty.
     */
    private String errorBusyMessage;
    private String networkErrorMessage;

    /**
     * Loading is on by default; only the two-argument constructor can turn it off.
     */
    public BaseObserver(CommonView view) {
        this.view = view;
        showLoading = true;
    }

    public BaseObserver(CommonView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public BaseObserver(CommonView view, String errorBusyMessage,
                        String networkErrorMessage) {
        this.view = view;
        this.errorBusyMessage = errorBusyMessage;
        this.networkErrorMessage = networkErrorMessage;
        showLoading = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A failure to find a FragmentManager is swallowed, so a view that cannot host dialogs
        // simply gets no loading indicator.
        if (showLoading && view != null) {
            try {
                loadingDialog = DialogLoading.Factory.show(findFragmentManager());
            } catch (Exception ignore) {
            }
        }
    }

    private FragmentManager findFragmentManager() {
        FragmentManager fragmentManager = null;
        if (view instanceof MvpView) {
            if (((MvpView) view).getView() instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) ((MvpView) view).getView()).getSupportFragmentManager();
            } else if (((MvpView) view).getView() instanceof Fragment) {
                fragmentManager = ((Fragment) ((MvpView) view).getView()).getChildFragmentManager();
            }
        } else if (view instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) view).getSupportFragmentManager();
        } else if (view instanceof Fragment) {
            fragmentManager = ((Fragment) view).getChildFragmentManager();
        }
        if (fragmentManager == null) {
            throw new RuntimeException("你传的啥, 我咋拿不到FragmentManager");
        }
        return fragmentManager;
    }

    /**
     * 处理业务数据
     */
    public abstract void handleResult(T result);

    public void showMessage(String msg) {
        if (StrUtil.isEmpty(msg)) {
            return;
        }
        TrackUtils.onEvent(msg);
    }

    @Override
    public void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // With no view or no resolvable activity, the error is dropped after the loading dialog is
        // closed.
        if (view == null) {
            return;
        }
        AppCompatActivity activity;
        // An MvpView is unwrapped first. A fragment reports through its host activity, which is
        // cast to AppCompatActivity. Any other view is cast directly.
        Object host = view instanceof MvpView ? ((MvpView) view).getView() : view;
        if (host instanceof Fragment) {
            activity = (AppCompatActivity) ((Fragment) host).getActivity();
        } else {
            activity = (AppCompatActivity) host;
        }
        if (activity == null) {
            return;
        }
        // An ApiException is split by its message: "resp_service_busy" shows a prompt_30 dialog,
        // "resp_network_error" a prompt_29 toast, and an empty message a prompt_30 dialog. Any
        // other message is shown as-is in a dialog.
        if (e instanceof ApiException) {
            if ("resp_service_busy".equals(e.getMessage())) {
                showMessage(errorBusyMessage);
                view.showTipDialog(PromptType.DIALOG, activity.getString(R.string.prompt_30));
            } else if ("resp_network_error".equals(e.getMessage())) {
                showMessage(networkErrorMessage);
                view.showTipDialog(PromptType.TOAST, activity.getString(R.string.prompt_29));
            } else if (StrUtil.isEmpty(e.getMessage())) {
                showMessage(networkErrorMessage);
                view.showTipDialog(PromptType.DIALOG, activity.getString(R.string.prompt_30));
            } else {
                showMessage(errorBusyMessage);
                view.showTipDialog(PromptType.DIALOG, e.getMessage());
            }
        } else if (e instanceof ApiErrorException) {
            view.showTipDialog(PromptType.DIALOG, e.getMessage());
        } else if (e instanceof GatewayException) {
            view.showTipDialog(PromptType.TOAST, e.getMessage());
        } else {
            if (!StrUtil.isEmpty(networkErrorMessage)) {
                TrackUtils.onEvent(networkErrorMessage);
            }
            ToastUtils.showToast(activity.getString(R.string.network_error));
        }
    }

    @Override
    public void onNext(T t) {
        // A throw from handleResult becomes a GatewayException with an empty message, which
        // onError shows as a toast through the view.
        try {
            handleResult(t);
        } catch (Exception e) {
            onError(new GatewayException(""));
        }
    }

}
