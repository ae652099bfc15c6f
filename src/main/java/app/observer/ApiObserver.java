/*
 * Ties an API Flowable subscription to a CommonView's loading and error UI, leaving onNext to
 * subclasses. onStart hides the keyboard and opens a loading dialog chosen by the silent flag and
 * loadingMode, then calls view.showLoading. onComplete and onError close it through finishLoading.
 * On error, showError turns the throwable into a message and a prompt type, sends it to exactly
 * one of a toast callback, the hosting MvpBaseActivity or the view, and logs it under up to two
 * analytics keys. The two setters return this so they can be chained on the new observer before it
 * is subscribed, which onStart and showError need in order to see them.
 */
package app.observer;

import io.reactivex.subscribers.DisposableSubscriber;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import callback.ToastCallback;
import app.mvp.CommonView;
import app.prompt.FlightType;
import app.prompt.PromptType;
import com.zalnolia.talrarix.common.bottomsheet.BaseBottomSheet.DismissCallback;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import app.error.ApiException;

public abstract class ApiObserver<T> extends DisposableSubscriber<T> {

    private final CommonView view;
    /**
     * Used only as an analytics event key in showError; a blank or null value turns that tracking
     * off.
     */
    private String cacheKey;
    private String secondaryCacheKey;
    /**
     * Defaults: errors shown as a dialog, the normal loading dialog, not silent.
     */
    private PromptType errorMode = PromptType.DIALOG;
    private FlightType loadingMode = FlightType.NORMAL;
    /**
     * When true, onStart shows the plain loading dialog whatever loadingMode is, and onComplete
     * skips finishLoading; onError still calls it.
     */
    private boolean silent = false;
    /**
     * Reaches only the normal loading dialog; it is ignored when silent is set or loadingMode is
     * PLANE.
     */
    private DismissCallback dialogListener;
    /**
     * When set, it receives every error message in place of any dialog or toast.
     */
    private ToastCallback toastCallback;

    /**
     * Each overload sets a subset of the fields; any field not passed keeps its default above.
     */
    protected ApiObserver(CommonView view) {
        this.view = view;
    }

    protected ApiObserver(CommonView view, FlightType loadingMode) {
        this.view = view;
        this.loadingMode = loadingMode;
    }

    protected ApiObserver(CommonView view, boolean silent, PromptType errorMode) {
        this.view = view;
        this.errorMode = errorMode;
        this.silent = silent;
    }

    protected ApiObserver(CommonView view, String cacheKey) {
        this.view = view;
        this.cacheKey = cacheKey;
    }

    protected ApiObserver(CommonView view, PromptType errorMode) {
        this.view = view;
        this.errorMode = errorMode;
    }

    protected ApiObserver(CommonView view, String cacheKey, String secondaryCacheKey) {
        this.view = view;
        this.cacheKey = cacheKey;
        this.secondaryCacheKey = secondaryCacheKey;
    }

    protected ApiObserver(CommonView view, PromptType errorMode, String cacheKey) {
        this.view = view;
        this.errorMode = errorMode;
        this.cacheKey = cacheKey;
    }

    protected ApiObserver(CommonView view, FlightType loadingMode, PromptType errorMode) {
        this.view = view;
        this.loadingMode = loadingMode;
        this.errorMode = errorMode;
    }


    protected ApiObserver(CommonView view, FlightType loadingMode, PromptType errorMode, String cacheKey) {
        this.view = view;
        this.loadingMode = loadingMode;
        this.errorMode = errorMode;
        this.cacheKey = cacheKey;
    }

    protected ApiObserver(CommonView view, FlightType loadingMode, String cacheKey) {
        this.view = view;
        this.loadingMode = loadingMode;
        this.cacheKey = cacheKey;
    }

