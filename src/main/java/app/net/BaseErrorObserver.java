/*
 * Wraps an RxJava subscriber so each request can show a loading dialog while it runs and report
 * failures in one place. A subclass supplies onSuccess, and onNext forwards each item to it.
 * onError, which is final, turns every throwable into a GatewayException and passes it to
 * onFailure, which by default opens an alert dialog when showErrorPopup is set. The loading
 * dialog, the alert and the optional finishing of the activity all find their host through target,
 * so setTarget must be called before any of them is needed.
 */
package app.net;

import io.reactivex.subscribers.DisposableSubscriber;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrarix.base.ui.dialog.DialogLoading;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.TrackUtils;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import app.error.ApiErrorException;
import app.error.BusinessException;
import app.mvp.MvpView;

import java.net.SocketException;
import java.net.UnknownHostException;

public abstract class BaseErrorObserver<T> extends DisposableSubscriber<T>
        implements SessionCallback<T>, DialogInterface.OnDismissListener {
    private String tag;
    private final boolean loadingEnabled;
    private boolean finishOnError;
    private boolean showErrorPopup;
    /**
     * Either an MvpView, whose getView() is used, or an AppCompatActivity or Fragment directly;
     * any other value makes findFragmentManager throw and finishActivity do nothing.
     */
    private Object target;
    private DialogLoading loadingDialog;
    /**
     * Error titles that, when matched by an ApiErrorException, make the error dialog's confirm
     * button finish the activity.
     */
    private String[] ignoredErrorCodes;

    /**
     * Neither the error popup nor finishing on error is enabled here; both default to false.
     */
    public BaseErrorObserver(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    public BaseErrorObserver(boolean loadingEnabled, boolean showErrorPopup) {
        this.loadingEnabled = loadingEnabled;
        this.showErrorPopup = showErrorPopup;
    }

    public BaseErrorObserver(boolean loadingEnabled, boolean showErrorPopup, boolean finishOnError) {
        this.loadingEnabled = loadingEnabled;
        this.showErrorPopup = showErrorPopup;
        this.finishOnError = finishOnError;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs when the subscription starts, so target must already be set; the dialog's dismiss
        // callback comes back to onDismiss.
        if (loadingEnabled) {
            loadingDialog = DialogLoading.Factory.show(findFragmentManager());
            loadingDialog.setDismissListener(this);
        }
    }

    private FragmentManager findFragmentManager() {
        FragmentManager fragmentManager = null;
        // An MvpView is unwrapped first; an activity uses its support manager and a fragment its
        // child manager, so dialogs attach inside the fragment.
        if (target instanceof MvpView) {
            if (((MvpView) target).getView() instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) ((MvpView) target).getView())
                        .getSupportFragmentManager();
            } else if (((MvpView) target).getView() instanceof Fragment) {
                fragmentManager = ((Fragment) ((MvpView) target).getView()).getChildFragmentManager();
            }
        } else if (target instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) target).getSupportFragmentManager();
        } else if (target instanceof Fragment) {
            fragmentManager = ((Fragment) target).getChildFragmentManager();
        }
        if (fragmentManager == null) {
            throw new RuntimeException("你传的啥, 我咋拿不到FragmentManager");
        }
        return fragmentManager;
    }

    public void setIgnoredErrorCodes(String... ignoredErrorCodes) {
        this.ignoredErrorCodes = ignoredErrorCodes;
    }

    public void setErrorTag(String tag) {
        this.tag = tag;
    }

    public void setFinishOnError(boolean finishOnError) {
        this.finishOnError = finishOnError;
    }

    @Override
    public void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorDialog(GatewayException e) {
        String errorTag;
        // Builds the tracking key from the optional tag and the page title: tag "Login" with title
        // "Sign in" gives "Login_Sign in_Error_PopUp", and no tag gives "Sign in_Error_PopUp".
        if (StringUtils.isNotEmpty(tag)) {
            errorTag = tag + "_" + currentPageName() + "_Error_PopUp";
        } else {
            errorTag = currentPageName() + "_Error_PopUp";
        }
        TrackUtils.onEventWithValue(errorTag, e.getMessage());
        // An empty exception message falls back to the prompt_30 string resource.
        String message = StringUtils.isNotEmpty(e.getMessage()) ? e.getMessage() : ResUtils.getString(R.string.prompt_30);
        new AlertDialog().setContent(message)
                .setRightButtonListener(dialog -> onErrorDialogClick(errorTag, e, dialog))
                .show(findFragmentManager(), AlertDialog.class.getSimpleName());
    }

    private void onErrorDialogClick(String tag, GatewayException e, AlertDialog dialog) {
        TrackUtils.onClickEvent("Error_Click", tag, "Error_Click", "确定");
        // finishOnError wins outright; otherwise an ApiErrorException finishes the activity when
        // its title matches ignoredErrorCodes through StringUtils.contains or its info carries a
        // true "finish" flag.
        boolean finish = finishOnError;
        if (!finish && e instanceof ApiErrorException) {
            ApiErrorException apiErrorException = (ApiErrorException) e;
            finish = StringUtils.contains(apiErrorException.getTitle(), ignoredErrorCodes) ||
                    apiErrorException.getInfo().getBoolean("finish");
        }
        if (finish) {
            finishActivity();
        }
    }

    private void finishActivity() {
        // Same host lookup as findFragmentManager, but an unresolved host is skipped instead of
        // throwing.
        Activity activity = null;
        if (target instanceof MvpView) {
            if (((MvpView) target).getView() instanceof AppCompatActivity) {
                activity = (AppCompatActivity) ((MvpView) target).getView();
            } else if (((MvpView) target).getView() instanceof Fragment) {
                activity = ((Fragment) ((MvpView) target).getView()).getActivity();
            }
        } else if (target instanceof AppCompatActivity) {
            activity = (AppCompatActivity) target;
        } else if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        }
        if (activity != null) {
            activity.finish();
        }
    }

    private String currentPageName() {
        String currentPageName;
        TextView page;
        // Reads the tv_title view of the current app activity, falling back to that activity's
        // class name when the text is empty; any exception, such as a missing view, yields an
        // empty name.
        try {
            page = MyApp.getInstance().getAppActivity().findViewById(R.id.tv_title);
            currentPageName = page.getText().toString();
            if (StringUtils.isEmpty(currentPageName)) {
                currentPageName = MyApp.getInstance().getAppActivity().getClass().getSimpleName();
            }
        } catch (Exception e) {
            currentPageName = "";
        }
        return currentPageName;
    }

    /**
     * 开启错误弹框时默认弹框显示错误，如需自行处理请重写onFailure
     */
    @Override
    public void onFailure(final GatewayException e) {
        if (showErrorPopup) {
            showErrorDialog(e);
        }
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * 空实现的回调，不显示加载框与错误弹框
     */
    public static BaseErrorObserver<ResponseMap> createNoOp() {
        // Needs no target, because with loading and the popup both off nothing looks up a
        // FragmentManager.
        return new BaseErrorObserver<ResponseMap>(false, false) {
            @Override
            public void onSuccess(ResponseMap aMap) {

            }
        };
    }

    @Override
    public final void onError(Throwable e) {
        // Dismissing first means the loading dialog is gone on every error path, even when
        // onFailure is overridden.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A GatewayException passes through unchanged. Null pointers, unknown hosts and socket
        // failures get the prompt_29 message, and any other throwable gets prompt_30, with the
        // original passed along.
        if (e instanceof GatewayException) {
            onFailure((GatewayException) e);
        } else if (e instanceof NullPointerException || e instanceof UnknownHostException
                || e instanceof SocketException) {
            onFailure(new GatewayException(ResUtils.getString(R.string.prompt_29), e));
        } else {
            onFailure(new GatewayException(ResUtils.getString(R.string.prompt_30), e));
        }
    }

    @Override
    public void onNext(T t) {
        // An exception thrown by onSuccess is wrapped in a BusinessException and sent through
        // onError, so the same dismiss and failure handling applies.
        try {
            onSuccess(t);
        } catch (Exception e) {
            onError(new BusinessException(ResUtils.getString(R.string.prompt_30), e));
        }
    }

    /**
     * Registered in onStart as the loading dialog's dismiss listener; subclasses can override it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