    @Override
    protected void onStart() {
        // DisposableSubscriber's default onStart requests Long.MAX_VALUE, so it runs before the
        // null-view return and the stream still flows without a view.
        super.onStart();
        if (view == null) return;
        if (silent) {
            // The view must be a Fragment hosted by an AppCompatActivity or an AppCompatActivity
            // itself, otherwise the cast throws.
            AppCompatActivity activity = view instanceof Fragment ?
                    (AppCompatActivity) ((Fragment) view).getActivity() : (AppCompatActivity) view;
            ViewUtils.hideKeyboard(activity);
            InstanceProvider.getInstance().showLoadingDialog(activity);
        } else if (loadingMode != FlightType.NONE) {
            AppCompatActivity activity = view instanceof Fragment ?
                    (AppCompatActivity) ((Fragment) view).getActivity() : (AppCompatActivity) view;
            ViewUtils.hideKeyboard(activity);
            if (loadingMode == FlightType.PLANE) {
                InstanceProvider.getInstance().showPLoadingDialog(activity);
            } else {
                InstanceProvider.getInstance().showLoadingDialogWithCallback(activity, dialogListener);
            }
        }
        // Called whatever the loading mode, so the view tracks its own loading state even with
        // FlightType.NONE.
        view.showLoading();
    }

    /**
     * Dialogs are dismissed only when loadingMode is not NONE, and then every dialog held by the
     * shared provider goes, not just this observer's.
     */
    private void finishLoading() {
        if (view == null) return;
        if (loadingMode != FlightType.NONE) {
            InstanceProvider.getInstance().dismissAllDialogs();
        }
        view.hideLoading();
    }

    /**
     * Returns without showing anything when a Fragment view is detached and getActivity gives
     * null. The message starts as the service-busy text and the type as the mode passed in.
     */
    public void showError(CommonView view, Throwable throwable, PromptType mode) {
        AppCompatActivity context = view instanceof Fragment ?
                (AppCompatActivity) ((Fragment) view).getActivity() : (AppCompatActivity) view;
        if (context == null) return;
        String message = context.getString(R.string.res_service_busy);
        PromptType type = mode;
        // Network failures, and NullPointerException, show the no-network text and are forced to a
        // toast whatever mode was passed.
        if (throwable instanceof NullPointerException
                || throwable instanceof UnknownHostException
                || throwable instanceof ConnectException
                || throwable instanceof SocketException) {
            message = context.getString(R.string.res_no_network);
            type = PromptType.TOAST;
        } else if (throwable instanceof ApiException) {
            if ("resp_network_error".equals(throwable.getMessage())) {
                message = context.getString(R.string.res_no_network);
                type = PromptType.TOAST;
            } else if ("resp_service_busy".equals(throwable.getMessage())) {
                message = context.getString(R.string.res_service_busy);
            } else if (!TextHelper.isBlankOrNull(throwable.getMessage())) {
                message = throwable.getMessage();
            }
        }
        // Exactly one target gets the message, checked in this order.
        if (toastCallback != null) {
            toastCallback.onMessage(message);
        } else if (context instanceof MvpBaseActivity) {
            ((MvpBaseActivity) context).showTipDialog(type, message);
        } else {
            view.showTipDialog(type, message);
        }
        // Tracking records the final message after the mapping above.
        if (!TextHelper.isBlankOrNull(cacheKey)) {
            AnalyticsUtils.trackEventWithValue(cacheKey, message);
            // One specific key value also fires the login-error popup event.
            if (TextHelper.contentEquals3(cacheKey, "HYKEY55")) {
                AnalyticsEvents.trackLoginErrorPopup(message);
            }
        }
        if (!TextHelper.isBlankOrNull(secondaryCacheKey)) {
            AnalyticsUtils.trackEventWithValue(secondaryCacheKey, message);
        }
    }

    @Override
    public void onComplete() {
        // A silent observer keeps its loading dialog after completion.
        if (!silent) {
            finishLoading();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // With a null view the error is dropped: nothing is shown and loading is not finished.
        if (view == null) return;
        // A null or NONE errorMode hides the message, but loading is still finished below.
        if (errorMode != null && errorMode != PromptType.NONE) {
            showError(view, throwable, errorMode);
        }
        finishLoading();
    }

    /**
     * Must be set before subscription, because onStart reads it.
     */
    public ApiObserver<T> setDialogListener(DismissCallback listener) {
        this.dialogListener = listener;
        return this;
    }

    public ApiObserver<T> setToastCallback(ToastCallback callback) {
        this.toastCallback = callback;
        return this;
    }
}
